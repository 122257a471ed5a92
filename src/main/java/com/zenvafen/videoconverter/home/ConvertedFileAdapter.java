/*
 * Feeds a RecyclerView a mixed list of converted files and folders, choosing a row layout for each
 * entry. getItemViewType classifies each File by its last path segment. onCreateViewHolder
 * inflates a file row or a folder row for that type, and onBindViewHolder passes the entry to the
 * matching holder, which holds the home view for click callbacks. The list and the newly added
 * item are shared state: addItem can mark the entry it puts on top as loading, and updateItem
 * clears that mark and redraws every row.
 */
package com.zenvafen.videoconverter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.videoconverter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ConvertedFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private HomeContract.View homeView;

    private static final int VIEW_TYPE_HISTORY = 0;
    private static final int VIEW_TYPE_FOLDER = 1;

    private Context context;
    /**
     * Starts empty. setData replaces it with the caller's list object itself, so later adds and
     * removes change that same list.
     */
    private List<Object> list;
    /**
     * Together with newItem, decides which row shows a loading spinner: only the row whose file
     * equals newItem, and only while this is true.
     */
    private boolean newItemLoading;
    private File newItem;

    public ConvertedFileAdapter(Context context, HomeContract.View homeView) {
        this.context=context;
        list = new ArrayList<>();
        this.homeView = homeView;
    }

    @Override
    public int getItemViewType(int position) {

        Object object = list.get(position);

        if (object instanceof  File){
            File file = (File) object;
            // Entries whose last path segment has no extension are folders
            String lastPortion = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/"));
            // For example /x/out/clip.mp4 gives /clip.mp4 and a file row, while /x/out/Videos
            // gives /Videos and a folder row; an entry that is not a File falls through to the
            // file-row type.
            if (lastPortion.contains(".")) return VIEW_TYPE_HISTORY;
            else return VIEW_TYPE_FOLDER;
        }
        return VIEW_TYPE_HISTORY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (viewType == VIEW_TYPE_HISTORY) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.converted_file_item, viewGroup, false);
            return new ConvertedFileViewHolder(view, this.homeView);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.folder_item_layout, viewGroup, false);
            return new FolderViewHolder(view, this.homeView);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        // Every entry is cast to File here, so the list may hold only File objects even though it
        // is typed as Object; any other type throws at this cast.
        File file = (File) list.get(position);

        if (viewType == VIEW_TYPE_HISTORY){
            ((ConvertedFileViewHolder) viewHolder).bind(context, file, newItemLoading && newItem != null && newItem.equals(file));
        } else if (viewType == VIEW_TYPE_FOLDER){
            ((FolderViewHolder) viewHolder).bind(context, file);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void updateItem() {
        this.newItemLoading = false;
        this.newItem = null;
        Timber.d("updateItem()");
        notifyDataSetChanged();
    }

    public void setData(List<Object> list) {
        this.list = list;
        Timber.d("setData(List<Object>)");
        notifyDataSetChanged();
    }

    public void addItem(Object file, boolean itemLoading) {
        // A duplicate is ignored entirely, loading flag included, so adding a file already in the
        // list cannot mark it as loading.
        if (!list.contains(file)) {
            this.newItemLoading = itemLoading;
            if (file instanceof File) this.newItem = (File) file;
            // Inserting at index 0 and notifying only that position leaves the other rows as they
            // are; a newly added entry always appears first.
            list.add(0, file);
            Timber.d("addItem(Object, boolean)");
            notifyItemInserted(0);
        }
    }

    public void removeItem(Object file) {
        list.remove(file);
        Timber.d("removeItem(Object)");
        notifyDataSetChanged();
    }

    /**
     * Drops the top entry, where addItem puts new items, and leaves an empty list unchanged.
     */
    public void removeItem() {
        if (list.size() > 0) list.remove(0);
        Timber.d("removeItem()");
        notifyDataSetChanged();
    }
}
