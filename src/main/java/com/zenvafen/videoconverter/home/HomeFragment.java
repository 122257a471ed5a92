/*
 * Runs the home screen as the passive view of a presenter. It renders the converted-file list,
 * dialogs, bottom sheets, ads and the premium upsell, and turns each tap, Back press, permission
 * result and activity result into a call on the presenter set through setPresenter. Lifecycle
 * order matters: onCreate makes the list adapter once for the retained instance, onCreateView
 * binds views and injects dependencies, and onViewCreated wires the list and listeners and starts
 * the presenter. During a conversion the presenter pushes progress through static setters on
 * AlertDialogApps, and the shown dialog is redrawn by calling its onResume by hand. Copy and move
 * flags route the folder picker's enter and back steps to the matching presenter call. A Handler
 * loop, started and stopped through the presenter, swaps the two go-premium banners every 4500 ms.
 */
package com.zenvafen.videoconverter.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.kennyc.bottomsheet.menu.BottomSheetMenu;
import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.FragmentHelper;
import com.zenvafen.videoconverter.App;
import com.zenvafen.videoconverter.MoreAppActivity;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.ads.NativeAdsDialogsDelegate;
import com.zenvafen.videoconverter.folder.single.android.AddFileToFolderDialog;
import com.zenvafen.videoconverter.folder.single.android.FolderSingleActivity;
import com.zenvafen.videoconverter.folder.single.android.SelectFolderDialog;
import com.zenvafen.videoconverter.fragments.MusicPreviewDialogFragment;
import com.zenvafen.videoconverter.moreconversion.MoreConversionActivity;
import com.zenvafen.videoconverter.permissions.PermissionsManager;
import com.zenvafen.videoconverter.settings.SettingsActivity;
import com.zenvafen.videoconverter.util.PrefUtil;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.videoplayer.VideoPreviewFullScreenActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements the view side of HomeContract. The presenter may still be null early in the
 * lifecycle, so onResume and onViewCreated check it, while most other callbacks assume it is set.
 * The add button goes through the inherited checkAndOpenFileSelector, and openFileSelector
 * overrides the inherited hook to hand the request to the presenter.
 */
public class HomeFragment extends HomeFragmentKt implements HomeContract.View {

    /**
     * Bundle keys for the path and title extras passed to the full-screen video player in
     * showPreviewConvertedFile.
     */
    private static final String PATH_KEY = "PATH";
    private static final String TITLE_KEY = "TITLE_DOCUMENT";

    /**
     * Request codes for the storage permission. onRequestPermissionsResult uses them to choose
     * what to retry after a grant: 0 reopens adding a file, and 1 handles the host's intent again.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 0;
    public static final int REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT = 1;
    /**
     * Request code registered with the conversion dialog as its target fragment in showDialog.
     */
    public static final int dialogFragmentRequestCode = 8;
    /**
     * Request code passed along with the other-plans panel that showPremium opens.
     */
    private final int REQUEST_CODE_PANEL_OTHER_PLANS = 101;

    @Inject
    LimitedOfferPanelLauncher limitedOfferPanelLauncher;

    /**
     * Builds the other-plans panel for both showOtherPlansPanel and showPremium.
     */
    @Inject
    OtherPlansPanelLauncher otherPlansPanelLauncher;

