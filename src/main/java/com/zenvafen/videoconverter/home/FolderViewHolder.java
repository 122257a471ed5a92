/*
 * Shows one folder as a list row with its name and the number of entries it contains, and reports
 * clicks on it to the home view. bind runs again whenever the row is reused, replacing the click
 * listener and both texts each time.
 */
package com.zenvafen.videoconverter.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.util.FileUtil;

import java.io.File;

public class FolderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.folder_name_text_view)
    TextView folderNameTextView;

    @BindView(R.id.file_count_text_view)
    TextView fileCountTextView;

    private HomeContract.View homeView;

    public FolderViewHolder(@NonNull View itemView, HomeContract.View homeView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.homeView = homeView;
    }

    public void bind(Context context, File file) {
        itemView.setOnClickListener(v -> {
            this.homeView.clickFolder(file);
        });
        folderNameTextView.setText(file.getName());
        // The count comes from the folder of the same name directly under FileUtil.defaultPath,
        // not from the given file's own path.
        File files = new File(FileUtil.defaultPath + "/" + file.getName());
        String text = "";
        // list() returns null when the path is missing or is not a directory, and the count text
        // is then cleared so a reused row shows no old count. A count of exactly 1 picks the
        // singular string; 0 and counts above 1 pick the plural one.
        if (files.list() != null) {
            int count = files.list().length;
            Resources resources = context.getResources();
            if (count == 1) text = resources.getString(R.string.file, count);
            else text = resources.getString(R.string.files, count);
            fileCountTextView.setText(text);
        } else {
            fileCountTextView.setText("");
        }
    }
}
