/*
 * Stores the dialog's folder RecyclerView, looked up by id under the given root view, into its
 * field. unbind nulls that field once and throws IllegalStateException on a second call.
 * SelectFolderDialog.onCreateDialog triggers this through ButterKnife.bind.
 */
package com.zenvafen.videoconverter.folder.single.android;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.videoconverter.R;

public class SelectFolderDialog_ViewBinding implements Unbinder {
  private SelectFolderDialog target;

  public SelectFolderDialog_ViewBinding(SelectFolderDialog target, View source) {
    this.target = target;

    target.selectFolderRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_folder_recycler_view, "field 'selectFolderRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectFolderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectFolderRecyclerView = null;
  }
}
