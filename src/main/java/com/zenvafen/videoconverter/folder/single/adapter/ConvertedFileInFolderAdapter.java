/*
 * Shows the contents of one folder of converted files, mixed with native ads, in one list. Each
 * entry's view type comes from its object: an ad, a File whose last path segment has a dot (a file
 * row), or a File without one (a subfolder row). Holders are bound with the host Context, which
 * must implement FolderSingleView or construction throws ClassCastException. addItem can mark one
 * newly added file as loading until updateItem clears the mark.
 */
package com.zenvafen.videoconverter.folder.single.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.folder.single.vp.FolderSingleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConvertedFileInFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HISTORY = 0;
    private static final int VIEW_TYPE_NATIVE_ADS = 1;
    private static final int VIEW_TYPE_FOLDER = 2;

    private Context context;
    private List<Object> list = new ArrayList<>();
    private FolderSingleView folderSingleView;
    private File newItem;
    private boolean newItemLoading;

    public ConvertedFileInFolderAdapter(Context context){
        this.context = context;
        this.folderSingleView = (FolderSingleView) context;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = list.get(position);
        if (object instanceof UnifiedNativeAd) {
            return VIEW_TYPE_NATIVE_ADS;
        }
        else if (object instanceof File) {
            // Takes the path from the last slash on. For example, "/Movies/clip.mp4" gives
            // "/clip.mp4" and counts as a file row, while "/Movies/Converted" gives "/Converted"
            // and counts as a folder.
            String lastSegment = ((File) object).getAbsolutePath().substring(((File) object).getAbsolutePath().lastIndexOf("/"));
            if(lastSegment.contains("."))
                return VIEW_TYPE_HISTORY;
            else
                return VIEW_TYPE_FOLDER;
        }
        else {
            return VIEW_TYPE_HISTORY;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every type other than history, ads included, gets the folder layout and holder;
        // onBindViewHolder then binds nothing for an ad row.
        if(viewType == VIEW_TYPE_HISTORY){
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.converted_file_item, viewGroup, false);

            return new ConvertedFileViewHolder(view, folderSingleView);
        }else{
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.folder_item_layout, viewGroup, false);

            return new FolderViewHolder(view, folderSingleView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // A native ad is no File, so the item is cast only in the branches of the File rows.
        Object item = list.get(position);

        if(viewType == VIEW_TYPE_HISTORY){
            // Only the entry equal to newItem shows the loading state, and only while
            // newItemLoading is true.
            boolean itemLoading = newItemLoading && newItem != null && newItem.equals(item);
            ((ConvertedFileViewHolder) holder).bind(context, (File) item, itemLoading);
        }else if(viewType == VIEW_TYPE_FOLDER){
            ((FolderViewHolder) holder).bind(context, (File) item);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void updateItem(){
        newItemLoading = false;
        newItem = null;
        notifyDataSetChanged();
    }

    public void setData(List<Object> list){
        // The given list itself is kept, not a copy, so the later add and remove calls change the
        // caller's list, which must therefore be mutable.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addItem(File item, boolean itemLoading){
        // An item already present by equals is ignored, and any earlier loading mark stays
        // untouched.
        if(!list.contains(item)) {
            newItemLoading = itemLoading;
            newItem = item;
            this.list.add(0, item);
            notifyItemInserted(0);
        }
    }

    public void removeItem(File item){
        // Matches by equals; an absent item changes nothing, yet every row is still redrawn.
        list.remove(item);
        notifyDataSetChanged();
    }

    public void removeItem(){
        // With an ad at index 0, this removes the entry after it, or the ad itself if it is the
        // only entry. Without a leading ad, the top entry (the row addItem put there) is removed.
        if(!list.isEmpty() && list.get(0) instanceof UnifiedNativeAd) {
            if(list.size() > 1)
                list.remove(1);
            else
                list.remove(0);
        } else if (!list.isEmpty()) {
            list.remove(0);
        }
        notifyDataSetChanged();
    }

}
