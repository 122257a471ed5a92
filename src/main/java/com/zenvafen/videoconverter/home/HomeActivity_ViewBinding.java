/*
 * Binds the view with id banner_parent in a HomeActivity's layout to the activity's bannerLayout
 * field, and clears that field again on unbind.
 */
package com.zenvafen.videoconverter.home;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.videoconverter.R;

public class HomeActivity_ViewBinding implements Unbinder {

  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no view given, the lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_parent, "field 'bannerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind call fails here because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLayout = null;
  }
}
