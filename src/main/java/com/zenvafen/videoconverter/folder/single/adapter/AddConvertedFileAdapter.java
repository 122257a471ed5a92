/*
 * Lists converted files as checkable rows so the user can pick some of them. The Context passed in
 * must also implement AddConvertedFileAdapterListener, which owns the set of chosen paths. Each
 * row shows an icon chosen by extension, the name, and either the last-modified time or a
 * not-found notice. A checkbox click asks the listener whether the absolute path is already
 * chosen, flips the entry's flag to match and tells the listener to remove or add the path.
 */
package com.zenvafen.videoconverter.folder.single.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.videoconverter.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AddConvertedFileAdapter extends RecyclerView.Adapter<AddConvertedFileAdapter.ConvertedFileViewHolder> {
    private Context context;
    private List<FileChecked> files;
    private AddConvertedFileAdapterListener listener;

    public AddConvertedFileAdapter(Context context){
        this.context=context;
        // This cast makes a Context that lacks the listener interface fail with ClassCastException
        // at construction, not at the first click.
        this.listener = (AddConvertedFileAdapterListener) context;
        files = new ArrayList<>();
    }


    @Override
    public ConvertedFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_converted_file_item_layout,parent,false);
        return new ConvertedFileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConvertedFileViewHolder holder, int position) {
        holder.bind(context, files.get(position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Every element must be a File, or the cast throws. New entries are appended unchecked after
     * any already held, then all rows are redrawn.
     */
    public void setConvertedFiles(List<Object> files){
        for (Object file: files) {
            this.files.add(new FileChecked((File) file,false));
        }
        notifyDataSetChanged();
    }

    public interface AddConvertedFileAdapterListener{
        void addConvertedFile(String path);
        void removeConvertedFile(String path);
        boolean containsFile(String path);

    }

    public class ConvertedFileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkBox)
        CheckBox checkBox;
        @BindView(R.id.thumbnail_iv)
        ImageView thumbnailImageView;
        @BindView(R.id.file_name_tv)
        TextView fileNameTextView;
        @BindView(R.id.file_last_modified_tv)
        TextView lastModifiedTextView;

        /**
         * The checkbox listener reads this field at click time, so it acts on the entry the holder
         * currently shows.
         */
        private FileChecked file;
        public ConvertedFileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


        public void bind(Context context,FileChecked file){
            this.file = file;
            // Takes the text after the last dot. A name with no dot yields the whole name, and
            // "clip.MP4" gives "MP4", which matches no case because the comparison is
            // case-sensitive.
            String ext = this.file.getFile().getName().substring(this.file.getFile().getName().lastIndexOf(".") + 1);

            // An extension with no matching case clears the icon an earlier bind left.
            if(ext.equals("gif")){
                thumbnailImageView.setImageResource(R.drawable.ic_gif);
            }else if(ext.equals("avi")){
                thumbnailImageView.setImageResource(R.drawable.ic_avi);
            }else if(ext.equals("flv")){
                thumbnailImageView.setImageResource(R.drawable.ic_flv);
            }else if(ext.equals("mp4")){
                thumbnailImageView.setImageResource(R.drawable.ic_mp4);
            }else if(ext.equals("mpg")){
                thumbnailImageView.setImageResource(R.drawable.ic_mpg);
            }else if(ext.equals("wmv")){
                thumbnailImageView.setImageResource(R.drawable.ic_wmv);
            }else if(ext.equals("mp3")){
                thumbnailImageView.setImageResource(R.drawable.ic_mp3);
            }else{
                thumbnailImageView.setImageDrawable(null);
            }

            fileNameTextView.setText(this.file.getFile().getName());
            // A file that no longer exists on disk gets the not-found text shown in red; any other
            // file its last-modified date, as the folder's own rows show it.
            if(this.file != null && !this.file.getFile().exists()){
                lastModifiedTextView.setText(context.getString(R.string.file_not_found));
                lastModifiedTextView.setTextColor(ContextCompat.getColor(context, R.color.red));
            }else{
                // Formats the lastModified milliseconds as day/month/year and 24-hour time in the
                // default locale and time zone.
                lastModifiedTextView.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(this.file.getFile().lastModified()));
                // The color is set in both branches because a recycled holder may still carry the
                // red left by a missing file.
                lastModifiedTextView.setTextColor(ContextCompat.getColor(context, android.R.color.tertiary_text_dark));
            }

            if(this.file.isChecked())
                checkBox.setChecked(true);
            else
                checkBox.setChecked(false);

            // The choice follows the listener's set, not the entry's flag, so a flag that
            // disagrees with the listener is brought back in line on the next click.
            checkBox.setOnClickListener((view)->{
               if(listener.containsFile(this.file.getFile().getAbsolutePath())){
                   this.file.setChecked(false);
                   listener.removeConvertedFile(this.file.getFile().getAbsolutePath());
               }else{
                   this.file.setChecked(true);
                   listener.addConvertedFile(this.file.getFile().getAbsolutePath());
               }
            });
        }
    }
}
