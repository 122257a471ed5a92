/*
 * Connects the seven row views of a ConvertedFileViewHolder to its fields and later clears them.
 * Every lookup is required, so a row layout missing any of these ids makes the constructor throw.
 * unbind must follow the constructor, and a second call throws because the target is already null.
 */
package com.zenvafen.videoconverter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eralp.circleprogressview.CircleProgressView;
import com.zenvafen.videoconverter.R;

public class ConvertedFileViewHolder_ViewBinding implements Unbinder {
  private ConvertedFileViewHolder target;

  public ConvertedFileViewHolder_ViewBinding(ConvertedFileViewHolder target, View source) {
    this.target = target;

    // Each lookup also checks the view's type, so changing a view's class in the layout without
    // changing the field's type makes binding fail.
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnailImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTextView'", TextView.class);
    target.lastModifiedTextView = Utils.findRequiredViewAsType(source, R.id.file_last_modified_tv, "field 'lastModifiedTextView'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", RelativeLayout.class);
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'circleProgressView'", CircleProgressView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Taking the target into a local and nulling the field first means any repeated unbind reaches
    // the null check and throws.
    ConvertedFileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImageView = null;
    target.fileNameTextView = null;
    target.lastModifiedTextView = null;
    target.progressLayout = null;
    target.circleProgressView = null;
    target.progressBar = null;
    target.refreshImage = null;
  }
}
