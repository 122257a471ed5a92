/*
 * Binds the toolbar, banner parent and bottom banner container of SettingsActivity to the views
 * with those ids, and nulls them again on unbind. The one-argument constructor searches the
 * activity's decor view, so the content view must be set first. findRequiredViewAsType fails on a
 * missing view and names the field in its message.
 */
package com.zenvafen.videoconverter.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.videoconverter.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_parent, "field 'bannerLayout'", RelativeLayout.class);
    target.bottomBannerContainer = Utils.findRequiredViewAsType(source, R.id.bottomBannerContainer, "field 'bottomBannerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bannerLayout = null;
    target.bottomBannerContainer = null;
  }
}
