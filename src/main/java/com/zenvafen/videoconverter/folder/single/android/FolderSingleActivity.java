/*
 * Shows the converted files and subfolders of one folder and routes every user action on them to a
 * presenter, which calls back the view methods here to show dialogs, lists, ads and conversion
 * progress. The screen is opened either by a folder path or by a folder name plus a converted-file
 * id, and onStart hands whichever was supplied to the presenter on each start. Bottom-sheet
 * choices set boolean flags that later callbacks from the select-folder, rename and delete dialogs
 * read to pick the presenter call. The add-file and select-folder dialogs are found again by
 * fragment tag whenever the presenter pushes data to them. Conversion progress is written into
 * static fields of AlertDialogApps and redrawn by calling onResume on the shown dialog.
 */
package com.zenvafen.videoconverter.folder.single.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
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
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.kennyc.bottomsheet.menu.BottomSheetMenu;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.FragmentHelper;
import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper;
import com.zenvafen.videoconverter.App;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.folder.single.FolderSingleAdsDelegate;
import com.zenvafen.videoconverter.folder.single.adapter.AddConvertedFileAdapter;
import com.zenvafen.videoconverter.folder.single.adapter.ConvertedFileInFolderAdapter;
import com.zenvafen.videoconverter.folder.single.adapter.SelectFolderAdapter;
import com.zenvafen.videoconverter.folder.single.vp.FolderSinglePresenter;
import com.zenvafen.videoconverter.folder.single.vp.FolderSingleView;
import com.zenvafen.videoconverter.fragments.MusicPreviewDialogFragment;
import com.zenvafen.videoconverter.home.AlertDialogApps;
import com.zenvafen.videoconverter.moreconversion.MoreConversionActivity;
import com.zenvafen.videoconverter.permissions.PermissionsManager;
import com.zenvafen.videoconverter.util.DialogsUtils;
import com.zenvafen.videoconverter.util.FileUtil;
import com.zenvafen.videoconverter.util.PrefUtil;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.videoplayer.VideoPreviewFullScreenActivity;

import github.nisrulz.easydeviceinfo.base.EasyMemoryMod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Besides being the MVP view, the activity is the listener of the add-file dialog, the
 * select-folder dialog and both of their adapters. Their callbacks land here and are forwarded to
 * the presenter, sometimes with one of the action flags below added.
 */
