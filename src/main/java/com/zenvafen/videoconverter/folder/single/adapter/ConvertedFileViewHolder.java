/*
 * Shows one converted file as a list row with a thumbnail chosen by extension, its name, its
 * last-modified time and a progress bar, and reports clicks to the FolderSingleView passed in at
 * construction. The adapter calls bind for each position. RecyclerView reuses holders, so bind
 * sets every widget it touches on each call, and no value from an earlier file survives there.
 * While isLoading is true the row shows its progress bar and ignores clicks.
 */
package com.zenvafen.videoconverter.folder.single.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eralp.circleprogressview.CircleProgressView;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.folder.single.vp.FolderSingleView;

import java.io.File;
import java.text.SimpleDateFormat;

public class ConvertedFileViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.thumbnail_iv)
    ImageView thumbnailImageView;
    @BindView(R.id.file_name_tv)
    TextView fileNameTextView;
    @BindView(R.id.file_last_modified_tv)
    TextView lastModifiedTextView;
    @BindView(R.id.progress_layout)
    RelativeLayout progressLayout;
    @BindView(R.id.circle_progress_view)
    CircleProgressView circleProgressView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;

    private FolderSingleView folderSingleView;
    private File file;

    public ConvertedFileViewHolder(View itemView, FolderSingleView folderSingleView) {
        super(itemView);
        // ButterKnife.bind fills the @BindView fields from itemView, so it must run before bind()
        // uses any of them.
        ButterKnife.bind(this,itemView);
        this.folderSingleView = folderSingleView;
    }

    public void bind(Context context, File file, boolean isLoading){

        this.file = file;

        // The extension is everything after the last dot. For "clip.mp4", lastIndexOf gives 4 and
        // substring(5) gives "mp4". A name with no dot gives -1, so substring(0) returns the whole
        // name. The checks below are case-sensitive, so "CLIP.MP4" clears the thumbnail.
        String fileType = this.file.getName().substring(this.file.getName().lastIndexOf(".") + 1);

        // An unmatched extension clears the image an earlier bind left on this recycled view.
        if (fileType.equals("gif")){
            thumbnailImageView.setImageResource(R.drawable.ic_gif);
        } else if (fileType.equals("avi")){
            thumbnailImageView.setImageResource(R.drawable.ic_avi);
        } else if (fileType.equals("flv")){
            thumbnailImageView.setImageResource(R.drawable.ic_flv);
        } else if (fileType.equals("mp4")){
            thumbnailImageView.setImageResource(R.drawable.ic_mp4);
        } else if (fileType.equals("mpg")){
            thumbnailImageView.setImageResource(R.drawable.ic_mpg);
        } else if (fileType.equals("wmv")){
            thumbnailImageView.setImageResource(R.drawable.ic_wmv);
        } else if (fileType.equals("mp3")){
            thumbnailImageView.setImageResource(R.drawable.ic_mp3);
        } else {
            thumbnailImageView.setImageDrawable(null);
        }


        fileNameTextView.setText(file.getName());
        lastModifiedTextView.setTextColor(ContextCompat.getColor(context, android.R.color.tertiary_text_dark));
        // The formatter uses the device's default locale and time zone. format takes the long from
        // lastModified as a Number of milliseconds since the epoch. File.lastModified returns 0
        // for a missing file, which prints the epoch itself.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String formattedDate = simpleDateFormat.format(file.lastModified());
        lastModifiedTextView.setTextColor(ContextCompat.getColor(context, android.R.color.tertiary_text_dark));
        lastModifiedTextView.setText(formattedDate);

        // Of the four progress widgets bound above, this method sets only progressBar;
        // progressLayout, circleProgressView and refreshImage are not changed here.
        if (isLoading){
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // While loading, a listener set by an earlier bind on this recycled view is removed. The
        // lambda reads this.file when clicked, so it follows the latest bind.
        if (!isLoading){
            itemView.setOnClickListener(v -> {
                folderSingleView.clickConvertedFile(this.file);
            });
        } else {
            itemView.setOnClickListener(null);
        }

    }
}
