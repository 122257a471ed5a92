/*
 * Connects an AlertDialogApps instance to the views of its layout and later disconnects them. The
 * constructor looks up each view by resource id inside the given root view and stores it in the
 * matching field on the target. unbind clears the same fields and drops the target, so it must run
 * after the constructor, and a second call throws. The quoted field names are passed to the
 * lookups for their error messages.
 */
package com.zenvafen.videoconverter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.videoconverter.R;

public class AlertDialogApps_ViewBinding implements Unbinder {
  /**
   * Holds the dialog from construction until unbind runs; null afterwards marks the binding as
   * cleared.
   */
  private AlertDialogApps target;

  public AlertDialogApps_ViewBinding(AlertDialogApps target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout has no view with that id, so code that
    // uses these twenty-six fields must handle null. A view that exists but has a different type
    // still fails the lookup.
    target.topBar = Utils.findOptionalViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.closeImageView = Utils.findOptionalViewAsType(source, R.id.close_image_view, "field 'closeImageView'", ImageView.class);
    target.conversionProgressLayout = Utils.findOptionalViewAsType(source, R.id.conversion_progress, "field 'conversionProgressLayout'", RelativeLayout.class);
    target.conversionFinishedLayout = Utils.findOptionalViewAsType(source, R.id.conversion_finished, "field 'conversionFinishedLayout'", RelativeLayout.class);
    target.imageIconPreview = Utils.findOptionalViewAsType(source, R.id.image_icon_preview, "field 'imageIconPreview'", ImageView.class);
    target.fileNamePreview = Utils.findOptionalViewAsType(source, R.id.file_name_panel, "field 'fileNamePreview'", TextView.class);
    target.fileDateText = Utils.findOptionalViewAsType(source, R.id.info_file_date, "field 'fileDateText'", TextView.class);
    target.fileSizeText = Utils.findOptionalViewAsType(source, R.id.info_file_size, "field 'fileSizeText'", TextView.class);
    target.imagePreviewFile = Utils.findOptionalViewAsType(source, R.id.preview_button, "field 'imagePreviewFile'", ImageView.class);
    target.previewText = Utils.findOptionalViewAsType(source, R.id.preview_text, "field 'previewText'", TextView.class);
    target.imageShareFile = Utils.findOptionalViewAsType(source, R.id.share_button, "field 'imageShareFile'", ImageView.class);
    target.shareText = Utils.findOptionalViewAsType(source, R.id.share_text, "field 'shareText'", TextView.class);
    target.imageConvertFile = Utils.findOptionalViewAsType(source, R.id.convert_button, "field 'imageConvertFile'", ImageView.class);
    target.convertText = Utils.findOptionalViewAsType(source, R.id.convert_text, "field 'convertText'", TextView.class);
    target.imageRenameFile = Utils.findOptionalViewAsType(source, R.id.rename_button, "field 'imageRenameFile'", ImageView.class);
    target.renameText = Utils.findOptionalViewAsType(source, R.id.rename_text, "field 'renameText'", TextView.class);
    target.conversionComplete = Utils.findOptionalViewAsType(source, R.id.conversion_completed, "field 'conversionComplete'", LinearLayout.class);
    target.conversionInProcess = Utils.findOptionalViewAsType(source, R.id.conversion_in_process, "field 'conversionInProcess'", TextView.class);
    target.ratePanel = Utils.findOptionalViewAsType(source, R.id.rate_panel, "field 'ratePanel'", LinearLayout.class);
    target.conversionFailure = Utils.findOptionalViewAsType(source, R.id.conversion_failure, "field 'conversionFailure'", LinearLayout.class);
    target.tryAgain = Utils.findOptionalViewAsType(source, R.id.try_again, "field 'tryAgain'", CardView.class);
    target.progressBarConversion = Utils.findOptionalViewAsType(source, R.id.progress_bar_conversion, "field 'progressBarConversion'", ProgressBar.class);
    target.statusText = Utils.findOptionalViewAsType(source, R.id.status_progress, "field 'statusText'", TextView.class);
    target.percentage = Utils.findOptionalViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.conversionRemaining = Utils.findOptionalViewAsType(source, R.id.text_conversions_remaining, "field 'conversionRemaining'", TextView.class);
    target.cancelConversionButton = Utils.findOptionalViewAsType(source, R.id.cancel_card_view, "field 'cancelConversionButton'", CardView.class);
    // Only these two lookups are required. If either id is missing from the source view the lookup
    // throws, so every layout bound through this class must contain the bottom panel and its card.
    target.bannerBottom = Utils.findRequiredViewAsType(source, R.id.panel_conversion, "field 'bannerBottom'", RelativeLayout.class);
    target.cardBannerBottom = Utils.findRequiredViewAsType(source, R.id.card_banner_conversion, "field 'cardBannerBottom'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field before clearing the views means any
    // later unbind sees null and throws instead of clearing twice.
    AlertDialogApps target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the dialog's references to its views once they are no
    // longer needed; the order of these assignments does not matter.
    target.topBar = null;
    target.closeImageView = null;
    target.conversionProgressLayout = null;
    target.conversionFinishedLayout = null;
    target.imageIconPreview = null;
    target.fileNamePreview = null;
    target.fileDateText = null;
    target.fileSizeText = null;
    target.imagePreviewFile = null;
    target.previewText = null;
    target.imageShareFile = null;
    target.shareText = null;
    target.imageConvertFile = null;
    target.convertText = null;
    target.imageRenameFile = null;
    target.renameText = null;
    target.conversionComplete = null;
    target.conversionInProcess = null;
    target.ratePanel = null;
    target.conversionFailure = null;
    target.tryAgain = null;
    target.progressBarConversion = null;
    target.statusText = null;
    target.percentage = null;
    target.conversionRemaining = null;
    target.cancelConversionButton = null;
    target.bannerBottom = null;
    target.cardBannerBottom = null;
  }
}
