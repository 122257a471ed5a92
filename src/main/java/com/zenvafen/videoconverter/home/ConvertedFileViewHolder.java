/*
 * Shows one converted file as a list row and reports clicks on it back to the home view. The
 * constructor binds the layout's views through ButterKnife. bind runs each time the adapter reuses
 * the row: it picks an icon from the file extension, shows the name and modification time, and
 * switches the spinner and click handling by the loading flag.
 */
package com.zenvafen.videoconverter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eralp.circleprogressview.CircleProgressView;
import com.zenvafen.videoconverter.R;

import java.io.File;
import java.text.SimpleDateFormat;

public class ConvertedFileViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.file_name_tv)
    TextView fileNameTextView;
    @BindView(R.id.file_last_modified_tv)
    TextView lastModifiedTextView;
    @BindView(R.id.thumbnail_iv)
    ImageView thumbnailImageView;
    @BindView(R.id.progress_layout)
    RelativeLayout progressLayout;
    @BindView(R.id.circle_progress_view)
    CircleProgressView circleProgressView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;

    private HomeContract.View homeView;

    /**
     * Replaced on every bind; the click listener reads it when the click happens rather than
     * capturing a file of its own.
     */
    private File file;

    public ConvertedFileViewHolder(@NonNull View itemView, HomeContract.View homeView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.homeView = homeView;
    }

    public void bind(Context context, File file, boolean itemLoading) {
        this.file = file;
        // Takes the text after the last dot, so clip.final.mp4 gives mp4. A name with no dot
        // yields the whole name, because lastIndexOf returns -1, and matches no icon. The
        // comparisons are case-sensitive, so CLIP.MP4 also gets no icon.
        String extension = this.file.getName().substring(this.file.getName().lastIndexOf(".") + 1);

        // An unmatched extension clears the thumbnail an earlier bind set on this recycled view.
        if (extension.equals("gif")) thumbnailImageView.setImageResource(R.drawable.ic_gif);
        else if (extension.equals("avi")) thumbnailImageView.setImageResource(R.drawable.ic_avi);
        else if (extension.equals("flv")) thumbnailImageView.setImageResource(R.drawable.ic_flv);
        else if (extension.equals("mp4")) thumbnailImageView.setImageResource(R.drawable.ic_mp4);
        else if (extension.equals("mpg")) thumbnailImageView.setImageResource(R.drawable.ic_mpg);
        else if (extension.equals("wmv")) thumbnailImageView.setImageResource(R.drawable.ic_wmv);
        else if (extension.equals("mp3")) thumbnailImageView.setImageResource(R.drawable.ic_mp3);
        else thumbnailImageView.setImageDrawable(null);

        this.fileNameTextView.setText(this.file.getName());

        // Prints the lastModified milliseconds day first on a 24-hour clock in the default time
        // zone; a file that no longer exists reports 0 and prints the start of the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String date = sdf.format(this.file.lastModified());
        this.lastModifiedTextView.setTextColor(ContextCompat.getColor(context, android.R.color.tertiary_text_dark));
        this.lastModifiedTextView.setText(date);

        // A row that is not loading must hide the spinner explicitly, because a recycled view may
        // still show it from an earlier loading item.
        if (itemLoading) progressBar.setVisibility(View.VISIBLE);
        else progressBar.setVisibility(View.GONE);

        // The listener reads this.file when clicked, so it always reports the most recently bound
        // file. A loading item drops the listener an earlier bind left on this recycled view.
        if (!itemLoading) itemView.setOnClickListener(view -> {
            this.homeView.clickConvertedFile(this.file);
        });
        else itemView.setOnClickListener(null);
    }
}