public class FolderSingleActivity extends MvpActivity<FolderSingleView, FolderSinglePresenter> implements FolderSingleView,
        AddFileToFolderDialog.AddFileToFolderDialogListener, AddConvertedFileAdapter.AddConvertedFileAdapterListener,
        SelectFolderDialog.SelectFolderDialogListener, SelectFolderAdapter.SelectFolderAdapterListener {

    /**
     * Request code used when the add-file button finds the storage permission missing.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 0;
    /**
     * Request code used when showConversionChoices finds the storage permission missing.
     */
    public static final int REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT = 1;

    private int ADS_ERROR_RETRY = 1;
    private long ADS_ERROR_RETRY_DELAY = 10000;

    /**
     * Bundle keys under which showPreviewConvertedFile hands the file's title and absolute path to
     * the full-screen video preview activity.
     */
    private static final String TITLE_KEY = "TITLE_DOCUMENT";
    private static final String PATH_KEY = "PATH";

    /**
     * Intent extra keys written by the two start overloads and read back in onStart. A path, when
     * present and non-empty, takes priority over the name and id pair.
     */
    public static final String FOLDER_PATH = "FOLDER_PATH";
    public static final String FOLDER_NAME = "FOLDER_NAME";
    public static final String CONVERTED_FILE_ID = "CONVERTED_FILE_ID";

    /**
     * Request ids accepted by showEnterName. They pick both the input hint and which callback
     * receives the typed name.
     */
    public static final int DIALOG_RENAME_FILE_REQUEST = 11;

    public static final int DIALOG_RENAME_FOLDER_REQUEST = 18;

    @BindView(R.id.file_recycler_view) RecyclerView convertedFileRecyclerView;
    @BindView(R.id.empty_files_layout) RelativeLayout emptyFilesLayout;

    /**
     * Parents handed to the ads delegate: the bottom one receives the native ad built in
     * showBannerAds, the top one the ad built in showNativeAds.
     */
    @BindView(R.id.banner_parent) RelativeLayout bannerParentLayout;
    @BindView(R.id.banner_parent_top) RelativeLayout bannerParentLayoutTop;

    @BindView(R.id.native_ads_parent_layout) RelativeLayout nativeAdsParentLayout;

    @BindView(R.id.folder_button) ImageView folderImage;
    @BindView(R.id.new_file_fab) FloatingActionButton newFileFab;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.edit_folder_image_view) ImageView editFolderImageView;

    /**
     * Outer containers that hideAds collapses with GONE, removing both ad areas from the layout at
     * once.
     */
    @BindView(R.id.bottomBannerContainer) LinearLayout bottomBannerContainer;
    @BindView(R.id.topBannerContainer) LinearLayout topBannerContainer;

    /**
     * Adapter for the folder's list. The presenter fills it wholesale through showConvertedFiles
     * and edits it one item at a time through the add, remove and update view methods.
     */
    ConvertedFileInFolderAdapter convertedFileAdapter;

    /**
     * Built once in onCreate and reused each time showEditFolder opens the sheet, so any flag it
     * sets stays consistent across openings.
     */
    private BottomSheetListener editFolderBottomSheetListener;
    private BottomSheetListener selectConvertedFileBottomSheetListener;

    /**
     * Set by showPremium and consumed by the next onResume, which then skips exactly one list
     * refresh and clears the flag.
     */
    private boolean comeFromPremium;
    /**
     * Action flags set when a sheet item is chosen and read later by dialog callbacks.
     * isCopingOnFolderAction is read only by onBackFolder and enterFolder. Both copy and move
     * flags are cleared together in onFinishedSelectFolder. The rename and delete flags are passed
     * through to the presenter.
     */
    private boolean isMovingOnFolderAction;
    private boolean isCopingOnFolderAction;
    private boolean renameFolderFromFolder;
    private boolean deleteFolderFromFolder;

    /**
     * Created lazily by showNativeAds and showBannerAds and released in onDestroy. They stay null
     * when the presenter never asks for ads.
     */
    private NativeAdMediationDelegate nativeAdMediationDelegate;
    private NativeAdMediationDelegate nativeAdMediationDelegateBottom;

    @BindView(R.id.main_layout) RelativeLayout mainLayout;
    /**
     * Set only by showDialog. The conversion-progress setters dereference it without a null check,
     * so showDialog has to run before any of them.
     */
    DialogFragment dialogFragment;
    MusicPreviewDialogFragment musicPreviewDialogFragment;

    /**
     * Injected inside createPresenter, immediately before the presenter is constructed from
     * several of them.
     */
    @Inject OtherPlansPanelLauncher otherPlansPanelLauncher;
    @Inject PremiumHelper mPremiumHelper;
    @Inject FileUtil mFileUtil;
    @Inject PrefUtil prefUtil;
    @Inject FolderSingleAdsDelegate adsDelegate;
    @Inject AppConfigServiceRxWrapper appConfigServiceRxWrapper;

    /**
     * Opens the screen for a folder given by its path. openFolderSingleActivity uses this overload
     * to descend into a subfolder.
     */
    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, FolderSingleActivity.class);
        intent.putExtra(FOLDER_PATH, path);

        activity.startActivity(intent);
    }

    /**
     * Opens the screen by folder name and converted-file id. With no path extra, onStart takes the
     * name-and-id branch.
     */
    public static void start(Activity activity, String name, Long id) {
        Intent intent = new Intent(activity, FolderSingleActivity.class);
        intent.putExtra(FOLDER_NAME, name);
        intent.putExtra(CONVERTED_FILE_ID, id);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, since binding resolves every @BindView
        // field against the inflated views.
        setContentView(R.layout.activity_folder_single);

        ButterKnife.bind(this);

        convertedFileAdapter = new ConvertedFileInFolderAdapter(this);

        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(FolderSingleActivity.this);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                linearLayoutManager.getOrientation());

        convertedFileRecyclerView.addItemDecoration(dividerItemDecoration);

        convertedFileRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list scrolls together with its surrounding layout
        // instead of separately.
        convertedFileRecyclerView.setNestedScrollingEnabled(false);
        convertedFileRecyclerView.setAdapter(convertedFileAdapter);

        ((SimpleItemAnimator) convertedFileRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The toolbar arrow goes through onBackPressed rather than finish, so that the shared
        // current path is trimmed on this route as well.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener((View view) -> {
              onBackPressed();
        });

        // The folder icon opens the create-folder name dialog. The name entered there goes to
        // presenter.onFinishedCreateFolder.
        folderImage.setOnClickListener((View view) -> {
              showCreateFolder();
        });

        newFileFab.setOnClickListener((View view) -> {
            // Adding files needs the storage permission. Without it, the request is made and the
            // presenter is not called.
            if (getGrantedWriteExternalPermission()){
                presenter.onClickAddNewFile();
            } else {
                /* We have to get the permission */
                requestWriteExternalPermission(REQUEST_STORAGE_PERMISSION);
            }
        });

        // The presenter decides whether to open the edit sheet and calls showEditFolder when it
        // does.
        editFolderImageView.setOnClickListener(view -> presenter.onClickedEditFolder());

        // Handles the sheet that acts on the folder shown by this screen. Here the rename and
        // delete flags are set false, whereas the sheet from showFolderMenu sets them true, and
        // the presenter receives that difference with the later rename or delete.
        editFolderBottomSheetListener = new BottomSheetListener() {
            @Override
            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

            }

            @Override
            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                switch (menuItem.getItemId()){
                    case R.id.menu_add_files:
                        renameFolderFromFolder = false;
                        presenter.onClickedAddNewFile();
                        break;
                    case R.id.menu_rename:
                        renameFolderFromFolder = false;
                        presenter.onClickedRenameFolder();
                        break;
                    // Arguments are the target folder name, a flag that is true only in the
                    // onBackFolder call, and isWholeFolder, which is true here because the whole
                    // folder is being moved. An empty name starts the folder selection.
                    case R.id.menu_move_to_other_folders:
                        isMovingOnFolderAction = true;
                        presenter.onClickedMoveToFolder("", false, true);
                        break;
                    // Copy clears the move flag so that showSelectFolderForCopy opens the dialog
                    // in copy mode. onBackFolder and enterFolder test the copy flag first.
                    case R.id.menu_copy_to_other_folders:
                        isCopingOnFolderAction = true;
                        isMovingOnFolderAction = false;
                        presenter.onClickedCopyToFolder("", false, true);
                        break;
                    case R.id.menu_delete:
                        deleteFolderFromFolder = false;
                        presenter.onClickedRemovedFromThisFolder(true);
                        break;
                }
            }

            @Override
            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

            }
        };
    }

    /**
     * Runs on every start, including a return from another screen, so the presenter is restarted
     * each time. For example, start(activity, "Music", 5L) puts no path, so this reads name
     * "Music" and id 5. A missing id extra comes back as -1.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Intent intent = getIntent();

        String path = intent.getStringExtra(FOLDER_PATH);

        if (path != null && !path.equals("")){
            presenter.start(this, path);
        }else{
            String name = intent.getStringExtra(FOLDER_NAME);
            Long id = intent.getLongExtra(CONVERTED_FILE_ID, -1);

            presenter.start(name, id);
        }
    }

    /**
     * Refreshes the list on every resume except the one that follows showPremium. That single skip
     * uses up the flag, so the resume after it refreshes again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();

        if (presenter != null && !comeFromPremium){
            presenter.populateConvertedFileList();
        }else{
            comeFromPremium = false;
        }
    }

    /**
     * Both ad delegates are released before super.onDestroy. Each is null-checked because it
     * exists only if its show method ran.
     */
    @Override
    protected void onDestroy() {
        if (nativeAdMediationDelegate != null) {
            nativeAdMediationDelegate.onDestroy();
        }

        if (nativeAdMediationDelegateBottom != null) {
            nativeAdMediationDelegateBottom.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * Removes the last segment of the shared static path after the screen closes. For example
     * "/storage/Converted/Music" becomes "/storage/Converted", which keeps the path in step with
     * the stack of folder screens that openFolderSingleActivity pushes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FileUtil.currentPath = FileUtil.currentPath.substring(0, FileUtil.currentPath.lastIndexOf("/"));
    }

    public boolean getGrantedWriteExternalPermission(){
        // The storage permission that home asks for too; WRITE_EXTERNAL_STORAGE is never granted
        // from API 33 on.
        return new PermissionsManager(this).checkAllPermissionsGranted(PermissionsManager.Companion.getFilesPermissions());
    }

    /**
     * Both branches of the rationale check make the same request. Below API 23 nothing is
     * requested here. permissions[0] requires the files-permission list to be non-empty.
     */
    public void requestWriteExternalPermission(int requestCode){
        String[] permissions = PermissionsManager.Companion.getFilesPermissions().toArray(new String[0]);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (!shouldShowRequestPermissionRationale(permissions[0])){
                requestPermissions(permissions, requestCode);
            }else{
                requestPermissions(permissions, requestCode);
            }
        }
    }

    /**
     * Builds a name-input dialog for a new folder, then forces the soft keyboard open. Each way
     * the dialog closes toggles the keyboard hidden again.
     */
    private void showCreateFolder(){
        CustomDialog dialog = initCustomDialog(adsDelegate.getDialogs())
                .title(R.string.enter_output_name)
                .titleIconRes(R.drawable.ic_custom_rename)
                .inputHint(R.string.enter_folder_name)
                .positive(R.string.ok)
                .negative(R.string.cancel)
                .build(this);

        // POSITIVE does nothing in the button listener because the typed name arrives through the
        // input-value listener below.
        dialog.setButtonListener(button -> {
            switch (button){
                case POSITIVE:
                    break;
                case NEGATIVE:
                    InputMethodManager imm1 = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    break;
            }
        });

        dialog.setInputValueListener((button, folderName) -> {
            switch (button){
                case POSITIVE:
                    InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);

                    presenter.onFinishedCreateFolder(folderName);
                    break;
            }
        });

        /* We show the dialog */
        dialog.show(getSupportFragmentManager());

        /* We show the keyboard */
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Every activity result goes to the presenter, including the pick made in the file picker
     * opened by showFileSelectionList.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.result(requestCode, resultCode, data);
    }

    /**
     * Injection has to happen here, before the constructor reads appConfigServiceRxWrapper,
     * prefUtil, mPremiumHelper and mFileUtil. Injecting afterwards would hand null fields to the
     * presenter.
     */
    @Override
    public FolderSinglePresenter createPresenter() {
        App.getInstance().getApplicationComponent().inject(this);
        return new FolderSinglePresenter(appConfigServiceRxWrapper, prefUtil, mPremiumHelper, mFileUtil);
    }

    @Override
    public void showAddNewFile(String folderName) {
        // The tag lookup stops a second add-file dialog from stacking on one already shown when
        // the presenter asks again.
        if (FragmentHelper.getFragment(this, "AddFileToFolderDialog") == null){
            AddFileToFolderDialog.create(folderName).show(getSupportFragmentManager(), "AddFileToFolderDialog");
        }
    }

    @Override
    public void showNoConvertedFiles() {
        DialogsUtils.INSTANCE.createDialog(this)
                .message(R.string.you_dont_have_any_files,null, null)
                .positiveButton(R.string.close, null, null)
                .show();
    }

    @Override
    public void setTitleName(String name) {
        toolbar.setTitle(name);
    }

    /**
     * Replaces the adapter's whole data set. The list is typed Object, so its items may be of more
     * than one kind.
     */
    @Override
    public void showConvertedFiles(List<Object> fileList) {
        convertedFileAdapter.setData(fileList);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Builds the bottom native ad inside bannerParentLayout, ties it to this activity's lifecycle,
     * and loads it. Success and failure are only logged; a failed load is not retried here.
     */
    @Override
    public void showBannerAds() {
        nativeAdMediationDelegateBottom = adsDelegate.getNativeAdBottom(bannerParentLayout);
        nativeAdMediationDelegateBottom.onCreate(this);

        nativeAdMediationDelegateBottom.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate delegate) {
                Timber.d("NativeAd cargado correctamente por: %s", delegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate delegate, LoadingAdListener.AdLoadError error) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", error, delegate);
            }
        });
    }

    /**
     * Same sequence as showBannerAds, but for the top parent. The delegate is kept in
     * nativeAdMediationDelegate so onDestroy can release it.
     */
    @Override
    public void showNativeAds() {
        nativeAdMediationDelegate = adsDelegate.getNativeAd(bannerParentLayoutTop);
        nativeAdMediationDelegate.onCreate(this);

        nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate delegate) {
                Timber.d("NativeAd cargado correctamente por: %s", delegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate delegate, LoadingAdListener.AdLoadError error) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", error, delegate);
            }
        });
    }

    /**
     * Only hides the containers. Any ad delegates already created stay alive until onDestroy.
     */
    @Override
    public void hideAds() {
        bottomBannerContainer.setVisibility(View.GONE);
        topBannerContainer.setVisibility(View.GONE);
    }

    /**
     * Chooses the preview by the text after the last dot in the file name. "song.mp3" opens the
     * in-app music dialog. "clip.flv" goes to an external chooser. A name with no dot gives
     * lastIndexOf -1, so the whole name becomes the format and the full-screen player is used.
     */
    @Override
    public void showPreviewConvertedFile(Uri uri, String mediaType, File file) {
        String format = file.getName().substring(file.getName().lastIndexOf(".") + 1);

        if(format.equals("mp3")) {
            // An existing music preview found by tag is reused, so repeated taps do not open a
            // second dialog.
            FragmentManager fragmentManager = getSupportFragmentManager();
            musicPreviewDialogFragment =
                    (MusicPreviewDialogFragment) fragmentManager.findFragmentByTag(MusicPreviewDialogFragment.TAG);
            if (musicPreviewDialogFragment == null) {
                musicPreviewDialogFragment = MusicPreviewDialogFragment.newInstace(file.getAbsolutePath(),
                        file.getName());
                musicPreviewDialogFragment.show(fragmentManager, MusicPreviewDialogFragment.TAG);
            }
        }
        else if(format.equals("mpg") || format.equals("flv") || format.equals("avi")) {
            Uri videoURI = FileProvider.getUriForFile(this,
                    this.getApplicationContext().getPackageName() + ".provider", file);

            Intent intent = new Intent(Intent.ACTION_VIEW,videoURI);
            intent.setDataAndType(uri,"video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent,"Preview with"));
        }
        else {
            Intent intent = new Intent(this, VideoPreviewFullScreenActivity.class);
            // NEW_TASK starts the full-screen player in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString(PATH_KEY, file.getAbsolutePath());
            bundle.putString(TITLE_KEY, file.getName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Forwards the presenter's file list to the add-file dialog. If that dialog is not currently
     * shown, the data is dropped.
     */
    @Override
    public void populateConvertedFiles(List<Object> fileList) {
        AddFileToFolderDialog dialog = (AddFileToFolderDialog)
                FragmentHelper.getFragment(this, "AddFileToFolderDialog");

        if (dialog != null){
            dialog.populateConvertedFiles(fileList);
        }
    }

    /**
     * Callbacks from the add-file dialog. The presenter calls back here once the dialog has loaded
     * its list and again when the user finishes adding.
     */
    @Override
    public void onPopulatedConvertedFiles() {
        presenter.onPopulatedConvertedFiles();
    }

    @Override
    public void onFinishedAddFiles() {
        presenter.onFinishedAddFiles();
    }

    /**
     * Lets the presenter enable the add-file dialog's finish button while that dialog is shown.
     * Otherwise the call does nothing.
     */
    @Override
    public void enableAddFileFinishButton(boolean enable) {
        AddFileToFolderDialog dialog = (AddFileToFolderDialog)
                FragmentHelper.getFragment(this, "AddFileToFolderDialog");

        if (dialog != null){
            dialog.setEnableFinishButton(enable);
        }
    }

    /**
     * Shows the folder-level edit sheet, using the listener built once in onCreate.
     */
    @Override
    public void showEditFolder() {
        new BottomSheet.Builder(this, R.style.MyBottomSheetStyle)
                .setSheet(R.menu.menu_edit_folder)
                    .setListener(editFolderBottomSheetListener).create().show();
    }

    /**
     * Only DIALOG_RENAME_FOLDER_REQUEST gets the folder hint; every other id gets the file hint.
     * On OK, id 11 renames the selected file through the presenter, id 18 goes to
     * onFinishedRenameFolder, and any other id does nothing.
     */
    @Override
    public void showEnterName(int requestId, String oldName) {
        String message = "";
        if(requestId!=DIALOG_RENAME_FOLDER_REQUEST){
            message=getResources().getString(R.string.enter_file_name);
        } else {
            message=getResources().getString(R.string.enter_folder_name);
        }

        CustomDialog dialog = initCustomDialog(adsDelegate.getDialogs())
                .title(R.string.enter_output_name)
                .titleIconRes(R.drawable.ic_custom_rename)
                .inputHint(message)
                .positive(R.string.ok)
                .negative(R.string.cancel)
                .build(this);

        dialog.setButtonListener(button -> {
            switch (button){
                case POSITIVE:
                    break;
                case NEGATIVE:
                    InputMethodManager imm1 = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    break;
            }
        });

        // The keyboard is hidden on every input callback, before the button is checked, so
        // cancelling also closes it.
        dialog.setInputValueListener((button, name) -> {
            InputMethodManager imm1 = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm1.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);

            switch (button){
                case POSITIVE:
                    switch (requestId){
                        case DIALOG_RENAME_FILE_REQUEST:
                            presenter.onRenamed(name);
                            break;
                        case DIALOG_RENAME_FOLDER_REQUEST:
                            onFinishedRenameFolder(name);
                            break;
                    }
                break;
            }
        });

        /* We show the dialog */
        dialog.show(getSupportFragmentManager());

        /* We show the keyboard */
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * The first call opens the select-folder dialog in copy or move mode according to
     * isMovingOnFolderAction. While that dialog is already shown, for instance after entering a
     * subfolder in it, the presenter is asked to repopulate it instead.
     */
    @Override
    public void showSelectFolderForCopy(File folder, boolean isWholeFolder) {
        if (FragmentHelper.getFragment(this, "SelectFolderDialog") == null){
            SelectFolderDialog.newInstance(isWholeFolder,true, isMovingOnFolderAction).show(getSupportFragmentManager(), "SelectFolderDialog");
        }else{
            presenter.onPopulatedFolder(isWholeFolder);
        }
    }

    /**
     * The message is HTML-formatted. API 24 and above need the mode flag, while older versions
     * only offer the one-argument fromHtml.
     */
    @Override
    public void showConvertedFileExistsInAllFolder(String absolutePath) {
        String message = getString(R.string.exists_in_all_folder, absolutePath);

        Spanned htmlMessage = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlMessage = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
        } else {
            htmlMessage = Html.fromHtml(message);
        }

        DialogsUtils.INSTANCE.createDialog(this)
                .message(null, htmlMessage,null)
                .positiveButton(R.string.close, null, null)
                .show();
    }

    /**
     * Forwards the current location and its folder list to the select-folder dialog if it is
     * shown.
     */
    @Override
    public void populateFolder(String current, List<File> folderList) {
        SelectFolderDialog dialog = (SelectFolderDialog)
                FragmentHelper.getFragment(this, "SelectFolderDialog");

        if (dialog != null){
            dialog.populateFolders(current, folderList);
        }
    }

    /**
     * Lets the presenter enable the select-folder dialog's finish button while that dialog is
     * shown.
     */
    @Override
    public void enableSelectFolderFinishButton(boolean enable) {
        SelectFolderDialog dialog = (SelectFolderDialog)
                FragmentHelper.getFragment(this, "SelectFolderDialog");

        if (dialog != null){
            dialog.setEnableFinishButton(enable);
        }
    }

    /**
     * Single-item adapter edits used while a file is added, removed or changed. They avoid a full
     * reload through showConvertedFiles.
     */
    @Override
    public void addNewListItem(File file, boolean showProgress) {
        convertedFileAdapter.addItem(file, showProgress);
    }

    @Override
    public void deleteItemFromList() {
        convertedFileAdapter.removeItem();
    }

    @Override
    public void showFileNotFound() {
        DialogsUtils.INSTANCE.createDialog(this)
                .message(R.string.file_not_found, null, null)
                .positiveButton(R.string.close, null, null)
                .show();
    }

    /**
     * Below API 23 a plain file URI is shared. From API 23 on, the app's FileProvider authority,
     * package name plus ".provider", is used instead. The MIME type comes from the extension;
     * getMimeTypeFromExtension returns null for an unknown one, and the intent then has no type.
     */
    @Override
    public void showShareIntent(File convertedFile) {
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            uri = Uri.fromFile(convertedFile);
        } else {
            uri = FileProvider.getUriForFile(this,
                    this.getApplicationContext().getPackageName() + ".provider", convertedFile);
        }

        String extension = convertedFile.getName().substring(convertedFile.getName().lastIndexOf(".") + 1);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(type);

        startActivity(Intent.createChooser(intent, getResources().getText(R.string.share_to)));
    }

    @Override
    public void updateListItemView() {
        convertedFileAdapter.updateItem();
    }

    /**
     * Asks the media scanner to index the file so that media apps can see it.
     */
    @Override
    public void publishConvertedFile(Uri uri) {
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    @Override
    public void showNameIsTaken(String name) {
        // toString keeps the text of the HTML but drops its formatting, because the dialog's
        // message takes a plain string.
        Spanned fromHtml = Html.fromHtml(getResources().getString(R.string.name_is_taken_select_new_name, name));

        CustomDialog dialog = initCustomDialog(adsDelegate.getDialogs())
                .message(fromHtml.toString())
                .positive(R.string.ok)
                .build(this);

        // OK restarts the rename flow so the user can enter a different name.
        dialog.setButtonListener(button -> {
            switch (button){
                case POSITIVE:
                    presenter.onClickedRename();
                    break;
            }
        });

        dialog.show(getSupportFragmentManager());
    }

    /**
     * With fromFolder true, the third argument passes deleteFolderFromFolder through. It is true
     * when the delete came from showFolderMenu and false when it came from the edit-folder sheet.
     * File deletes always pass false for both flags.
     */
    @Override
    public void showDelete(String name, boolean fromFolder) {
        Spanned fromHtml = Html.fromHtml(getResources()
                .getString(R.string.will_be_deleted_from_history_and_folder, name));

        CustomDialog dialog = initCustomDialog(adsDelegate.getDialogs())
                .title(R.string.are_you_sure)
                .titleIconRes(R.drawable.ic_custom_delete)
                .message(fromHtml.toString())
                .positive(R.string.ok)
                .negative(R.string.cancel)
                .build(this);

        dialog.setButtonListener(button -> {
            switch (button){
                case POSITIVE:
                    if (fromFolder){
                        presenter.onDelete(null, true
                                , deleteFolderFromFolder);
                    }else{
                        presenter.onDelete(null, false
                                , false);
                    }
                    break;
            }
        });

        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void removeConvertedItemFromList(File file) {
        convertedFileAdapter.removeItem(file);
    }

    @Override
    public void showFileExistsOnPathDialog(String name, String path) {
        CharSequence fromHtml = Html.fromHtml(getResources().getString(R.string.file_already_exists_on_folder, name, path)).toString();

        initCustomDialog(adsDelegate.getDialogs())
                .message(fromHtml.toString())
                .positive(R.string.close)
                .build(this).show(getSupportFragmentManager());
    }

    /**
     * The menu resource is chosen by the presenter. The sheet shows an ad only for users who are
     * not premium.
     */
    @Override
    public void showCompletedConvertedFileMenu(int menuId) {
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        builder.setSheet(menuId);

        if (!mPremiumHelper.isUserPremium()) {
            builder.setAd(getString(R.string.bottom_sheet_id));
        }

        builder.setListener(new BottomSheetListener() {
            @Override
            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object object) {

            }

            @Override
            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem item, @Nullable Object object) {
                switch (item.getItemId()){
                    case R.id.menu_convert:
                        convertFile();
                        break;
                    case R.id.menu_share:
                        shareFile();
                        break;
                    case R.id.menu_rename:
                        renameFile();
                        break;
                    // Move sets only the move flag before asking the presenter. Copy goes through
                    // copyFileOnFolder, which clears it.
                    case R.id.menu_move_to_folder:
                        isMovingOnFolderAction = true;
                        presenter.onClickedMoveToFolder("", false, false);
                        break;
                    case R.id.menu_copy_to_folder:
                        copyFileOnFolder();
                        break;
                    case R.id.menu_preview:
                        previewFile();
                        break;
                    case R.id.menu_delete:
                        presenter.onClickedRemovedFromThisFolder(false);
                        break;
                }
            }

            @Override
            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object object, int i) {

            }
        }).show();
    }

    @Override
    public void previewFile() {
        presenter.onClickedPreview();
    }

    /**
     * Any input format chosen earlier is cleared before a new conversion of this file starts.
     */
    @Override
    public void convertFile() {
        presenter.clearSelectedInputFormat();
        presenter.onClickConvertConvertedFile();
    }

    @Override
    public void shareFile() {
        presenter.onClickedShare();
    }

    @Override
    public void renameFile() {
        presenter.onClickedRename();
    }

    /**
     * The move flag is cleared before the presenter call because showSelectFolderForCopy reads it.
     * The copy flag is read only by later dialog callbacks, so setting it after the call still
     * takes effect for them.
     */
    public void copyFileOnFolder(){
        isMovingOnFolderAction = false;
        presenter.onClickedCopyToFolder("", false, false);
        isCopingOnFolderAction = true;
    }

    /**
     * Adapter click callbacks. A file tap and a subfolder tap each go to their own presenter
     * handler.
     */
    @Override
    public void clickConvertedFile(File convertedFile) {
        presenter.onClickedConvertedFileItem(convertedFile);
    }

    @Override
    public void clickFolder(File folder) {
        presenter.onClickedFolder(folder);
    }

    /**
     * Shows the sheet for a folder item in the list, as opposed to the folder shown by this
     * screen. It sets the rename and delete flags true, so onFinishedRenameFolder and showDelete
     * report that origin to the presenter.
     */
    @Override
    public void showFolderMenu() {
        new BottomSheet.Builder(this, R.style.MyBottomSheetStyle)
                .setSheet(R.menu.menu_folder)
                .setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object object) {

                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem item, @Nullable Object object) {
                        switch (item.getItemId()){
                            case R.id.menu_open:
                                presenter.onClickedOpenFolder();
                                break;
                            case R.id.menu_add_files:
                                presenter.onClickedAddNewFiles();
                                break;
                            case R.id.menu_rename:
                                renameFolderFromFolder = true;
                                presenter.onClickedRenameFolder();
                                break;
                            case R.id.menu_move_to_other_folders:
                                isMovingOnFolderAction = true;
                                presenter.onClickedMoveToFolder("",false, true);
                                break;
                            case R.id.menu_copy_to_other_folders:
                                isCopingOnFolderAction = true;
                                isMovingOnFolderAction = false;
                                presenter.onClickedCopyToFolder("", false, true);
                                break;
                            case R.id.menu_delete:
                                deleteFolderFromFolder = true;
                                presenter.onClickedRemovedFromThisFolder(true);
                                break;
                        }
                    }

                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object object, int i) {

                    }
                }).create().show();
    }

    /**
     * Opens the subfolder as a new screen on top of this one. Backing out of it trims one segment
     * off the shared path in onBackPressed.
     */
    @Override
    public void openFolderSingleActivity(String folderPath) {
        start(this, folderPath);
    }

    /**
     * The flag stops the onResume that follows the premium screen from reloading the list.
     */
    @Override
    public void showPremium() {
        comeFromPremium = true;
        mPremiumHelper.openPremiumActivity(otherPlansPanelLauncher.newBuilder()
                .panelPremiumReason(PremiumPanelReason.OTHER)
                .build(this, null));
    }


    @Override
    public void dismissConversionPanelDialog(String actionText) {
        // The dialog is dismissed only if it is actually showing. When its ad has not loaded yet,
        // it is first marked cancelled. dismissAllowingStateLoss still works after the activity
        // has saved its state.
        if (dialogFragment != null
                && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
            if (!AlertDialogApps.getAdLoaded()) {
                AlertDialogApps.setCancelled();
            }
            dialogFragment.dismissAllowingStateLoss();
        }
        // An empty action text means no message. Any other text stays in an indefinite snackbar
        // until the user taps OK.
        if (!actionText.equals("")) {
            if (mainLayout != null) {
                final Snackbar snackbar = Snackbar.make(mainLayout, actionText, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(
                        getResources().getString(R.string.ok),
                        view -> snackbar.dismiss());
                snackbar.show();
            }
        }
    }

    /**
     * Progress updates are written into AlertDialogApps' static state, and onResume is then called
     * on the fragment to redraw it. Updates made while the dialog is not visible are dropped.
     */
    @Override
    public void setConversionDialogStatus(String status) {
        if (dialogFragment.isVisible()) {
            AlertDialogApps.setStatus(status);
            dialogFragment.onResume();
        }
    }

    @Override
    public void updateTextConverting(String state) {
        if (dialogFragment.isVisible()) {
            AlertDialogApps.setState(state);
            dialogFragment.onResume();
        }
    }

    @Override
    public void showPercentage(int percentage) {
        if (dialogFragment.isVisible()) {
            AlertDialogApps.showPercentage = percentage;
            dialogFragment.onResume();
        }
    }

    @Override
    public void showSomethingWentWrong() {
        initCustomDialog(adsDelegate.getDialogs())
                .titleIconRes(R.drawable.ic_info)
                .message(R.string.home_screen_something_went_wrong)
                .positive(R.string.close)
                .build(this).show(getSupportFragmentManager());
    }

    @Override
    public void showDialog(String title) {
        // The new fragment replaces any earlier reference, so later progress calls always target
        // the latest conversion dialog.
        dialogFragment = AlertDialogApps.newInstance(this, this, this, title);
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Unlike the other setters, this one does not call onResume, so no redraw is triggered here.
     */
    @Override
    public void setConversionDialogInputFormat(String inputFormat) {
        if (dialogFragment.isVisible()) {
            AlertDialogApps.setFileInputFormat(inputFormat);
        }
    }

    @Override
    public void setConversionDialogPercentage(int percentage) {
        if (dialogFragment.isVisible()) {
            AlertDialogApps.setPercentage(percentage);
            dialogFragment.onResume();
        }
    }

    @Override
    public void setCurrentFile(File outputFile) {
        presenter.setCurrentFile(outputFile);
    }

    @Override
    public void setConversionDialogFile(File file) {
        if (dialogFragment.isVisible()) {
            AlertDialogApps.setFile(file);
            dialogFragment.onResume();
        }
    }

    /**
     * Opens the picker for exactly one file with nothing preselected. The choice comes back
     * through onActivityResult to presenter.result.
     */
    @Override
    public void showFileSelectionList() {
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setSelectedFiles(new ArrayList<>())
                .pickFile(this);
    }


    /**
     * The dialog cannot be cancelled, and its only button opens the premium screen. The limit
     * shown in the message comes from PrefUtil.
     */
    @Override
    public void showConversionLimit() {
        CustomDialog dialog = initCustomDialog(adsDelegate.getDialogs())
                .title(R.string.application_name)
                .titleIconRes(R.mipmap.icon_launcher)
                .message(getResources().getString(R.string.conversion_over_limit,
                        PrefUtil.getConversionLimit()))
                .positive(R.string.ok)
                .cancelable(false)
                .build(this);

        dialog.setButtonListener(button -> {
            switch (button){
                case POSITIVE:
                    showPremium();
                    break;
            }
        });

        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void showNotEnoughStorage(long size) {
        // The byte count is turned into a human-readable size in the device's locale for the
        // message.
        String sizeFormatted = Formatter.formatFileSize(this, size);
        initCustomDialog(adsDelegate.getDialogs())
                .title(R.string.home_screen_insufficient_storage)

                .message(getString(R.string.home_screen_insufficient_storage_advise,
                        sizeFormatted))

                .positive(R.string.ok)
                .build(this).show(getSupportFragmentManager());
    }

    @Override
    public void showCheckNetwork() {
        initCustomDialog(adsDelegate.getDialogs())
                .titleIconRes(R.mipmap.icon_launcher)
                .message(R.string.please_check_internet)
                .positive(R.string.close)
                .build(this).show(getSupportFragmentManager());
    }

    /**
     * Reports free external storage in bytes for the presenter's storage checks.
     */
    @Override
    public long getAvailableStorage() {
        return new EasyMemoryMod(this).getAvailableExternalMemorySize();
    }

    @Override
    public void showNotSupportedFormat() {
        initCustomDialog(adsDelegate.getDialogs())
                .message(R.string.not_support_format)
                .positive(R.string.close)
                .build(this).show(getSupportFragmentManager());
    }

    /**
     * Without storage permission this only requests it, using request code 1, and returns without
     * showing the sheet. Item ids 1 to 7 are passed unchanged to
     * presenter.setConversionChoiceSheet.
     */
    @Override
    public void showConversionChoices(int formatID, int messageID) {

        if (!getGrantedWriteExternalPermission()){
            requestWriteExternalPermission(REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT);
            return;
        }

        // The title comes from messageID. The ad slot is added only for users who are not premium.
        BottomSheet.Builder bottomSheetBuilder = new BottomSheet.Builder(this, R.style.MyBottomSheetStyle);

        bottomSheetBuilder.setTitle(getString(messageID));

        if (!mPremiumHelper.isUserPremium()) {
            bottomSheetBuilder.setAd(getString(R.string.bottom_sheet_id));
        }

        // All six format items and the more-conversions item are added first. Exactly one item is
        // then removed below.
        BottomSheetMenu menu = new BottomSheetMenu(this);
        menu.add(Menu.NONE, FolderSinglePresenter.MENU_AVI_ID, Menu.NONE, R.string.avi_video).setIcon(R.drawable.ic_avi);
        menu.add(Menu.NONE, FolderSinglePresenter.MENU_FLV_ID, Menu.NONE, R.string.flv_video).setIcon(R.drawable.ic_flv);
        menu.add(Menu.NONE, FolderSinglePresenter.MENU_MP4_ID, Menu.NONE, R.string.mp4_video).setIcon(R.drawable.ic_mp4);
        menu.add(Menu.NONE, FolderSinglePresenter.MENU_MPG_ID, Menu.NONE, R.string.mpg_video).setIcon(R.drawable.ic_mpg);
        menu.add(Menu.NONE, FolderSinglePresenter.MENU_WMV_ID, Menu.NONE, R.string.wmv_video).setIcon(R.drawable.ic_wmv);
        menu.add(Menu.NONE, FolderSinglePresenter.MENU_MP3_ID, Menu.NONE, R.string.mp3_music).setIcon(R.drawable.ic_mp3);

        Drawable icon = ContextCompat.getDrawable(this, R.drawable.icon_more);
        menu.add(Menu.NONE, FolderSinglePresenter.MENU_MORE_CONVERSIONS, Menu.NONE, R.string.more_conversions_menu).setIcon(icon);

        // Only the AVI, FLV, MP4 and MPG ids remove their own item. Any other formatID, MP3 for
        // example, falls to the else branch, which removes WMV and keeps MP3 in the sheet.
        if(formatID == FolderSinglePresenter.MENU_AVI_ID){   // hide avi
            menu.removeItem(FolderSinglePresenter.MENU_AVI_ID);
        } else if(formatID == FolderSinglePresenter.MENU_FLV_ID){     // hide flv
            menu.removeItem(FolderSinglePresenter.MENU_FLV_ID);
        } else if(formatID == FolderSinglePresenter.MENU_MP4_ID){    // hide mp4
            menu.removeItem(FolderSinglePresenter.MENU_MP4_ID);
        } else if(formatID == FolderSinglePresenter.MENU_MPG_ID){    // hide mpg
            menu.removeItem(FolderSinglePresenter.MENU_MPG_ID);
        } else {            // hide wmv
            menu.removeItem(FolderSinglePresenter.MENU_WMV_ID);
        }

        bottomSheetBuilder.setMenu(menu);

        bottomSheetBuilder.setListener(new BottomSheetListener() {
            @Override
            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object object) {

            }

            @Override
            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem item, @Nullable Object object) {
                // The selected id, including MENU_MORE_CONVERSIONS, is handed straight to the
                // presenter, which decides what to do with it.
                presenter.setConversionChoiceSheet(item.getItemId());
            }

            @Override
            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object object, int i) {

            }
        });


        bottomSheetBuilder.create().show();
    }

    /**
     * Prompts for the conversion output name. On OK the typed name goes to
     * presenter.selectOutputName; the keyboard is hidden on every input callback.
     */
    @Override
    public void showEnterOutputName(String outputName) {
        CustomDialog dialog = initCustomDialog(adsDelegate.getDialogs())
                .title(R.string.enter_output_name)
                .titleIconRes(R.drawable.ic_custom_rename)
                .inputHint(getResources().getString(R.string.enter_output_name))
                .positive(R.string.ok)
                .negative(R.string.cancel)
                .build(this);

        dialog.setButtonListener(button -> {
            switch (button) {
                case POSITIVE:
                    break;
                case NEGATIVE:
                    InputMethodManager imm1 = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    break;
            }
        });

        dialog.setInputValueListener((button, name) -> {
            InputMethodManager imm1 = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            imm1.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);

            switch (button) {
                case POSITIVE:
                    presenter.selectOutputName(name);
                    break;
            }
        });

        /* We show the dialog */
        dialog.show(getSupportFragmentManager());

        /* We show the keyboard */
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void showMoreConversion() {
            // getActivity returns this activity, so the more-conversions screen is started from
            // here.
            MoreConversionActivity.startActivity(getActivity());
    }

    /**
     * Called by the select-folder dialog with true as the presenter's second argument. Copy is
     * checked before move, and when neither flag is set nothing happens.
     */
    @Override
    public void onBackFolder(String folderName, boolean isWholeFolder) {
        if (isCopingOnFolderAction){
            presenter.onClickedCopyToFolder(folderName, true, isWholeFolder);
        }else if (isMovingOnFolderAction){
            presenter.onClickedMoveToFolder(folderName, true, isWholeFolder);
        }
    }

    /**
     * The select-folder dialog reports that it has loaded its folder list, and the presenter
     * continues from there.
     */
    @Override
    public void onPopulatedFolders(boolean isWholeFolder) {
        presenter.onPopulatedFolder(isWholeFolder);
    }

    /**
     * Both action flags are cleared before the presenter finishes, so the next sheet choice starts
     * from a clean state.
     */
    @Override
    public void onFinishedSelectFolder(boolean isWholeFolder) {
        isCopingOnFolderAction = false;
        isMovingOnFolderAction = false;
        presenter.onFinishedSelectFolder(isWholeFolder);
    }

    @Override
    public void onPressedBackFromAddFiles() {
    }

    /**
     * Like onBackFolder, but passes false as the presenter's second argument for the folder the
     * user entered.
     */
    @Override
    public void enterFolder(String folderName, boolean isWholeFolder) {
        if (isCopingOnFolderAction){
            presenter.onClickedCopyToFolder(folderName, false, isWholeFolder);
        }else if (isMovingOnFolderAction){
            presenter.onClickedMoveToFolder(folderName, false, isWholeFolder);
        }
    }

    /**
     * The rename flag tells the presenter where the request came from. It is true from
     * showFolderMenu and false from the edit-folder sheet.
     */
    @Override
    public void onFinishedRenameFolder(String newName) {
        presenter.onFinishedRenameFolder(newName, renameFolderFromFolder);
    }

    /**
     * Add-file adapter callbacks. They keep the presenter's set of prepared paths in step with the
     * user's selection, and containsFile asks the presenter whether a path is already in that set.
     */
    @Override
    public void addConvertedFile(String path) {
        presenter.onAddedPreparedConvertedFileToFolder(path);
    }

    @Override
    public void removeConvertedFile(String path) {
        presenter.onRemovedPreparedConvertedFileToFolder(path);
    }

    @Override
    public boolean containsFile(String path) {
        return presenter.onContainsPreparedConverterFileOnFolder(path);
    }

    @Override
    public void cancelConversion() {
        presenter.cancelConversion();
    }

    /**
     * Every custom dialog uses the same style. The native ad provider is attached only when one is
     * given and the user is not premium.
     */
    private CustomDialog.Builder initCustomDialog(CustomDialog.ProvideNativeAdDelegateListener provider) {
        CustomDialog.Builder customDialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ);

        if (provider != null) {

            if (!mPremiumHelper.isUserPremium()) {
                customDialog.nativeAdDelegateProvider(provider);
            }
        }

        return customDialog;
    }

    /**
     * Gives the presenter this activity as an AppCompatActivity for calls that need one.
     */
    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

}
