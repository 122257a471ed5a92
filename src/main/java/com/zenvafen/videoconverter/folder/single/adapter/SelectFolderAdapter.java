/*
 * Lists folders for the user to pick from and reports the picked folder's name through
 * SelectFolderAdapterListener. The caller supplies the list with setFolders, which redraws every
 * row. Each row shows the folder's name and entry count. A tap passes the name and the isAFolder
 * flag given at construction to enterFolder.
 */
package com.zenvafen.videoconverter.folder.single.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.videoconverter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectFolderAdapter extends RecyclerView.Adapter<SelectFolderAdapter.SelectFolderViewHolder> {

    private Context context;
    private SelectFolderAdapterListener listener;
    private List<File> folders;
    /**
     * Set only in the constructor; every click passes it back unchanged.
     */
    private boolean isAFolder;

    public SelectFolderAdapter(Context context, SelectFolderAdapterListener listener, boolean isAFolder) {
        this.context = context;
        this.listener = listener;
        this.isAFolder = isAFolder;
        // Starts empty, so no rows show until setFolders is called.
        folders = new ArrayList<>();
    }

    @Override
    public SelectFolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.folder_item_layout, parent, false);
        return new SelectFolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectFolderViewHolder holder, int position) {

        holder.bind(folders.get(position));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public void setFolders(List<File> folders) {
        // Stores the caller's list itself, not a copy, so later changes to it appear only after
        // another notify call.
        this.folders = folders;
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so bind can read the adapter's context, listener and isAFolder.
     */
    public class SelectFolderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.folder_name_text_view)
        TextView folderNameTextView;
        @BindView(R.id.file_count_text_view)
        TextView fileCountTextView;

        private File folder;

        public SelectFolderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bind(File folder) {

            this.folder = folder;

            folderNameTextView.setText(this.folder.getName());
            // Counts every child, files and sub-folders alike. Only a count above one picks the
            // plural string, so 0 and 1 both read as singular.
            int files = this.folder.listFiles().length;
            String fileText;

            if (files > 1){
                fileText = context.getString(R.string.files, files);
            } else {
                fileText = context.getString(R.string.file, files);
            }

            fileCountTextView.setText(fileText);

            // The lambda reads this.folder at click time, so a recycled row reports the folder
            // from its latest bind. Only the name is sent, not the full path.
            itemView.setOnClickListener(v -> {
                listener
                        .enterFolder(this.folder.getName(), isAFolder);

            });

        }
    }


    public interface SelectFolderAdapterListener{

        void enterFolder(String folderName, boolean isAFolder);
    }

}
