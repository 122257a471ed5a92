/*
 * Stores views from FolderSingleActivity's layout into the activity's fields and later clears
 * them. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root view it is given. Each field is looked up by its resource id through
 * Utils.findRequiredViewAsType, which checks that the view exists and has the declared type.
 * unbind runs once: it drops the target, nulls every bound field, and throws if it is called
 * again.
 */
package com.zenvafen.videoconverter.folder.single.android;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvafen.videoconverter.R;

public class FolderSingleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set by the constructor and nulled by unbind, so null here
   * means the bindings are already cleared.
   */
  private FolderSingleActivity target;

  public FolderSingleActivity_ViewBinding(FolderSingleActivity target) {
    // The decor view is the window's root, so this searches the whole activity window, toolbar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  public FolderSingleActivity_ViewBinding(FolderSingleActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error that is raised when the id is absent or the
    // view has a different type.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.newFileFab = Utils.findRequiredViewAsType(source, R.id.new_file_fab, "field 'newFileFab'", FloatingActionButton.class);
    target.convertedFileRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_recycler_view, "field 'convertedFileRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editFolderImageView = Utils.findRequiredViewAsType(source, R.id.edit_folder_image_view, "field 'editFolderImageView'", ImageView.class);
    target.folderImage = Utils.findRequiredViewAsType(source, R.id.folder_button, "field 'folderImage'", ImageView.class);
    target.nativeAdsParentLayout = Utils.findRequiredViewAsType(source, R.id.native_ads_parent_layout, "field 'nativeAdsParentLayout'", RelativeLayout.class);
    target.bannerParentLayoutTop = Utils.findRequiredViewAsType(source, R.id.banner_parent_top, "field 'bannerParentLayoutTop'", RelativeLayout.class);
    target.bannerParentLayout = Utils.findRequiredViewAsType(source, R.id.banner_parent, "field 'bannerParentLayout'", RelativeLayout.class);
    target.topBannerContainer = Utils.findRequiredViewAsType(source, R.id.topBannerContainer, "field 'topBannerContainer'", LinearLayout.class);
    target.bottomBannerContainer = Utils.findRequiredViewAsType(source, R.id.bottomBannerContainer, "field 'bottomBannerContainer'", LinearLayout.class);
    target.emptyFilesLayout = Utils.findRequiredViewAsType(source, R.id.empty_files_layout, "field 'emptyFilesLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FolderSingleActivity target = this.target;
    // A second unbind fails loudly here instead of nulling fields on an activity that may since
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so code that runs after unbind must not
    // touch them.
    target.mainLayout = null;
    target.newFileFab = null;
    target.convertedFileRecyclerView = null;
    target.toolbar = null;
    target.editFolderImageView = null;
    target.folderImage = null;
    target.nativeAdsParentLayout = null;
    target.bannerParentLayoutTop = null;
    target.bannerParentLayout = null;
    target.topBannerContainer = null;
    target.bottomBannerContainer = null;
    target.emptyFilesLayout = null;
  }
}
