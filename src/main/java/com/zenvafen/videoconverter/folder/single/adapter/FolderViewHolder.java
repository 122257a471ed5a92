/*
 * Shows one sub-folder as a list row with its name and a count of its entries, and sends a tap on
 * the row to FolderSingleView.clickFolder with that folder.
 */
package com.zenvafen.videoconverter.folder.single.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.folder.single.vp.FolderSingleView;
import com.zenvafen.videoconverter.util.FileUtil;

import java.io.File;

public class FolderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.folder_name_text_view)
    TextView folderNameTextView;
    @BindView(R.id.file_count_text_view)
    TextView fileCountTextView;

    private FolderSingleView folderSingleView;

    public FolderViewHolder(View itemView, FolderSingleView folderSingleView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.folderSingleView = folderSingleView;
    }

    public void bind(Context context, File folder) {

        // Each bind sets a new listener that captures this call's folder, replacing the listener
        // from the row's previous use.
        itemView.setOnClickListener(v ->
                folderSingleView.clickFolder(folder));
        folderNameTextView.setText(folder.getName());
        int files;
        String fileText;
        // Counts the entries of the folder with the same name under the shared
        // FileUtil.currentPath, not under folder's own path. With currentPath "/a" and a folder
        // named "b", it lists "/a/b". list() returns null when that is not a directory or can't be
        // read, and then the count is left blank.
        File currentFolder = new File(FileUtil.currentPath + "/" + folder.getName());
        if (currentFolder.list() != null) {
            files = currentFolder.list().length;
            Resources res = context.getResources();
            // Only a count of exactly one uses the singular string; 0 and 2 both use
            // R.string.files. list() names every child, so sub-folders are counted too.
            if (files != 1){
                fileText = res.getString(R.string.files, files);
            } else {
                fileText = res.getString(R.string.file, files);
            }
            fileCountTextView.setText(fileText);
        } else {
            fileCountTextView.setText("");
        }

    }
}
