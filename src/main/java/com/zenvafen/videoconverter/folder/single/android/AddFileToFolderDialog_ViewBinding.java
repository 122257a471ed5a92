/*
 * Sets AddFileToFolderDialog's RecyclerView field from the dialog's inflated view. It fails at
 * once if select_file_recycler_view is missing or is not a RecyclerView. unbind clears the field
 * and rejects a second call with IllegalStateException.
 */
package com.zenvafen.videoconverter.folder.single.android;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.videoconverter.R;

public class AddFileToFolderDialog_ViewBinding implements Unbinder {
  private AddFileToFolderDialog target;

  public AddFileToFolderDialog_ViewBinding(AddFileToFolderDialog target, View source) {
    this.target = target;

    target.selectFileRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_file_recycler_view, "field 'selectFileRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddFileToFolderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectFileRecyclerView = null;
  }
}
