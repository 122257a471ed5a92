/*
 * Connects the four view fields of AddConvertedFileAdapter.ConvertedFileViewHolder to the views of
 * a row and later releases them. The constructor looks each field up by resource id under the
 * source view and keeps the holder. unbind clears the same fields and drops the holder.
 */
package com.zenvafen.videoconverter.folder.single.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.videoconverter.R;

public class AddConvertedFileAdapter$ConvertedFileViewHolder_ViewBinding implements Unbinder {
  private AddConvertedFileAdapter.ConvertedFileViewHolder target;

  public AddConvertedFileAdapter$ConvertedFileViewHolder_ViewBinding(
      AddConvertedFileAdapter.ConvertedFileViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under the source view or the view has
    // another type; the quoted field name goes into that message.
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnailImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTextView'", TextView.class);
    target.lastModifiedTextView = Utils.findRequiredViewAsType(source, R.id.file_last_modified_tv, "field 'lastModifiedTextView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddConvertedFileAdapter.ConvertedFileViewHolder target = this.target;
    // Clearing target below makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImageView = null;
    target.fileNameTextView = null;
    target.lastModifiedTextView = null;
    target.checkBox = null;
  }
}
