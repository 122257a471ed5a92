/*
 * Connects a HomeFragment to its inflated layout through ButterKnife. The constructor looks up
 * eighteen views in source by resource ID and stores each one in the matching fragment field.
 * unbind later sets all of those fields back to null. An instance serves exactly one bind/unbind
 * cycle, because unbind drops the target and refuses to run a second time.
 */
package com.zenvafen.videoconverter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvafen.videoconverter.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. It becomes null afterwards, and that null is how a
   * repeated unbind is detected.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the ID is missing from source or the view
    // is not of the given class. The quoted string, such as "field 'mainLayout'", names the field
    // in that error, so a layout without one of these IDs breaks binding immediately rather than
    // leaving a null field.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.fileRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_recycler_view, "field 'fileRecyclerView'", RecyclerView.class);
    target.addNewFileFab = Utils.findRequiredViewAsType(source, R.id.add_new_file_fab, "field 'addNewFileFab'", FloatingActionButton.class);
    target.settingImage = Utils.findRequiredViewAsType(source, R.id.setting_button, "field 'settingImage'", ImageView.class);
    target.folderImage = Utils.findRequiredViewAsType(source, R.id.folder_button, "field 'folderImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.freeToolbarIconImageView = Utils.findRequiredViewAsType(source, R.id.free_toolbar_icon_image_view, "field 'freeToolbarIconImageView'", ImageView.class);
    target.premiumToolbarIconImageView = Utils.findRequiredViewAsType(source, R.id.premium_toolbar_icon_image_view, "field 'premiumToolbarIconImageView'", ImageView.class);
    // Two banner parents and two banner containers are bound separately: banner_parent and
    // banner_parent_top as RelativeLayouts, topBannerContainer and bottomBannerContainer as
    // LinearLayouts.
    target.bannerParent = Utils.findRequiredViewAsType(source, R.id.banner_parent, "field 'bannerParent'", RelativeLayout.class);
    target.topBannerParent = Utils.findRequiredViewAsType(source, R.id.banner_parent_top, "field 'topBannerParent'", RelativeLayout.class);
    target.topBannerContainer = Utils.findRequiredViewAsType(source, R.id.topBannerContainer, "field 'topBannerContainer'", LinearLayout.class);
    target.bottomBannerContainer = Utils.findRequiredViewAsType(source, R.id.bottomBannerContainer, "field 'bottomBannerContainer'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.goPremiumMainLayout = Utils.findRequiredViewAsType(source, R.id.go_premium_main_layout, "field 'goPremiumMainLayout'", LinearLayout.class);
    target.moreAppsLayout = Utils.findRequiredViewAsType(source, R.id.more_apps_layout, "field 'moreAppsLayout'", RelativeLayout.class);
    target.goPremiumCardView = Utils.findRequiredViewAsType(source, R.id.go_premium_cardview, "field 'goPremiumCardView'", CardView.class);
    target.goPremiumLayout = Utils.findRequiredViewAsType(source, R.id.go_premium_layout, "field 'goPremiumLayout'", RelativeLayout.class);
    target.tryFreePremiumLayout = Utils.findRequiredViewAsType(source, R.id.try_free_premium_layout, "field 'tryFreePremiumLayout'", RelativeLayout.class);
  }

  /**
   * Releases the fragment's references to its views, so the fragment no longer points at a layout
   * that has been torn down.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind on the same instance throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even if a later step fails, this
    // binding counts as already cleared.
    this.target = null;

    // Each field set in the constructor is nulled here. A view added to the constructor needs a
    // matching line in this list, or the fragment keeps that view after unbind.
    target.mainLayout = null;
    target.fileRecyclerView = null;
    target.addNewFileFab = null;
    target.settingImage = null;
    target.folderImage = null;
    target.toolbar = null;
    target.freeToolbarIconImageView = null;
    target.premiumToolbarIconImageView = null;
    target.bannerParent = null;
    target.topBannerParent = null;
    target.topBannerContainer = null;
    target.bottomBannerContainer = null;
    target.nestedScrollView = null;
    target.goPremiumMainLayout = null;
    target.moreAppsLayout = null;
    target.goPremiumCardView = null;
    target.goPremiumLayout = null;
    target.tryFreePremiumLayout = null;
  }
}