    /**
     * Static; set by newInstance and by onAttach, so it is the activity this fragment is attached
     * to, and cleared when it detaches. Methods that need it return early when it is null.
     */
    private static AppCompatActivity activity;
    /**
     * Host context, set in onAttach and cleared in onDetach. Dialogs, resources, the keyboard
     * service and the media-scan broadcast use it.
     */
    private Context context;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.add_new_file_fab)
    FloatingActionButton addNewFileFab;

    @BindView(R.id.file_recycler_view)
    RecyclerView fileRecyclerView;

    @BindView(R.id.setting_button)
    ImageView settingImage;

    @BindView(R.id.folder_button)
    ImageView folderImage;

    /**
     * Supplies the top and bottom native ads and the ad delegate handed to each custom dialog.
     */
    @Inject
    HomeFragmentAdsDelegate adsDelegate;

    /**
     * Premium state decides whether the go-premium block, the ad slots in bottom sheets and the
     * ads inside dialogs are shown.
     */
    @Inject
    PremiumHelper mPremiumHelper;

    /**
     * Set from outside through setPresenter; this fragment never creates it.
     */
    HomeContract.Presenter presenter;

    @BindView(R.id.banner_parent_top)
    RelativeLayout topBannerParent;

    @BindView(R.id.banner_parent)
    RelativeLayout bannerParent;

    @BindView(R.id.topBannerContainer)
    LinearLayout topBannerContainer;

    @BindView(R.id.bottomBannerContainer)
    LinearLayout bottomBannerContainer;

    /**
     * The conversion progress dialog made by showDialog. The progress setters below read it, so
     * they depend on showDialog having run first.
     */
    @Nullable
    private DialogFragment dialogFragment;

    /**
     * Created once in onCreate and kept across activity recreation by the retained instance. It is
     * given this fragment as well as the context.
     */
    private ConvertedFileAdapter convertedFileAdapter;

    /**
     * Created anew by each startUpdateGoPremiumButton call and emptied by
     * stopUpdateGoPremiumButton.
     */
    Handler goPremiumHandler;

    @BindView(R.id.go_premium_layout)
    RelativeLayout goPremiumLayout;

    @BindView(R.id.try_free_premium_layout)
    RelativeLayout tryFreePremiumLayout;

    @BindView(R.id.go_premium_cardview)
    CardView goPremiumCardView;

    @BindView(R.id.free_toolbar_icon_image_view)
    ImageView freeToolbarIconImageView;

    @BindView(R.id.premium_toolbar_icon_image_view)
    ImageView premiumToolbarIconImageView;

    @BindView(R.id.more_apps_layout)
    RelativeLayout moreAppsLayout;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.go_premium_main_layout)
    LinearLayout goPremiumMainLayout;

    /**
     * Taken from the host in onAttach, so the host activity must implement
     * OnHomeFragmentInteractionListener. It is cleared in onDetach.
     */
    private OnHomeFragmentInteractionListener listener;

    /**
     * The copy and move flags are set from the bottom sheets and cleared by finishSelectedFolder;
     * a copy clears a move flag left by a cancelled picker.
     */
    private boolean isCopingOnFolderAction;

    /**
     * enterFolder and backFolder test the copy flag first, so a move runs only while the copy flag
     * is false.
     */
    private boolean isMovingOnFolderAction;

    /**
     * Static, so it outlives the fragment instance. showPremium sets it, and the next onResume
     * consumes it, which skips one list reload.
     */
    private static boolean comeFromPremium = false;

    /**
     * Root view from onCreateView, kept for the empty-state lookup in showEmptyState.
     */
    private View view;

    /**
     * Last music preview dialog found or created in showPreviewConvertedFile.
     */
    MusicPreviewDialogFragment musicPreviewDialogFragment;

    /**
     * Top native ad delegate, created in showNativeAdsHistory and destroyed in onDetach.
     */
    private NativeAdMediationDelegate nativeAdMediationDelegate;

    /**
     * Bottom native ad delegate. It is null until showBottomNativeAd runs, which is why onDetach
     * checks it.
     */
    private NativeAdMediationDelegate nativeAdMediationDelegateBottom;

    /**
     * Stores the activity in the static field before the fragment exists, so the methods guarded
     * by it work even before onAttach. onAttach later overwrites it with the host the fragment is
     * attached to.
     */
    public static HomeFragment newInstance(@NonNull AppCompatActivity activity) {
        HomeFragment.activity = activity;
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives activity recreation. onCreate therefore runs once and the
        // adapter and its data carry over, while onAttach and onCreateView run again for each new
        // activity.
        setRetainInstance(true);
        convertedFileAdapter = new ConvertedFileAdapter(getContext(), this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The retained instance follows the activity it is attached to, a recreated one too.
        activity = (AppCompatActivity) context;
        // Throws ClassCastException when the host does not implement the listener interface.
        listener = (OnHomeFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        // The ad delegates exist only after the show-ad methods ran, hence the null checks.
        if (nativeAdMediationDelegate != null)
            nativeAdMediationDelegate.onDestroy();
        if (nativeAdMediationDelegateBottom != null)
            nativeAdMediationDelegateBottom.onDestroy();
        // Clears the static field only if it still holds this fragment's own host, so a newer
        // activity stored by newInstance or by another attach is not lost.
        if (activity == context) activity = null;
        context = null;
        listener = null;
        super.onDetach();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every resume except the one right after showPremium; that resume
        // only resets the flag. With no presenter yet, nothing is reloaded, and the flag is still
        // reset if it was set.
        if (presenter != null && !comeFromPremium) presenter.getItems();
        else if (comeFromPremium) comeFromPremium = false;
        // Rebinds every row, even on the resume where the list was not reloaded.
        if (convertedFileAdapter != null)
            convertedFileAdapter.notifyDataSetChanged();
        if (presenter != null) {
            presenter.onResume();
            // The host activity's current intent is passed to the presenter on every resume, not
            // only on the first launch.
            presenter.handleIncomingIntent(getActivity().getIntent());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the go-premium animation loop through the presenter while the screen is not in the
        // foreground.
        if (presenter != null) presenter.stopUpdateGoPremiumButton();
    }

    @Override
    public void showFreeTrialPanel(PremiumPanelReason premiumPanelReason) {
        // Opens the limited-offer panel for the reason the presenter gives. The panel is hosted by
        // this fragment and gets no request code.
        mPremiumHelper.openPremiumActivity(limitedOfferPanelLauncher.newBuilder()
                .panelPremiumReason(premiumPanelReason)
                .build(this, null));
    }

    @Override
    public void showOtherPlansPanel() {
        // Opens the other-plans panel with the CROWN reason, hosted by this fragment. Unlike
        // showPremium, it passes no request code and leaves comeFromPremium alone.
        mPremiumHelper.openPremiumActivity(otherPlansPanelLauncher.newBuilder()
                .panelPremiumReason(PremiumPanelReason.CROWN)
                .build(this, null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come first so the @BindView fields exist before onViewCreated uses them.
        // Injection here also fills adsDelegate and mPremiumHelper, which onViewCreated reads.
        ButterKnife.bind(this, view);
        App.getInstance().getApplicationComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Show converted file.

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // Divider lines follow the layout manager's vertical orientation.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());

        fileRecyclerView.addItemDecoration(dividerItemDecoration);

        fileRecyclerView.setLayoutManager(layoutManager);

        // Turns off the list's own nested scrolling, the usual setting for a list placed inside a
        // scrolling parent.
        fileRecyclerView.setNestedScrollingEnabled(false);

        fileRecyclerView.setAdapter(convertedFileAdapter);

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) fileRecyclerView.getItemAnimator();
        // The cast assumes the default item animator. With change animations off, an updated row
        // is redrawn in place instead of cross-faded.
        itemAnimator.setSupportsChangeAnimations(false);

        // The add button runs the inherited check first instead of calling openFileSelector
        // directly.
        addNewFileFab.setOnClickListener(v -> checkAndOpenFileSelector());

        settingImage.setOnClickListener(v -> presenter.onClickSetting());

        folderImage.setOnClickListener(v -> presenter.onClickedCreateNewFolder());

        // The root view must be focusable and focused to receive key events for the Back handling
        // below.
        view.setFocusableInTouchMode(true);

        view.requestFocus();

        view.setOnKeyListener((v, keyCode, event) -> {
            // Only the down event of Back is consumed and sent to presenter.onClickBack, so one
            // press calls it once. Other keys and the up event return false and pass on.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    presenter.onClickBack();
                    return true;
                }
            }
            return false;
        });

        moreAppsLayout.setOnClickListener( v -> showMoreAppsActivity());

        // Only hidden here. For other users, hideAds can hide it later.
        if (mPremiumHelper.isUserPremium()) goPremiumMainLayout.setVisibility(View.GONE);

        goPremiumCardView.setOnClickListener(v -> {
            showPremium();
        });

        // start runs only when a presenter was already set.
        if (presenter != null) {
            presenter.start();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requires the presenter to be set by this point.
        presenter.onDestroy();
    }

    @Override
    protected void openFileSelector() {
        // Ends the inherited file-selection path by handing the request to the presenter. It is
        // the same call made after a storage grant in onRequestPermissionsResult.
        presenter.onClickAddNewFile();
    }

    @Override
    public void showNativeAdsHistory() {
        // Builds the top native ad in its parent view and calls onCreate with the context before
        // loadAd. The listener only logs success or failure, and the delegate is kept so onDetach
        // can destroy it.
        nativeAdMediationDelegate = adsDelegate.getNativeAd(topBannerParent);

        nativeAdMediationDelegate.onCreate(requireContext());

        nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate nativeAdDelegate) {
                Timber.d("NativeAd cargado correctamente por: %s", nativeAdDelegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate nativeAdDelegate, AdLoadError adLoadError) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", adLoadError, nativeAdDelegate);
            }
        });
    }

    @Override
    public void hideAds() {
        // Switches the screen to its premium look. Both ad containers and the go-premium block are
        // hidden, and the premium toolbar icon replaces the free one. showNonPremiumToolbarLogo
        // does the reverse, for the icons only.
        topBannerContainer.setVisibility(View.GONE);
        bottomBannerContainer.setVisibility(View.GONE);
        freeToolbarIconImageView.setVisibility(View.GONE);
        premiumToolbarIconImageView.setVisibility(View.VISIBLE);
        goPremiumMainLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBottomNativeAd() {
        // Same sequence as the top ad, in the bottom parent.
        nativeAdMediationDelegateBottom = adsDelegate.getNativeBottomAd(bannerParent);

        nativeAdMediationDelegateBottom.onCreate(requireContext());

        nativeAdMediationDelegateBottom.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate nativeAdDelegate) {
                Timber.d("NativeAd cargado correctamente por: %s", nativeAdDelegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate nativeAdDelegate, AdLoadError adLoadError) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", adLoadError, nativeAdDelegate);
            }
        });
    }

    @Override
    public void clickConvertedFile(File file) {
        // Forwards a tapped file to the presenter.
        presenter.onClickConvertedFile(file);
    }

    /**
     * Explains a denied storage permission. The only action is the positive button, which opens
     * this app's details page in system settings, where the permission can be granted by hand.
     */
    private void showDenyPermissionAdviceDialog() {

        // Needs the static host to start the settings screen.
        if (activity == null) return;

        CustomDialog dialog = initCustomDialog(adsDelegate.getDialogs())
                .title(R.string.application_name)
                .titleIconRes(R.mipmap.icon_launcher)
                .message(R.string.deny_permission_advice)
                .positive(R.string.go_to_app_setting)
                .negative(R.string.close)
                .cancelable(false)
                .build(context);

        dialog.setButtonListener(button -> {
            switch (button) {
                case POSITIVE:
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package URI with this app's package name selects that app's details page.
                    // The fragment part is left null.
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                    break;
            }
        });

        dialog.show(getFragmentManager());
    }

    @Override
    public boolean getGrantedWriteExternalPermission() {
        // The storage permission that "+" asks for too; WRITE_EXTERNAL_STORAGE is never granted
        // from API 33 on.
        return permissionsManager.checkAllPermissionsGranted(PermissionsManager.Companion.getFilesPermissions());
    }

    @Override
    public void requestWriteExternalPermission(int reqCode) {
        // Asks for the whole file-permission set under the caller's request code. The answer
        // arrives in onRequestPermissionsResult, which tells the two callers apart by that code.
        String[] permissions = PermissionsManager.Companion.getFilesPermissions().toArray(new String[0]);
        if (!shouldShowRequestPermissionRationale(permissions[0])) {
            requestPermissions(permissions, reqCode);
        } else {
            requestPermissions(permissions, reqCode);

        }
    }

    @Override
    public void showConversionLimit() {
        // Puts the conversion limit from PrefUtil into the message. The dialog cannot be
        // cancelled, and OK leads to the premium panel.
        CustomDialog dialog = initCustomDialog(adsDelegate.getDialogs())
                .title(R.string.application_name)
                .titleIconRes(R.mipmap.icon_launcher)
                .message(getResources().getString(R.string.conversion_over_limit, PrefUtil.getConversionLimit()))
                .positive(R.string.ok)
                .cancelable(false)
                .build(getContext());

        dialog.setButtonListener(button -> {
            switch (button) {
                case POSITIVE:
                    showPremium();
                    break;
            }
        });

        dialog.show(getFragmentManager());
    }

    @Override
    public void updateTextConverting(String text) {
        // The progress setters share a pattern. The value goes into AlertDialogApps's static
        // state, then the dialog's onResume is called by hand so it redraws from that state.
        // Nothing happens while the dialog is not visible.
        if (dialogFragment.isVisible()) {
            AlertDialogApps.setState(text);
            dialogFragment.onResume();
        }
    }

    @Override
    public void dismissConversionPanelDialog(String message) {
        // If the dialog's ad has not loaded yet, the dialog is marked cancelled before it is
        // dismissed.
        if (!AlertDialogApps.getAdLoaded()) {
            AlertDialogApps.setCancelled();
        }
        // Allowing state loss lets the dismiss go through even after the host saved its state,
        // when a plain dismiss would throw.
        dialogFragment.dismissAllowingStateLoss();
        // An empty message means no Snackbar. It also needs the bound layout and a visible
        // fragment to anchor to, and its OK action only dismisses it.
        if (!message.equals("") && mainLayout != null && isVisible()) {

            Snackbar snackbar = Snackbar.make(mainLayout, message, Snackbar.LENGTH_LONG);
            snackbar.setAction(context.getResources().getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snackbar.dismiss();

                }
            });
            snackbar.show();
        }

    }

    @Override
    public void showPercentage(int percentaje) {
        if (dialogFragment.isVisible()) {
            // Writes the static field directly instead of using a setter, then redraws like the
            // other progress methods.
            AlertDialogApps.showPercentage = percentaje;
            dialogFragment.onResume();
        }
    }

    @Override
    public void showSomethingWentWrong() {
        initCustomDialog(adsDelegate.getDialogs())
                .titleIconRes(R.drawable.ic_info)
                .message(R.string.home_screen_something_went_wrong)
                .positive(R.string.close)
                .build(getContext())
                .show(getFragmentManager());
    }

    @Override
    public void setConversionDialogFile(File file) {
        if (dialogFragment.isVisible()) {
            AlertDialogApps.setFile(file);
            dialogFragment.onResume();
        }
    }

    @Override
    public void setConversionDialogInputFormat(String inputFormat) {
        // Only stores the format, which shows at the dialog's next redraw, since onResume is not
        // called here.
        if (dialogFragment.isVisible()) AlertDialogApps.setFileInputFormat(inputFormat);
    }

    @Override
    public void setConversionDialogPercentage(int percentage) {
        if (dialogFragment.isVisible()) {
            AlertDialogApps.setPercentage(percentage);
            dialogFragment.onResume();
        }
    }

    @Override
    public void setConversionDialogStatus(String status) {
        if (dialogFragment.isVisible()) {
            AlertDialogApps.setStatus(status);
            dialogFragment.onResume();
        }
    }

    @Override
    public void setCurrentFile(File file) {
        presenter.setCurrentFile(file);
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Returns the static host, which is null after the host detaches.
        return activity;
    }

    @Override
    public void showDialog(String selectedOutputFormat) {
        // Nothing opens without a host.
        if (activity == null) return;

        // Each call makes a new dialog and replaces the stored one. Its target is this fragment
        // with request code 8, and it is shown under the tag dialog.
        dialogFragment = AlertDialogApps.newInstance(context, activity, this, selectedOutputFormat);
        dialogFragment.setTargetFragment(this, dialogFragmentRequestCode);
        dialogFragment.show(getFragmentManager(), "dialog");
    }

    @Override
    public void showPremium() {
        // The flag is set before the panel opens, so the resume on return skips the list reload.
        // Unlike the other panel launchers here, this one is hosted by the activity and carries a
        // request code.
        comeFromPremium = true;
        mPremiumHelper.openPremiumActivity(otherPlansPanelLauncher.newBuilder()
                .panelPremiumReason(PremiumPanelReason.OTHER)
                .build((AppCompatActivity) requireActivity(), REQUEST_CODE_PANEL_OTHER_PLANS));
    }

    @Override
    public void showConvertedFileList(List<Object> listFile) {
        // Replaces the adapter data, then updates the empty-state text.
        convertedFileAdapter.setData(listFile);
        showEmptyState();
    }

    @Override
    public void addNewListItem(File file, boolean deleted) {
        convertedFileAdapter.addItem(file, deleted);
        // Scrolls to the list head after the add. The empty text is rechecked because this may be
        // the first item.
        fileRecyclerView.scrollToPosition(0);
        showEmptyState();
    }

    /** The empty-list text shows while the app folder holds no files or folders. */
    private void showEmptyState() {
        // Example: after the last file is removed, getItemCount() is 0 and the text shows; adding
        // one file makes it 1 and hides the text again.
        view.findViewById(R.id.empty_files_text).setVisibility(convertedFileAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void cancelConversion() {
        if (presenter != null) presenter.cancelConversion();
    }

    @Override
    public void removeListItem(File file) {
        convertedFileAdapter.removeItem(file);
        showEmptyState();
    }

    @Override
    public void deleteItemFromList() {
        // Removes the adapter's own current item; there is no argument, unlike removeListItem.
        convertedFileAdapter.removeItem();
        showEmptyState();
    }

    @Override
    public void enableFinishButton(boolean enable) {
        // The folder picker is found by its fragment tag, and the call does nothing when it is not
        // showing. showSelectFolder and populateFolder use the same tag.
        SelectFolderDialog selectFolderDialog = (SelectFolderDialog) FragmentHelper.getFragment((AppCompatActivity) getActivity(), "SelectFolderDialog");
        if (selectFolderDialog != null) selectFolderDialog.setEnableFinishButton(enable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked. An empty result array, which the system sends
        // when the request was interrupted, is ignored. After a grant the presenter is told first,
        // then the action that needed the permission is retried.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // storage permission granted
                presenter.onGrantWritePermission();
                presenter.onClickAddNewFile();
            } else {
                showDenyPermissionAdviceDialog();
            }
        }

        // Same handling for a request made while processing the host's intent, which is retried
        // with that intent.
        if (requestCode == REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // storage permission granted
                presenter.onGrantWritePermission();
                presenter.handleIncomingIntent(getActivity().getIntent());
            } else {
                showDenyPermissionAdviceDialog();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaching this fragment, including the file picker's, goes to the presenter
        // unfiltered.
        presenter.result(requestCode, resultCode, data);
    }

    @Override
    public void showNotSupportedFormat() {
        if (activity == null) return;

        initCustomDialog(adsDelegate.getDialogs()).message(R.string.not_support_format)
                .positive(R.string.close)
                .build(activity)
                .show(getFragmentManager());
    }

    @Override
    public void showFileSelectionList() {
        // Opens the file picker limited to one file, with an empty preselection and this fragment
        // as the receiver, so its result comes back through onActivityResult.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(new ArrayList<>())
                .pickFile(this);
    }

    @Override
    public void showEnterOutputName(String newName) {
        if (activity == null) return;

        // Text-input dialog for the output name. The typed value goes to
        // presenter.selectOutputName only on OK.
        CustomDialog dialog = initCustomDialog(adsDelegate.getDialogs())
                .title(R.string.enter_output_name)
                .titleIconRes(R.drawable.ic_custom_rename)
                .inputHint(getResources().getString(R.string.enter_output_name))
                .positive(R.string.ok)
                .negative(R.string.cancel)
                .build(activity);

        // The keyboard is handled by toggling. The forced show after dialog.show opens it, and
        // Cancel or the input callback toggles it once more.
        dialog.setButtonListener(button -> {
            switch (button) {
                case NEGATIVE:
                    InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    break;
            }
        });

        // The keyboard toggle here runs for every button before the switch, while the value is
        // used only on POSITIVE.
        dialog.setInputValueListener((button, value) -> {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

            switch (button) {
                case POSITIVE:
                    presenter.selectOutputName(value);
                    break;
            }
        });

        dialog.show(getFragmentManager());

        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forced after show so the keyboard opens together with the dialog's input field.
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void showConversionChoices(int selectedMenuItem, int menuSheetResId) {

        // Lists the output formats plus a more-conversions entry. The sheet has an ad slot only
        // for non-premium users, and the id of the picked item goes to the presenter.
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity(), R.style.MyBottomSheetStyle);
        builder.setTitle(getString(menuSheetResId));

        if (!mPremiumHelper.isUserPremium()) {
            builder.setAd(getString(R.string.bottom_sheet_id));
        }

        BottomSheetMenu menu = new BottomSheetMenu(getContext());
        menu.add(0, HomePresenter.MENU_AVI_ID, 0, R.string.avi_video)
                .setIcon(R.drawable.ic_avi);
        menu.add(0, HomePresenter.MENU_FLV_ID, 0, R.string.flv_video)
                .setIcon(R.drawable.ic_flv);
        menu.add(0, HomePresenter.MENU_MP4_ID, 0, R.string.mp4_video)
                .setIcon(R.drawable.ic_mp4);
        menu.add(0, HomePresenter.MENU_MPG_ID, 0, R.string.mpg_video)
                .setIcon(R.drawable.ic_mpg);
        menu.add(0, HomePresenter.MENU_WMV_ID, 0, R.string.wmv_video)
                .setIcon(R.drawable.ic_wmv);
        menu.add(0, HomePresenter.MENU_MP3_ID, 0, R.string.mp3_music)
                .setIcon(R.drawable.ic_mp3);

        Drawable icon = ContextCompat.getDrawable(context, R.drawable.icon_more);

        menu.add(0, HomePresenter.MENU_MORE_CONVERSIONS, 0, R.string.more_conversions_menu)
                .setIcon(icon);

        // Removes the entry equal to selectedMenuItem. Example: MENU_MP4_ID leaves AVI, FLV, MPG,
        // WMV, MP3 and more conversions. MP3 and more conversions are never removed here, and any
        // other value removes nothing.
        if (selectedMenuItem == HomePresenter.MENU_AVI_ID) {
            menu.removeItem(HomePresenter.MENU_AVI_ID);
        } else if (selectedMenuItem == HomePresenter.MENU_FLV_ID) {
            menu.removeItem(HomePresenter.MENU_FLV_ID);
        } else if (selectedMenuItem == HomePresenter.MENU_MP4_ID) {
            menu.removeItem(HomePresenter.MENU_MP4_ID);
        } else if (selectedMenuItem == HomePresenter.MENU_MPG_ID) {
            menu.removeItem(HomePresenter.MENU_MPG_ID);
        } else if (selectedMenuItem == HomePresenter.MENU_WMV_ID) {
            menu.removeItem(HomePresenter.MENU_WMV_ID);
        }

        builder.setMenu(menu);

        builder.setListener(new BottomSheetListener() {
            @Override
            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {
            }

            @Override
            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                // Sends the item id, one of the HomePresenter menu constants added above.
                presenter.setConversionChoiceSheet(menuItem.getItemId());
            }

            @Override
            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

            }
        });

        builder.create().show();
    }

    @Override
    public void updateListItemView() {
        convertedFileAdapter.updateItem();
    }

    @Override
    public void publishConvertedFile(Uri fileUri) {
        // Asks the media scanner to index the file so media apps can find it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
    }

    @Override
    public void showCompletedConvertedFileMenu(int menuResId) {


        // Action sheet for one converted file, built from the menu resource the caller names. A
        // selection runs one of the local actions or a direct presenter call.
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity(), R.style.MyBottomSheetStyle);
        builder.setSheet(menuResId);
        if (!mPremiumHelper.isUserPremium()) {
            builder.setAd(getString(R.string.bottom_sheet_id));
        }
        builder.setListener(new BottomSheetListener() {
            @Override
            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

            }

            @Override
            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_preview:
                        previewFile();
                        break;

                    case R.id.menu_convert:
                        convertFile();
                        break;

                    // The flag is set before the presenter call, which opens the folder picker
                    // titled by it. It routes later enterFolder and backFolder calls to a move
                    // until finishSelectedFolder clears it.
                    case R.id.menu_move_to_folder:
                        isMovingOnFolderAction = true;
                        presenter.onClickedMoveToFolder("", false, false);
                        break;

                    case R.id.menu_rename:
                        renameFile();
                        break;

                    case R.id.menu_copy_to_folder:
                        copyFileOnFolder();
                        break;

                    case R.id.menu_share:
                        shareFile();
                        break;


                    case R.id.menu_delete:
                        // Delete goes straight to the presenter, with no local step.
                        presenter.onClickDeleteConvertedFile();
                        break;
                }
            }

            @Override
            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

            }
        });

        builder.show();

    }

    @Override
    public void previewFile() {
        presenter.onClickPreviewConvertedFile();
    }

    @Override
    public void convertFile() {
        // The input format is cleared before the conversion flow starts over for this file.
        presenter.clearSelectedInputFormat();
        presenter.onClickConvertConvertedFile();
    }

    @Override
    public void shareFile() {
        presenter.onClickShareConvertedFile(getContext());

    }

    @Override
    public void renameFile() {
        presenter.onClickRenameConvertedFile();

    }

    /**
     * Starts a copy of the current file. The move flag is cleared before the presenter call and
     * the copy flag is set after it; the empty path and both false flags mark the starting point.
     */
    public void copyFileOnFolder() {
        isMovingOnFolderAction = false;
        presenter.onClickedCopyToFolder("", false, false);
        isCopingOnFolderAction = true;
    }

    @Override
    public void showPreviewConvertedFile(File file) {

        // The extension is the text after the last dot. Example: clip.final.mp3 gives mp3. A name
        // with no dot gives the whole name, because lastIndexOf returns -1 and substring starts at
        // 0. The comparisons are case-sensitive, so SONG.MP3 goes to the last branch.
        String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);

        if (extension.equals("mp3")) {

            FragmentManager fm = getFragmentManager();
            // An existing preview dialog under the same tag is reused, so a second tap does not
            // stack another one; a new dialog is shown only when none exists.
            musicPreviewDialogFragment = (MusicPreviewDialogFragment) fm.findFragmentByTag(MusicPreviewDialogFragment.TAG);

            if (musicPreviewDialogFragment == null) {

                musicPreviewDialogFragment = MusicPreviewDialogFragment.newInstace(file.getAbsolutePath(), file.getName());

                musicPreviewDialogFragment.show(fm, MusicPreviewDialogFragment.TAG);
            }


        } else if (extension.equals("mpg") || extension.equals("flv") || extension.equals("avi")) {

            // MPG, FLV and AVI go to an outside player. The file is shared as a content URI from
            // the FileProvider whose authority is the package name plus .provider, and read
            // permission is granted to the chosen app.
            Uri outputFileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW, outputFileUri);
            intent.setDataAndType(outputFileUri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Preview with"));

        } else {
            // Any other extension opens the library's full-screen player with the path and title
            // extras, with the new-task flag set on the intent.
            Intent intent = new Intent(getContext(), VideoPreviewFullScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Bundle bundle = new Bundle();
            bundle.putString(PATH_KEY, file.getAbsolutePath());
            bundle.putString(TITLE_KEY, file.getName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void showFileNotFound() {
        initCustomDialog(adsDelegate.getDialogs())
                .message(R.string.file_not_found)
                .positive(R.string.close)
                .build(getContext())
                .show(getFragmentManager());
    }

    @Override
    public void showShareConvertedFile(Uri fileUri, String mimeType) {

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, fileUri);

        // With no known MIME type, the share falls back to a wildcard type so any receiver can be
        // offered.
        if (mimeType == null) {
            share.setType("*/*");
        } else {
            share.setType(mimeType);
        }

        startActivity(Intent.createChooser(share, getResources().getText(R.string.share_to)));
    }

    @Override
    public void showCheckNetwork() {
        // Shown only while attached, since it needs the context.
        if (context != null) {
            initCustomDialog(adsDelegate.getDialogs())
                    .titleIconRes(R.mipmap.icon_launcher)
                    .message(R.string.please_check_internet)
                    .positive(R.string.close)
                    .build(getContext())
                    .show(getFragmentManager());
        }
    }

    @Override
    public void showRename(String fileName, boolean isFolder) {

        // The same dialog serves files and folders, and isFolder chooses which presenter call runs
        // on OK.
        if (activity == null) return;

        CustomDialog dialog = initCustomDialog(adsDelegate.getDialogs())
                .title(R.string.enter_output_name)
                .titleIconRes(R.drawable.ic_custom_rename)
                .inputHint(R.string.enter_output_name)
                .positive(R.string.ok)
                .negative(R.string.cancel)
                .build(activity);

        dialog.setButtonListener(button -> {
            switch (button) {
                case NEGATIVE:
                    InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    break;
            }
        });

        dialog.setInputValueListener((button, value) -> {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

            switch (button) {
                case POSITIVE:
                    if (isFolder) {
                        presenter.onFinishRenameFolder(value);
                    } else {
                        presenter.renameConvertedFile(value);
                    }
                    break;
            }
        });

        dialog.show(getFragmentManager());

        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void showNameIsTaken(String newName) {
        if (activity == null) return;

        // Html.fromHtml formats the name into the message and toString drops the markup, so the
        // dialog gets plain text. OK reopens the rename flow.
        Spanned message = Html.fromHtml(activity.getResources().getString(R.string.name_is_taken_select_new_name, newName));

        CustomDialog dialog = initCustomDialog(adsDelegate.getDialogs())
                .message(message.toString())
                .positive(R.string.ok)
                .build(activity);

        dialog.setButtonListener(button -> {
            switch (button) {
                case POSITIVE:
                    presenter.onClickRenameConvertedFile();
                    break;
            }
        });

        dialog.show(getFragmentManager());
    }

    @Override
    public void showDelete(String fileName, boolean isFolder) {
        if (activity == null) return;

        // On OK a folder is deleted with a null argument and a file with true; cancel does
        // nothing.
        Spanned message = Html.fromHtml(activity.getResources().getString(R.string.will_be_deleted_from_history_and_folder, fileName));

        CustomDialog dialog = initCustomDialog(adsDelegate.getDialogs())
                .title(R.string.are_you_sure)
                .titleIconRes(R.drawable.ic_custom_delete)
                .message(message.toString())
                .positive(R.string.ok)
                .negative(R.string.cancel)
                .build(activity);

        dialog.setButtonListener(button -> {
            switch (button) {
                case POSITIVE:
                    if (isFolder)
                        presenter.onDeleteFolder(null);
                    else
                        presenter.deletedConvertedFile(true);
                    break;
            }
        });

        dialog.show(getFragmentManager());
    }

    @Override
    public void showRate() {

        // Tries the store app's market link first. If no app handles it, ActivityNotFoundException
        // leads to the web address for the same package.
        final String packageName = getActivity().getPackageName();

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));

        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public void showSettingActivity() {
        SettingsActivity.startSettingActivity(getActivity());
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMoreConversions() {
        MoreConversionActivity.startActivity(getActivity());
    }

    @Override
    public void showMoreAppsActivity() {
        MoreAppActivity.startMoreAppActivity(getActivity());
    }

    @Override
    public void resetGoPremiumState() {
        // Returns to the first state, with the go-premium layout fully shown and the free-trial
        // layout fully transparent.
        goPremiumLayout.setAlpha(1.0f);
        tryFreePremiumLayout.setAlpha(0.0f);
    }

    @Override
    public void updateGoPremiumButton() {

        // A layout counts as shown only at alpha 1 or above. Example: after a reset, go is 1 and
        // try is 0, so both fade over 800 ms into the opposite state. A call made while an
        // animation is still midway finds neither at 1 and changes nothing.
        boolean goPremiumLayoutIsShowed = goPremiumLayout.getAlpha() >= 1;
        boolean tryFreePremiumLayoutIsShowed = tryFreePremiumLayout.getAlpha() >= 1;

        if (goPremiumLayoutIsShowed) {
            goPremiumLayout.animate().alpha(0.0f).setDuration(800).start();
            tryFreePremiumLayout.animate().alpha(1.0f).setDuration(800).start();
        } else if (tryFreePremiumLayoutIsShowed) {
            tryFreePremiumLayout.animate().alpha(0.0f).setDuration(800).start();
            goPremiumLayout.animate().alpha(1.0f).setDuration(800).start();
        }

    }

    @Override
    public void startUpdateGoPremiumButton() {

        // The Handler uses the calling thread's looper. The runnable asks the presenter for an
        // update and re-posts itself, so ticks come every 4500 ms, the first one 4500 ms after
        // this call, until stopUpdateGoPremiumButton removes them.
        goPremiumHandler = new Handler();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                presenter.onUpdateGoPremiumButton();
                goPremiumHandler.postDelayed(this, 4500);
            }
        };

        goPremiumHandler.postDelayed(runnable, 4500);
    }

    @Override
    public void stopUpdateGoPremiumButton() {
        // A null token removes every pending callback and message of this handler, which ends the
        // loop.
        goPremiumHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showNonPremiumToolbarLogo() {
        freeToolbarIconImageView.setVisibility(View.VISIBLE);
        premiumToolbarIconImageView.setVisibility(View.GONE);
    }

    @Override
    public void populateFolder(String folderPath, List<File> fileList) {
        // Forwards the folder contents to the picker when it is showing.
        SelectFolderDialog selectFolderDialog = (SelectFolderDialog) FragmentHelper.getFragment(activity, "SelectFolderDialog");
        if (selectFolderDialog != null) selectFolderDialog.populateFolders(folderPath, fileList);
    }

    @Override
    public void showCreateFolder() {

        if (activity == null) return;

        // Dialog for a new folder name, built with the context. OK toggles the keyboard and passes
        // the name to the presenter.
        CustomDialog dialog = initCustomDialog(adsDelegate.getDialogs())
                .title(R.string.enter_output_name)
                .titleIconRes(R.drawable.ic_custom_rename)
                .inputHint(R.string.enter_folder_name)
                .positive(R.string.ok)
                .negative(R.string.cancel)
                .build(context);

        dialog.setButtonListener(button -> {
            switch (button) {
                case NEGATIVE:
                    InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    break;
            }
        });

        // Here the input callback toggles the keyboard only on POSITIVE, unlike the rename
        // dialogs, which toggle it for any button.
        dialog.setInputValueListener((button, value) -> {
            InputMethodManager manager;
            switch (button) {
                case POSITIVE:
                    manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                    presenter.onFinishedCreateFolder(value);
                    break;
            }
        });

        dialog.show(getFragmentManager());

        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    @Override
    public void showSelectFolder(File folder, boolean isFolder) {

        // Opens the folder picker when it is not showing, passing isFolder and the move flag. When
        // the picker is already open, the presenter refills it instead of a second one being
        // opened.
        SelectFolderDialog fragment = (SelectFolderDialog) FragmentHelper.getFragment(activity, "SelectFolderDialog");

        if (fragment == null) {
            SelectFolderDialog.newInstance(isFolder, true, isMovingOnFolderAction).show(getFragmentManager(), "SelectFolderDialog");
        } else {
            presenter.onPopulatedFolders(isFolder);
        }
    }

    @Override
    public void clickFolder(File folder) {
        presenter.onClickedFolder(folder);
    }

    @Override
    public void showFolderMenu() {

        // Folder action sheet. Copy and move set the same flags as the file sheet but pass true as
        // the last argument, marking the item as a folder. Unlike the file sheets, it has no ad
        // slot.
        BottomSheet.Builder builder = new BottomSheet.Builder(context, R.style.MyBottomSheetStyle);
        builder.setSheet(R.menu.menu_folder);
        builder.setListener(new BottomSheetListener() {
            @Override
            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

            }

            @Override
            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_open:
                        presenter.onClickedOpenFolder();
                        break;

                    case R.id.menu_add_files:
                        presenter.onClickedAddNewFiles();
                        break;

                    case R.id.menu_rename:
                        presenter.onClickedRenameFolder();
                        break;

                    case R.id.menu_delete:
                        presenter.onClickedDeleteFolder();
                        break;

                    case R.id.menu_copy_to_other_folders:
                        isMovingOnFolderAction = false;
                        presenter.onClickedCopyToFolder("", false, true);
                        isCopingOnFolderAction = true;
                        break;

                    case R.id.menu_move_to_other_folders:
                        isMovingOnFolderAction = true;
                        presenter.onClickedMoveToFolder("", false, true);
                        break;
                }
            }

            @Override
            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

            }
        }).create().show();

    }

    @Override
    public void openFolderSingleActivity(String folderPath) {
        FolderSingleActivity.start(getActivity(), folderPath);
    }

    @Override
    public void showNoConvertedFiles() {
        initCustomDialog(adsDelegate.getDialogs())
                .message(R.string.you_dont_have_any_files)
                .positive(R.string.close)
                .build(getContext())
                .show(getFragmentManager());
    }

    @Override
    public void showAddNewFile(String folderPath) {
        // Opens the add-files dialog for the folder only if one is not already showing under its
        // tag.
        AddFileToFolderDialog fragment = (AddFileToFolderDialog) FragmentHelper.getFragment(activity, "AddFileToFolderDialog");
        if (fragment == null) AddFileToFolderDialog.create(folderPath).show(getFragmentManager(), "AddFileToFolderDialog");
    }

    @Override
    public void showNameIsTakenFolder(String name) {
        if (activity == null) return;

        Spanned message = Html.fromHtml(getResources().getString(R.string.name_is_taken_select_new_name_folder, name));

        initCustomDialog(adsDelegate.getDialogs()).message(message.toString())
                .positive(R.string.ok)
                .build(activity)
                .show(getFragmentManager());
    }

    @Override
    public void showConvertedFileExistsInAllFolder(String fileName) {
        String displayMessage = getString(R.string.exists_in_all_folder, fileName);
        // API 24 and later use the overload with legacy mode; older versions have only the
        // single-argument form.
        Spanned message = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(displayMessage, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(displayMessage);

        initCustomDialog(adsDelegate.getDialogs()).message(message.toString())
                .positive(R.string.close)
                .build(getContext())
                .show(getFragmentManager());
    }

    @Override
    public void showFileExistsOnPathDialog(String fileName, String pathName) {

        initCustomDialog(adsDelegate.getDialogs()).message(getResources()
                .getString(R.string.file_already_exists_on_folder, fileName, pathName))
                .positive(R.string.close)
                .build(context)
                .show(getFragmentManager());

    }

    @Override
    public void populateConvertedFiles(List<Object> files) {
        // Fills the add-files dialog when it is showing.
        AddFileToFolderDialog fragment = (AddFileToFolderDialog) FragmentHelper.getFragment(activity, "AddFileToFolderDialog");
        if (fragment != null) fragment.populateConvertedFiles(files);
    }

    @Override
    public void enableAddFileFinishButton(boolean enable) {
        AddFileToFolderDialog fragment = (AddFileToFolderDialog) FragmentHelper.getFragment(activity, "AddFileToFolderDialog");
        if (fragment != null) fragment.setEnableFinishButton(enable);
    }

    @Override
    public void enterFolder(String folderPath, boolean isFolder) {

        // Entering a folder in the picker repeats the active action with the new path and false as
        // the second argument. With neither flag set, nothing happens.
        if (isCopingOnFolderAction) {
            presenter.onClickedCopyToFolder(folderPath, false, isFolder);
        } else if (isMovingOnFolderAction) {
            presenter.onClickedMoveToFolder(folderPath, false, isFolder);
        }

    }

    @Override
    public void backFolder(String folderPath, boolean isFolder) {

        // Going back calls the same action with true as the second argument.
        if (isCopingOnFolderAction) {
            presenter.onClickedCopyToFolder(folderPath, true, isFolder);
        } else if (isMovingOnFolderAction) {
            presenter.onClickedMoveToFolder(folderPath, true, isFolder);
        }
    }

    @Override
    public void finishSelectedFolder() {
        // Ends the folder action. Later enter and back calls are ignored until a sheet sets a flag
        // again.
        isMovingOnFolderAction = false;
        isCopingOnFolderAction = false;
    }

    /**
     * Every custom dialog here starts from this builder in the shared style. A native ad provider
     * is attached only for non-premium users and only when the delegate is not null.
     */
    private CustomDialog.Builder initCustomDialog(NativeAdsDialogsDelegate adsDialogsDelegate) {
        CustomDialog.Builder builder = new CustomDialog.Builder(DialogStyle.OFFIWIZ);
        if (adsDialogsDelegate != null && !mPremiumHelper.isUserPremium())
            builder.nativeAdDelegateProvider(adsDialogsDelegate);

        return builder;
    }

    /**
     * Contract the host activity must implement, since onAttach casts the context to it.
     */
    public interface OnHomeFragmentInteractionListener {

        void onShowedThank();
    }

}
