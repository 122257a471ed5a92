/*
 * Dialog that follows a conversion and then offers actions on its result. Its state lives in
 * static fields that other code writes through the static setters (file, status, state text,
 * percentage and a stage code), and onResume reads them to pick the progress or the result layout.
 * Clicks on preview, share, convert or rename hand the static file to the static MainBehaviourView
 * from newInstance and then close the dialog. Non-premium users also get a native ad and a count
 * of conversions left. onCreateView has to inject and bind before onViewCreated and
 * onActivityCreated use the bound views and the injected helpers.
 */
package com.zenvafen.videoconverter.home;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.AppRating;
import com.zenvafen.helper.Helper;
import com.zenvafen.musicconverter.conversion.MainBehaviourView;
import com.zenvafen.videoconverter.App;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.util.PrefUtil;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.inject.Inject;

import timber.log.Timber;

public class AlertDialogApps extends DialogFragment {
    /**
     * Static, so it is shared by every instance. Null means there is no result yet and keeps the
     * progress layout. Once it is set, changeLayout switches to the result layout.
     */
    public static File file;
    public static String fileInputFormat;
    @BindView(R.id.info_file_date)
    TextView fileDateText;
    @BindView(R.id.info_file_size)
    TextView fileSizeText;
    @BindView(R.id.convert_button)
    ImageView imageConvertFile;
    @BindView(R.id.rename_button)
    ImageView imageRenameFile;
    @BindView(R.id.conversion_in_process)
    TextView conversionInProcess;
    @BindView(R.id.status_progress)
    TextView statusText;
    @BindView(R.id.conversion_progress)
    RelativeLayout conversionProgressLayout;
    @BindView(R.id.conversion_finished)
    RelativeLayout conversionFinishedLayout;
    @BindView(R.id.file_name_panel)
    TextView fileNamePreview;
    @BindView(R.id.convert_text)
    TextView convertText;
    @BindView(R.id.preview_text)
    TextView previewText;
    @BindView(R.id.rename_text)
    TextView renameText;
    @BindView(R.id.share_text)
    TextView shareText;
    @BindView(R.id.preview_button)
    ImageView imagePreviewFile;
    @BindView(R.id.share_button)
    ImageView imageShareFile;
    @BindView(R.id.panel_conversion)
    RelativeLayout bannerBottom;
    @BindView(R.id.card_banner_conversion)
    CardView cardBannerBottom;
    @BindView(R.id.conversion_completed)
    LinearLayout conversionComplete;
    @BindView(R.id.conversion_failure)
    LinearLayout conversionFailure;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.close_image_view)
    ImageView closeImageView;
    @BindView(R.id.cancel_card_view)
    CardView cancelConversionButton;
    @BindView(R.id.text_conversions_remaining)
    TextView conversionRemaining;
    @BindView(R.id.try_again)
    CardView tryAgain;
    @BindView(R.id.image_icon_preview)
    ImageView imageIconPreview;

    @BindView(R.id.percentage)
    TextView percentage;
    @BindView(R.id.progress_bar_conversion) ProgressBar progressBarConversion;

    @BindView(R.id.rate_panel)
    LinearLayout ratePanel;

    @Inject
    AlertDialogAdsDelegate adsDelegate;

    @Inject
    PremiumHelper mPremiumHelper;
    @Inject
    PrefUtil prefUtil;


    /**
     * Read only by changeLayout when file is set. STATUS_FINISHED shows the file details,
     * STATUS_ERROR colours the top bar red, and any other value changes neither part.
     */
    private static String conversionStatus;
    /**
     * Set by the cancel button and never cleared in this class, so it stays true for later dialogs
     * until other code resets it.
     */
    public static boolean cancelButtonPressed = false;
    public static final String STATUS_ON_PROGRESS = "STATUS ON PROGRESS";
    public static final String STATUS_ERROR = "STATUS ERROR";
    public static final String STATUS_FINISHED = "STATUS FINISHED";
    private static MainBehaviourView mainBehaviourView;
    private static String state;
    /**
     * Zero hides the percentage label; any other value is shown with a percent sign.
     */
    public static int showPercentage;
    /**
     * Stage code for the status text: 0 starting, 1 uploading, 2 converting, 3 downloading, 5
     * failed. -1 means nothing is pending, and other values leave the text as it is. closeDialog
     * sets it back to -1.
     */
    public static int showTextConverting;
    /**
     * Set by the cancel button or setCancelled and cleared each time a view is created.
     */
    private static boolean cancelled = false;
    /**
     * Set when the native ad finishes loading, cleared in onViewCreated, and exposed through
     * getAdLoaded.
     */
    private static boolean adLoaded = false;

    private NativeAdMediationDelegate nativeAdMediationDelegate;

    private boolean closed;

    public AlertDialogApps() {

    }

    /**
     * Clears the static file and input format so a new dialog does not start from the last result.
     * It stores the behaviour view statically, which replaces the one any earlier dialog used.
     */
    public static AlertDialogApps newInstance(final Context context, final AppCompatActivity activity, MainBehaviourView mainBehaviourView, String title) {
        AlertDialogApps dialogFragment = new AlertDialogApps();
        file = null;
        fileInputFormat = null;
        AlertDialogApps.mainBehaviourView = mainBehaviourView;
        return dialogFragment;
    }

    /**
     * Order matters: the stage text is applied first, then the layout switch, and a non-null state
     * string comes last and overwrites the stage text.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkSizeWindow();
        // -1 means no conversion text is pending
        if(AlertDialogApps.showTextConverting != -1 && statusText != null)
            updateTextConverting();

        if(isVisible())
            changeLayout();

        if(state != null) {
            statusText.setText(state);
            showPercentage();
        }
    }

    public void onCreate() {
        super.onResume();
        checkSizeWindow();
    }

    /**
     * Sizes the window to 90% of the display in each direction, truncated to an int. A 1080x1920
     * display gives 972x1728. The transparent background lets the layout's own card shapes show.
     */
    private void checkSizeWindow(){
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(STYLE_NO_FRAME, R.style.AppDialogTheme);
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = (int) (size.x * 0.9);
        int height = (int) (size.y * 0.9);
        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);
    }

    private void updateTextConverting(){
        // getText needs a Context; once the fragment is detached this returns without changing
        // anything.
        if(getContext() == null)
            return;

        switch (AlertDialogApps.showTextConverting){
            case 0:
                statusText.setText(getContext().getText(R.string.starting));
                showPercentage();
                break;
            case 1:
                statusText.setText(getContext().getText(R.string.uploading));
                showPercentage();
                break;
            case 2:
                statusText.setText(getContext().getText(R.string.converting));
                showPercentage();
                break;
            case 3:
                statusText.setText(getContext().getText(R.string.downloading));
                showPercentage();
                break;
            case 5:
                statusText.setText(getContext().getText(R.string.failed_to_convert));
                showPercentage();
                break;
        }
    }

    private void showPercentage(){
        if(showPercentage != 0){
            percentage.setVisibility(View.VISIBLE);
            // A value of 42 shows as "42%".
            percentage.setText(String.valueOf(showPercentage) + "%");
        } else{
            percentage.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Locks the host activity to portrait while the dialog is open.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View viewDialog = inflater.inflate(R.layout.panel_conversion,container, false);
        // Injection runs before ButterKnife and initAd, because initAd reads mPremiumHelper and
        // adsDelegate.
        App.getInstance().getApplicationComponent().inject(this);
        ButterKnife.bind(this, viewDialog);

        closeImageView.setOnClickListener(i->{
            closed=true;
            closeDialog();
        });

        initAd();

        return viewDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both cancel flags are set before the behaviour view is told to cancel, so anything
        // checking them during cancelConversion already sees the cancel.
        cancelConversionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelled = true;
                cancelButtonPressed = true;
                if (mainBehaviourView != null)
                    mainBehaviourView.cancelConversion();
                closeDialog();
            }
        });

        // Every new view starts in the progress layout; onResume's changeLayout switches it once a
        // file is set.
        conversionFinishedLayout.setVisibility(View.GONE);
        conversionProgressLayout.setVisibility(View.VISIBLE);

        // Per-dialog flags are reset here because the ad and cancel flags are static and would
        // otherwise carry over from an earlier dialog.
        adLoaded = false;
        cancelled = false;
        closed = false;

        if(!mPremiumHelper.isUserPremium()) {
            int conversionLimit = PrefUtil.getConversionLimit();
            int currentConversions = prefUtil.getConversionUseCount(getContext());
            // The use count already holds the conversion in progress (it is counted before this
            // view exists): limit 5 with 2 used, this one included, shows 3.
            conversionRemaining.setText(String.format(getString(R.string.conversion_remaining), String.valueOf(conversionLimit - currentConversions)));
        } else{
            conversionRemaining.setVisibility(View.GONE);
        }

        // Tapping the rate panel turns off future rating prompts and opens the store page for this
        // app's own package.
        if (!AppRating.getInstance().isRateMyAppDisabled()) {
            ratePanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppRating.getInstance().disableShowAppRate();
                    Helper.showPlayStoreForApp(getActivity(), getActivity().getPackageName());
                    closeDialog();
                }
            });
        } else{
            ratePanel.setVisibility(View.GONE);
        }


        // Preview, share, convert and rename all pass the static file as the current file before
        // calling the action. The dialog closes even when there is no behaviour view.
        imagePreviewFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainBehaviourView != null){
                    mainBehaviourView.setCurrentFile(file);
                    mainBehaviourView.previewFile();
                }
                closeDialog();
            }
        });

        imageShareFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainBehaviourView != null) {
                    mainBehaviourView.setCurrentFile(file);
                    mainBehaviourView.shareFile();
                }
                closeDialog();
            }
        });

        imageConvertFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainBehaviourView != null) {
                    mainBehaviourView.setCurrentFile(file);
                    mainBehaviourView.convertFile();
                }
                closeDialog();
            }
        });

        imageRenameFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainBehaviourView != null) {
                    mainBehaviourView.setCurrentFile(file);
                    mainBehaviourView.renameFile();
                }
                closeDialog();
            }
        });

    }

    /**
     * The ad delegate exists only for non-premium users. onActivityCreated calls showAd under the
     * same check, so loadAd never runs on a null delegate.
     */
    private void initAd(){
        if (!mPremiumHelper.isUserPremium()) {
            nativeAdMediationDelegate = adsDelegate.getNativeAdForDialog(bannerBottom);
            nativeAdMediationDelegate.onCreate(getContext());
        } else{
            cardBannerBottom.setVisibility(View.GONE);
        }

    }

    private void showAd(){
        // The load result is only recorded in adLoaded and logged; a failure leaves adLoaded
        // false.
        nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate adDelegate) {
                adLoaded = true;
                Timber.d("NativeAd cargado correctamente por: %s", adDelegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate adDelegate, AdLoadError adError) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", adError, adDelegate);
            }
        });
    }

    /**
     * Lets conversion code mark the cancel from outside the dialog.
     */
    public static void setCancelled() {
        cancelled = true;
    }

    public static boolean getAdLoaded() {
        return adLoaded;
    }

    /**
     * Does nothing until a file is set. After that it hides the progress views and shows the file
     * name, then lets conversionStatus pick the finished or the error styling.
     */
    private void changeLayout(){
        if(file != null){

            conversionInProcess.setVisibility(View.GONE);
            conversionFinishedLayout.setVisibility(View.VISIBLE);
            conversionProgressLayout.setVisibility(View.GONE);
            fileNamePreview.setText(file.getName());

            if(conversionStatus.equals(STATUS_FINISHED)) {
                conversionComplete.setVisibility(View.VISIBLE);
                conversionFailure.setVisibility(View.INVISIBLE);

                // Formats the file's last-modified time as year-month-day, a slash, then hours and
                // minutes on the 24-hour clock.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd / HH:mm");
                fileDateText.setText(dateFormat.format(file.lastModified()));
                fileSizeText.setText(Formatter.formatShortFileSize(getContext(), file.length()));
                setImageIcon();

                conversionComplete.setOnClickListener(v -> closeDialog());
            }
            else if(conversionStatus.equals(STATUS_ERROR)){
                topBar.setBackgroundColor(getResources().getColor(R.color.red_cancel));
                // Drawable.setTint exists only from API 21, so older devices keep the close icon's
                // default colour.
                if(Build.VERSION.SDK_INT >= 21){
                    closeImageView.getDrawable().setTint(getResources().getColor(R.color.red_dark_editor));
                }
            }
        }
    }

    public static void setFileInputFormat(String input) {
        fileInputFormat = input;
    }

    public static void setPercentage(int percentage) {
        showPercentage = percentage;
    }

    public static void setFile(File f){
        file = f;
    }

    public static void setState(String s){
        state = s;
    }

    public static void setStatus(String s){
        conversionStatus = s;
    }

    private void setImageIcon(){
        // Takes the text after the last dot, so "clip.mp4" gives "mp4". With no dot, lastIndexOf
        // returns -1 and the whole name is used. The match is case-sensitive, so "MP4" falls to
        // the default avi icon.
        String extension = file.getName().substring(file.getName().lastIndexOf(".")+1);
        if(extension.equals("avi"))
            imageIconPreview.setImageResource(R.drawable.ic_avi);
        else if(extension.equals("flv"))
            imageIconPreview.setImageResource(R.drawable.ic_flv);
        else if(extension.equals("gif"))
            imageIconPreview.setImageResource(R.drawable.ic_gif);
        else if(extension.equals("mp4"))
            imageIconPreview.setImageResource(R.drawable.ic_mp4);
        else if(extension.equals("mpg") || extension.equals("mpeg"))
            imageIconPreview.setImageResource(R.drawable.ic_mpg);
        else if(extension.equals("wmv"))
            imageIconPreview.setImageResource(R.drawable.ic_wmv);
        else
            imageIconPreview.setImageResource(R.drawable.ic_avi);
    }

    /**
     * Resetting the stage code stops a later dialog's onResume from showing this conversion's
     * stage. dismissAllowingStateLoss lets the dialog close even after the activity has saved its
     * state.
     */
    public void closeDialog() {
        showTextConverting = -1;
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!mPremiumHelper.isUserPremium()) {
            showAd();
        }
    }
}
