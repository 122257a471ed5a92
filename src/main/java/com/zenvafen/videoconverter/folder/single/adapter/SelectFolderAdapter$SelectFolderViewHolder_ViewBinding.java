/*
 * Fills the name and count TextViews of the inner SelectFolderAdapter.SelectFolderViewHolder from
 * the same two ids that FolderViewHolder binds. Each required lookup throws if its id is absent.
 * unbind clears the fields once and throws IllegalStateException if called again.
 */
package com.zenvafen.videoconverter.folder.single.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.videoconverter.R;

public class SelectFolderAdapter$SelectFolderViewHolder_ViewBinding implements Unbinder {
  private SelectFolderAdapter.SelectFolderViewHolder target;

  public SelectFolderAdapter$SelectFolderViewHolder_ViewBinding(SelectFolderAdapter.SelectFolderViewHolder target,
      View source) {
    this.target = target;

    target.folderNameTextView = Utils.findRequiredViewAsType(source, R.id.folder_name_text_view, "field 'folderNameTextView'", TextView.class);
    target.fileCountTextView = Utils.findRequiredViewAsType(source, R.id.file_count_text_view, "field 'fileCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectFolderAdapter.SelectFolderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.folderNameTextView = null;
    target.fileCountTextView = null;
  }
}
