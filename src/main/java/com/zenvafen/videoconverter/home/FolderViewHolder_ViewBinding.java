/*
 * Connects the folder-name and entry-count views of a FolderViewHolder to its fields, throwing if
 * the row layout lacks either id, and clears them in unbind, which may run only once per binding.
 */
package com.zenvafen.videoconverter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.videoconverter.R;

public class FolderViewHolder_ViewBinding implements Unbinder {
  private FolderViewHolder target;

  public FolderViewHolder_ViewBinding(FolderViewHolder target, View source) {
    this.target = target;

    target.folderNameTextView = Utils.findRequiredViewAsType(source, R.id.folder_name_text_view, "field 'folderNameTextView'", TextView.class);
    target.fileCountTextView = Utils.findRequiredViewAsType(source, R.id.file_count_text_view, "field 'fileCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FolderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping both references lets the row's views be released after unbinding.
    target.folderNameTextView = null;
    target.fileCountTextView = null;
  }
}
