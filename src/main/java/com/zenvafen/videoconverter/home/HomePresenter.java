/*
 * Drives the home screen: it takes a file from the picker, a share intent or the converted-file
 * list, works out its input format, shows the output-format sheet and name prompt, and then builds
 * and starts a ConversionProcess. The fields sourceFilePath, currentFile, selectedInputFormat and
 * selectedOutputFormat carry that flow between calls, so prepareUri must run before
 * selectOutputFormat, and selectOutputFormat before selectOutputName. It also handles the
 * converted-file menu, creating, renaming and deleting folders, and copying or moving a file or
 * folder, where currentFolderPathToMove tracks the folder browsed in the picker. Launch counters
 * decide which premium panel appears, and premium status switches ads on or off.
 */
package com.zenvafen.videoconverter.home;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.Helper;
import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.conversion.ConversionProcess;
import com.zenvafen.videoconverter.data.models.ConvertedFile;
import com.zenvafen.videoconverter.util.FileUtil;
import com.zenvafen.videoconverter.util.PrefUtil;

import droidninja.filepicker.FilePickerConst;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomePresenter implements HomeContract.Presenter {


    /**
     * The OTHER premium panel appears only when the launch-day count equals exactly 6; the check
     * is equality, not "at least".
     */
    private static final int DAYS_LIMIT = 6;
    /**
     * These numbers are used in three places: as format ids in prepareConversionProcess, as the
     * sheet id returned by getConversionChoiceSheetId, and as the choice id in
     * setConversionChoiceSheet. MENU_MOV_ID (8) has no case in setConversionChoiceSheet and falls
     * to its default branch.
     */
    public static final int MENU_GIF_ID = 0;
    public static final int MENU_AVI_ID = 1;
    public static final int MENU_FLV_ID = 2;
    public static final int MENU_MP4_ID = 3;
    public static final int MENU_MPG_ID = 4;
    public static final int MENU_WMV_ID = 5;
    public static final int MENU_MP3_ID = 6;
    public static final int MENU_MORE_CONVERSIONS = 7;
    public static final int MENU_MOV_ID = 8;
    public static final String DIALOG_EXIT_TAG = "DIALOG EXIT TAG";

    private Context context;

    private HomeContract.View homeView;

    /**
     * Holds the shared stream URI while storage permission is requested, and is set back to null
     * once the URI has been prepared.
     */
    private Uri incomingUri;
    /**
     * prepareUri opens and closes this stream only to test that the URI can be read.
     */
    private InputStream inputStream;
    private boolean launchingFromIntent;
    /**
     * The file or folder the next action applies to: the prepared source, the clicked converted
     * file, or the clicked folder. It is null after onClickAddNewFile and after a move whose
     * source delete succeeds.
     */
    private File currentFile;
    /**
     * The folder last clicked in the list. Folder menu actions use it, and getAvailableFolders
     * excludes it from destination lists.
     */
    private File currentFolder;
    /**
     * String form of the prepared URI; selectOutputFormat builds the suggested output name from
     * it.
     */
    private String sourceFilePath;
    private String selectedInputFormat;
    private String selectedOutputFormat;
    private String selectedOutputName;

    /**
     * Paths ticked in the add-files dialog. It is recreated only in onClickedAddNewFiles, so that
     * call must come before the add and remove callbacks.
     */
    private List<String> filesSelectedToAddFolder;

    /**
     * A new instance is made in each selectOutputName; onClickRetry and cancelConversion act on
     * the latest one.
     */
    private ConversionProcess conversionProcess;

    /**
     * True from the moment the format sheet is shown until an output name is entered.
     */
    private boolean showingSelectFormat;
    private boolean showingThank;
    /**
     * Set when the copy or move picker opens. isMovingFileAction makes workWithFile and
     * workWithFolder delete the sources; onFinishedSelectFolder clears both flags.
     */
    private boolean isMovingFileAction;
    private boolean isCopingFileAction;
    /**
     * Absolute path of the folder browsed in the destination picker. It starts at
     * FileUtil.defaultPath, grows by "/name" when a folder is entered and is cut at the last "/"
     * on back.
     */
    private String currentFolderPathToMove;
    /**
     * Destination path during a recursive folder copy. Each nested level appends "/name" and
     * removes it after its recursion returns.
     */
    private String pathVarToMoveFolder;

    /**
     * Paths from the "SELECTED_DOCS" extra; only the first one is prepared.
     */
    private ArrayList<String> docPaths = new ArrayList<>();
    private AppConfigServiceRxWrapper appConfigServiceRxWrapper;
    private PrefUtil prefUtil;
    private PremiumHelper mPremiumHelper;
    private FileUtil fileUtil;

    public void setContext(Context context) {
        this.context = context;
    }

    public ArrayList<String> getDocPaths() {
        return docPaths;
    }

    @Override
    public void clearSelectedInputFormat() {
        // The next prepareUri derives the input format again from the URI.
        this.selectedInputFormat = null;
    }

    /**
     * The presenter registers itself with the view through setPresenter here, so the view can call
     * back as soon as construction ends.
     */
    public HomePresenter(Context context, AppConfigServiceRxWrapper appConfigServiceRxWrapper, PrefUtil prefUtil, HomeContract.View view, PremiumHelper premiumHelper, FileUtil fileUtil) {
        this.context = context;
        this.appConfigServiceRxWrapper = appConfigServiceRxWrapper;
        this.prefUtil = prefUtil;

        this.homeView = view;
        homeView.setPresenter(this);
        this.mPremiumHelper = premiumHelper;
        this.fileUtil = fileUtil;

        showingThank = false;
    }

    @Override
    public void start() {
        // Lists the converted files first, then runs the launch-count and premium panel logic.
        getItems();

        AppLaunchCount.getInstance().getLaunchCount();
        initAppLaunch();
    }

    @Override
    public void onResume() {
        prefUtil.updateConversionUse(context);
        // Premium status is read on every resume, so a change since the last resume shows up in
        // the ads and the toolbar.
        setUiPremium(mPremiumHelper.isUserPremium());
    }

    /**
     * Premium users get ads hidden. Everyone else gets the native ads, the non-premium logo and an
     * animated go-premium button; startUpdateGoPremiumButton resets the button state before
     * starting it.
     */
    private void setUiPremium(boolean isPremium) {
        if (isPremium) {
            homeView.hideAds();
        } else {
            homeView.showBottomNativeAd();
            homeView.showNativeAdsHistory();
            homeView.showNonPremiumToolbarLogo();
            startUpdateGoPremiumButton();

        }
    }

    /**
     * Runs only when canUpdateAdvertisement allows it. The day and launch counters advance before
     * the premium check, so premium users are counted too. For others: the first init shows the
     * FIRST panel once and clears its flag. Otherwise, a day count of 6 while a panel is allowed
     * resets the days and shows OTHER; if a panel is allowed on any other day count, the
     * other-plans panel is shown once and the flag is cleared. For example, days=5 with a panel
     * allowed gives the other-plans panel.
     */
    private void initAppLaunch() {

        if (!AppLaunchCount.getInstance().canUpdateAdvertisement())
            return;

        AppLaunchCount.getInstance().increaseLaunchDay();
        AppLaunchCount.getInstance().increaseLaunchCount();

        if (mPremiumHelper.isUserPremium()) return;

        if (AppLaunchCount.getInstance().isFirstInit()) {
            AppLaunchCount.getInstance().setIsFirstInitKey(false);
            homeView.showFreeTrialPanel(PremiumPanelReason.FIRST);
        } else {
            if (AppLaunchCount.getInstance().getLaunchDaysCount() == DAYS_LIMIT
                    && AppLaunchCount.getInstance().canShowPanel()) {
                AppLaunchCount.getInstance().resetLaunchDays();
                homeView.showFreeTrialPanel(PremiumPanelReason.OTHER);
            } else if(AppLaunchCount.getInstance().canShowPanel() && !mPremiumHelper.isUserPremium()) {
                AppLaunchCount.getInstance().setCanShowPanelKey(false);
                homeView.showOtherPlansPanel();
            }
        }
    }

    @Override
    public void getItems() {
        // Lists FileUtil.defaultPath newest first. onPopulatedConvertedFiles lists the same folder
        // with true as the first flag instead.
        homeView.showConvertedFileList(fileUtil.sortNewestFirst(fileUtil.showAllDocuments(false, false, FileUtil.defaultPath)));

        if (!mPremiumHelper.isUserPremium())
            homeView.showNativeAdsHistory();

    }

    /**
     * Acts only on ACTION_SEND with an "application/" or "video/" type and a stream extra; every
     * other intent is ignored.
     */
    @Override
    public void handleIncomingIntent(Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();
        if (type == null) {
            Log.d("HomePresenter", "type == null");
            return;
        }

        if (type.startsWith("application/") || type.startsWith("video/")) {
            if (Intent.ACTION_SEND.equals(action)) {
                // incomingUri is assigned inside the condition. Without storage permission it stays
                // set while permission is requested with code 1.
                if ((incomingUri = intent.getParcelableExtra(Intent.EXTRA_STREAM)) != null) {
                    if (homeView.getGrantedWriteExternalPermission()) {
                        // As a picked file: a content URI is copied to a file first.
                        prepareConversionProcess(new Intent().setData(incomingUri));
                        launchingFromIntent = true;
                        // Clearing the action means the same Intent object no longer matches
                        // ACTION_SEND if it is passed in again.
                        intent.setAction("");
                        incomingUri = null;
                    } else {
                        homeView.requestWriteExternalPermission(HomeFragment.REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT);
                    }
                }
            }
        }
    }

    @Override
    public void onClickAddNewFile() {
        // Network is checked first, then the free-conversion quota unless the user is premium.
        // currentFile is cleared so a file from an earlier action is not reused.
        if (isNetworkAvailable()) {
            currentFile = null;
            if (prefUtil.isFreeConversionAvailable(context) || mPremiumHelper.isUserPremium()) {
                homeView.showFileSelectionList();
            } else {
                homeView.showConversionLimit();
            }
        } else {
            homeView.showCheckNetwork();
        }
    }

    @Override
    public void onGrantWritePermission() {
        // The default output folder is created only once write permission is granted.
        fileUtil.createDefaultFolder();
    }

    @Override
    public void result(int requestCode, int resultCode, Intent data) {
        // Only the file picker's results are handled. A cancelled result or a missing intent
        // does nothing.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC) {

            if (resultCode == Activity.RESULT_OK && data != null) {
                prepareConversionProcess(data);
            }
        } 
    }

    @Override
    public void prepareConversionProcess(Intent data) {
        // Three sources are tried in order: the "SELECTED_MORE" URI extra, the data string, and
        // the "SELECTED_DOCS" path list. For a "SELECTED_MORE" URI, the MIME type picks a format
        // id, which then picks the format string. For example, "video/quicktime" gives MENU_MOV_ID
        // and then "mov". A null or unlisted MIME type falls back to the extension of the URI.
        Uri selectedUri = data.getParcelableExtra("SELECTED_MORE");
        if(selectedUri!=null){
            // For a content URI the MIME type is read from the resolver before the URI is copied
            // to a file; a file URI is then built from the copy's path.
            if (selectedUri.toString().contains("content://")){
                try {
                    int format = -1;
                    // map the MIME type to a format id
                    String contentType = context.getContentResolver().getType(selectedUri);
                    if (contentType != null) {
                        switch (contentType) {
                            case "video/x-flv":
                                format = MENU_FLV_ID;
                                break;
                            case "video/flv":
                                format = MENU_FLV_ID;
                                break;
                            case "video/mp2p":
                                format = MENU_MPG_ID;
                                break;
                            case "video/x-msvideo":
                                format = MENU_AVI_ID;
                                break;
                            case "video/quicktime":
                                format = MENU_MOV_ID;
                                break;
                        }
                    }
                    switch (format) {
                        case MENU_FLV_ID:
                            selectedInputFormat = "flv";
                            break;
                        case MENU_AVI_ID:
                            selectedInputFormat = "avi";
                            break;
                        case MENU_MPG_ID:
                            selectedInputFormat = "mpg";
                            break;
                        case MENU_MOV_ID:
                            selectedInputFormat = "mov";
                            break;
                        default:
                            selectedInputFormat = fileUtil.getFileExtension(selectedUri);
                            break;
                    }
                    //convert content uri to file uri (from the absolute file path)
                    selectedUri = FilesUtil.contentToFile(selectedUri, context);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // getFileExtension can give null here. checkExtension calls equalsIgnoreCase on
                // its argument, so it must not receive null.
                if(selectedInputFormat!=null) {
                    checkExtension(selectedInputFormat);
                    prepareUri(Uri.fromFile(new File(selectedUri.getPath())));
                }
            }else {
                int format = -1;
                // map the MIME type to a format id
                String contentType = context.getContentResolver().getType(selectedUri);

                if (contentType != null) {
                    switch (contentType) {
                        case "video/x-flv":
                            format = MENU_FLV_ID;
                            break;
                        case "video/flv":
                            format = MENU_FLV_ID;
                            break;
                        case "video/mp2p":
                            format = MENU_MPG_ID;
                            break;
                        case "video/x-msvideo":
                            format = MENU_AVI_ID;
                            break;
                        case "video/quicktime":
                            format = MENU_MOV_ID;
                            break;
                    }
                }
                switch (format) {
                    case MENU_FLV_ID:
                        selectedInputFormat = "flv";
                        break;
                    case MENU_AVI_ID:
                        selectedInputFormat = "avi";
                        break;
                    case MENU_MPG_ID:
                        selectedInputFormat = "mpg";
                        break;
                    case MENU_MOV_ID:
                        selectedInputFormat = "mov";
                        break;
                    default:
                        selectedInputFormat = fileUtil.getFileExtension(selectedUri);
                        break;
                }
                checkExtension(selectedInputFormat);
                prepareUri(selectedUri);
            }
        } else {
            // docPaths is reset on every call so that a previous selection does not remain.
            docPaths = new ArrayList<>();
            String stringURl = data.getDataString();
            if (stringURl != null) {
                Uri uri = Uri.parse(stringURl);
                // A content URI is copied to a file first, and the extension is then taken from
                // the resulting URI.
                if (stringURl.contains("content://")) {
                    try {
                        uri = FilesUtil.contentToFile(uri, context);
                    } catch (IOException e) {
                        // A content URI that can't be copied to a file is not converted.
                        e.printStackTrace();
                        homeView.showNotSupportedFormat();
                        return;
                    }
                }
                selectedInputFormat = fileUtil.getFileExtension(uri);
                prepareUri(uri);
            } else if(data.getStringArrayListExtra("SELECTED_DOCS")!=null) {
                docPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                Uri uri = Uri.fromFile(new File(docPaths.get(0)));
                selectedInputFormat = fileUtil.getFileExtension(uri);
                prepareUri(uri);
            }
            else {
                homeView.showNotSupportedFormat();
            }
        }
    }

    /**
     * Lowercases the known extensions, for example "MP4" becomes "mp4". This matters because the
     * switches in getConversionChoiceSheetId and getConversionChoiceSheetTitle are case-sensitive.
     * An unknown string leaves selectedInputFormat as the caller set it.
     */
    private void checkExtension(String string) {
        if (string.equalsIgnoreCase("gif"))
            selectedInputFormat = "gif";
        else if (string.equalsIgnoreCase("avi"))
            selectedInputFormat = "avi";
        else if (string.equalsIgnoreCase("flv"))
            selectedInputFormat = "flv";
        else if (string.equalsIgnoreCase("mp4"))
            selectedInputFormat = "mp4";
        else if (string.equalsIgnoreCase("mpg"))
            selectedInputFormat = "mpg";
        else if (string.equalsIgnoreCase("wmv"))
            selectedInputFormat = "wmv";
        else if (string.equalsIgnoreCase("mp3"))
            selectedInputFormat = "mp3";
        else if (string.equalsIgnoreCase("mov"))
            selectedInputFormat = "mov";
    }

    @Override
    public void prepareUri(Uri selectedUri) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // Opened only to check that the file can be read; the conversion opens it again.
            inputStream = contentResolver.openInputStream(selectedUri);
            inputStream.close();
            sourceFilePath = selectedUri.toString();
            currentFile = new File(sourceFilePath);
            // The format is derived here only when it is null. A format left from an earlier file
            // would otherwise be reused, which is why clearSelectedInputFormat exists.
            if(selectedInputFormat == null)
                selectedInputFormat = fileUtil.getFileExtension(selectedUri);

            //init choice
            if (ConvertedFile.isFormatValid(selectedInputFormat)) {
                showingSelectFormat = true;
                homeView.showConversionChoices(getConversionChoiceSheetId(selectedInputFormat), getConversionChoiceSheetTitle(selectedInputFormat));
            } else {
                homeView.showNotSupportedFormat();
            }
        } catch (IOException e) {
            e.printStackTrace();
            homeView.showNotSupportedFormat();
        }
    }

    @Override
    public int getConversionChoiceSheetId(String extension) {

        int result = -1;

        switch (extension) {
            case "avi":
                result = MENU_AVI_ID;
                break;
            case "flv":
                result = MENU_FLV_ID;
                break;
            case "mp4":
                result = MENU_MP4_ID;
                break;
            case "mpg":
                result = MENU_MPG_ID;
                break;
            case "wmv":
                result = MENU_WMV_ID;
                break;
            case "mov":
                result = MENU_MOV_ID;
                break;
            case "gif":
            default:
                result = MENU_GIF_ID;
                break;
        }

        return result;
    }

    @Override
    public int getConversionChoiceSheetTitle(String extension) {
        int result = -1;

        switch (extension) {
            case "gif":
                result = R.string.convert_gif_to;
                break;
            case "avi":
                result = R.string.convert_avi_to;
                break;
            case "flv":
                result = R.string.convert_flv_to;
                break;
            case "mp4":
                result = R.string.convert_mp4_to;
                break;
            case "mpg":
                result = R.string.convert_mpg_to;
                break;
            case "wmv":
                result = R.string.convert_wmv_to;
                break;
            case "mov":
                result = R.string.convert_mov_to;
                break;
            default:
                result = R.string.convert;
                break;
        }

        return result;
    }

    @Override
    public void setConversionChoiceSheet(int id) {
        switch (id) {
            case MENU_GIF_ID:
                selectOutputFormat("gif");
                break;
            case MENU_AVI_ID:
                selectOutputFormat("avi");
                break;
            case MENU_FLV_ID:
                selectOutputFormat("flv");
                break;
            case MENU_MP4_ID:
                selectOutputFormat("mp4");
                break;
            case MENU_MPG_ID:
                selectOutputFormat("mpg");
                break;
            case MENU_WMV_ID:
                selectOutputFormat("wmv");
                break;
            case MENU_MP3_ID:
                selectOutputFormat("mp3");
                break;
            case MENU_MORE_CONVERSIONS:
                selectMoreConversions();
                break;
            default:
                break;
        }
    }

    @Override
    public void selectOutputFormat(String format) {
        selectedOutputFormat = format;
        File file = new File(sourceFilePath);
        String name = file.getName();
        name = name.replace("." + selectedInputFormat, "");
        //input name for converted file
        homeView.showEnterOutputName(name);
    }

    @Override
    public void selectOutputName(String name) {
        showingSelectFormat = false;
        selectedOutputName = name;
        // create and start the conversion process
        conversionProcess = new ConversionProcess(
                context,
                homeView,
                prefUtil,
                appConfigServiceRxWrapper,
                currentFile,
                FileUtil.defaultPath,
                selectedInputFormat,
                selectedOutputFormat,
                selectedOutputName,
                mPremiumHelper.isUserPremium()
        );

        conversionProcess.processAdvertisementBeforeStartConversion();
        
        conversionProcess.startConversion();
    }

    @Override
    public void onClickConvertedFile(File file) {
        currentFile = file;
        homeView.showCompletedConvertedFileMenu(R.menu.menu_converted_file);
    }

    @Override
    public void onClickPreviewConvertedFile() {
        // The listed file may no longer exist on disk, so existence is checked before the preview.
        if (currentFile.exists())
            homeView.showPreviewConvertedFile(currentFile);
        else
            homeView.showFileNotFound();
    }

    /**
     * Below API 23 a plain file URI is shared. From API 23 a FileProvider URI with the authority
     * "<package>.provider" is used, which has to match a provider declared in the manifest.
     */
    @Override
    public void onClickShareConvertedFile(Context context) {

        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            uri = Uri.fromFile(currentFile);
        } else {
            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", currentFile);
        }

        // The MIME type comes from the text after the last dot, for example "clip.mp4" gives
        // "video/mp4". A name without a dot gives lastIndexOf -1 + 1 = 0, so the whole name is
        // used as the extension.
        String format = MimeTypeMap.getSingleton().getMimeTypeFromExtension(currentFile.getName().substring(currentFile.getName().lastIndexOf(".") + 1));
        homeView.showShareConvertedFile(uri, format);
    }

    @Override
    public void onClickRenameConvertedFile() {
        homeView.showRename(currentFile.getName(), false);
    }

    @Override
    public void onClickConvertConvertedFile() {
        // Converting a finished file again obeys the same quota as adding a new one.
        if (prefUtil.isFreeConversionAvailable(context) || mPremiumHelper.isUserPremium()) {
            prepareUri(Uri.fromFile(currentFile));
        } else {
            homeView.showConversionLimit();
        }

    }

    @Override
    public void setCurrentFile(File file) {
        this.currentFile = file;
    }

    /**
     * The new name keeps the old extension; for example, "clip.mp4" renamed to "movie" is checked
     * as defaultPath/movie.mp4. The name check looks in defaultPath, while the rename itself uses
     * currentFile's parent folder.
     */
    @Override
    public void renameConvertedFile(String name) {
        File file = new File(FileUtil.defaultPath + "/" + name + currentFile.getName().substring(currentFile.getName().lastIndexOf(".")));

        if (file.exists()) {
            homeView.showNameIsTaken(name);
        } else {
            fileUtil.renameFile(
                    currentFile,
                    name,
                    currentFile.getAbsolutePath().substring(
                            0, currentFile.getAbsolutePath().lastIndexOf("/")
                    ), currentFile.getName().substring(currentFile.getName().lastIndexOf("."))
            );
            getItems();
        }
    }

    @Override
    public void onClickDeleteConvertedFile() {
        homeView.showDelete(currentFile.getName(), false);
    }

    /**
     * Runs only on confirmation. The list item is removed even when the file was missing or the
     * delete failed.
     */
    @Override
    public void deletedConvertedFile(boolean delete) {
        if (delete) {
            final File file = currentFile;
            if (file != null && file.exists()) {
                if (file.delete()) {
                    Log.d("delete", file.getAbsolutePath());
                }
            }
            homeView.removeListItem(currentFile);
        }
    }

    @Override
    public void onClickRetry() {
        // A retry reruns the last process with its original settings.
        if (!isNetworkAvailable()) 
            homeView.showCheckNetwork(); 
        else 
            conversionProcess.startConversion(); 
    }

    @Override
    public void onClickSetting() {
        homeView.showSettingActivity();
    }

    @Override
    public boolean isNetworkAvailable() {
        // A non-null active NetworkInfo is enough; whether it is connected is not checked.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    @Override
    public void onClickBack() {
        homeView.finish();
    }

    @Override
    public void onClickRate() {
        homeView.showRate();
    }

    @Override
    public void onClickPDFConverter() {
        // Opens the app with the package named in the string if it is installed, and otherwise its
        // store page. Both calls cast context to Activity, so context must be an Activity.
        if (Helper.isAppInstalled(context, "com.zenvafen.pdfconverter")) { 
            Helper.launchApp((Activity) context, "com.zenvafen.pdfconverter"); 
        } else { 
            Helper.showPlayStoreForApp((Activity) context, "com.zenvafen.pdfconverter"); 
        } 
    }

    @Override
    public void selectMoreConversions() {
        homeView.showMoreConversions();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onUpdateGoPremiumButton() {
        homeView.updateGoPremiumButton();
    }

    @Override
    public void startUpdateGoPremiumButton() {
        homeView.resetGoPremiumState();
        homeView.startUpdateGoPremiumButton();
    }

    @Override
    public void stopUpdateGoPremiumButton() {
        // The button animation is started only for non-premium users in setUiPremium, so only they
        // need it stopped.
        if (!mPremiumHelper.isUserPremium()) {
            homeView.resetGoPremiumState();
            homeView.stopUpdateGoPremiumButton();
        }
    }

    //Select Folder work

    @Override
    public void onClickedCreateNewFolder() {
        homeView.showCreateFolder();
    }

    @Override
    public void onPopulatedFolders(boolean isFolder) {

        List<File> documents = getAvailableFolders(currentFolderPathToMove, isFolder);

        File[] availableFiles = new File(currentFolderPathToMove).listFiles();
        List<File> files = Arrays.asList(availableFiles);

        homeView.enableFinishButton(!files.contains(currentFile));
        homeView.populateFolder(currentFolderPathToMove, documents);
    }

    /**
     * Names without a dot are treated as folders. With isFolder, only folders are listed, and
     * currentFolder is excluded so a folder cannot be chosen as its own destination.
     */
    private List<File> getAvailableFolders(String currentFolderPathToMove, boolean isFolder) {
        // Without isFolder, every entry returned for the path is listed.
        List<?> allDocuments = fileUtil.showAllDocuments(false, true, currentFolderPathToMove);
        List<File> documents = new ArrayList<>();
        for (File file : (List<File>) allDocuments) {
            if (isFolder) {
                if (!file.getName().contains(".") && !file.equals(currentFolder)) {
                    documents.add(file);
                }
            } else {
                documents.add(file);
            }
        }
        return documents;
    }

    @Override
    public void onFinishedSelectFolder(boolean isFolder) {
        homeView.finishSelectedFolder();

        File[] availableFiles = new File(currentFolderPathToMove).listFiles();
        List<File> files = Arrays.asList(availableFiles);

        if (!files.contains(currentFile)) {
            if (!isFolder) {
                workWithFile();
                int message = isMovingFileAction ? R.string.file_moved : R.string.file_copied;
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            } else {
                workWithFolder(null);
                getItems();
                int message = isMovingFileAction ? R.string.folder_moved : R.string.folder_copied;
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        } else {
            // The dialog shows the last path segment, for example ".../Saved/Trips" shows "Trips".
            homeView.showFileExistsOnPathDialog(currentFile.getName(), currentFolderPathToMove.substring(currentFolderPathToMove.lastIndexOf("/") + 1));
        }

        isCopingFileAction = false;
        isMovingFileAction = false;
    }


    /**
     * Copies the file into the browsed folder, then deletes the source only for a move.
     * currentFile becomes null only when that delete succeeds.
     */
    private void workWithFile() {
        fileUtil.addFileToFolder(currentFile, currentFolderPathToMove);

        if (isMovingFileAction) {
            if (currentFile.delete()) {
                currentFile = null;
            }
        }

        getItems();
    }

    /**
     * A null argument marks the top-level call, whose destination is the browsed folder plus "/"
     * plus currentFolder's name. For example, moving "Trips" into defaultPath/Saved gives
     * defaultPath/Saved/Trips. For a move, each entry is deleted after it is copied and the folder
     * is deleted last. Nested calls empty the subfolders first, so File.delete can succeed on
     * them.
     */
    private void workWithFolder(String folderToMove) {
        File folder;
        if (folderToMove == null) {
            folder = currentFolder;
            pathVarToMoveFolder = currentFolderPathToMove;
            pathVarToMoveFolder += "/" + folder.getName();
        } else {
            folder = new File(folderToMove);
        }
        File createdDirs = new File(pathVarToMoveFolder);
        if (!createdDirs.exists()) {
            createdDirs.mkdirs();
        }


        File[] availableFiles = folder.listFiles();
        List<File> files = Arrays.asList(availableFiles);

        for (File file : files) {

            if (file.isDirectory()) {
                // Appending before the recursion and cutting at the last "/" afterwards returns
                // the path to this level. For example, .../Trips/Day1 goes back to .../Trips.
                pathVarToMoveFolder += "/" + file.getName();

                File newFolder = new File(pathVarToMoveFolder);
                if (!newFolder.exists()) {
                    newFolder.mkdirs();
                }
                workWithFolder(file.getAbsolutePath());
                pathVarToMoveFolder = pathVarToMoveFolder.substring(0, pathVarToMoveFolder.lastIndexOf("/"));
            } else {
                fileUtil.addFileToFolder(file, pathVarToMoveFolder);
            }

            if (isMovingFileAction) {
                file.delete();
            }
        }

        if (isMovingFileAction) {
            folder.delete();
        }


    }

    //select folder
    @Override
    public void onClickedCopyToFolder(String folderName, boolean isBackAction, boolean isFolder) {
        // An empty folderName opens the picker at defaultPath. A name with no back action enters
        // that folder, and a back action goes up one level.
        if (folderName.equals(""))  {
            isCopingFileAction = true;
            // A move cancelled in the picker leaves its flag set; a copy must not delete.
            isMovingFileAction = false;
            currentFolderPathToMove = FileUtil.defaultPath;
        } else if (!isBackAction) {
            currentFolderPathToMove = currentFolderPathToMove.concat("/").concat(folderName);
        } else {
            currentFolderPathToMove = currentFolderPathToMove.substring(0, currentFolderPathToMove.lastIndexOf("/"));
        }

        List<File> documents = getAvailableFolders(currentFolderPathToMove, isFolder);

        if (folderName.equals("")) {
            if (!documents.isEmpty()) {
                homeView.showSelectFolder(currentFile, isFolder);
            } else {
                // On first opening with no possible destination, the message names the folder when
                // moving a folder and the file otherwise.
                homeView.showConvertedFileExistsInAllFolder(isFolder ? currentFolder.getName() : currentFile.getName());
            }
        } else {
            homeView.showSelectFolder(currentFile, isFolder);
        }
    }

    @Override
    public void onClickedMoveToFolder(String folderName, boolean isBackAction, boolean isFolder) {
        if (folderName.equals(""))  {
            isMovingFileAction = true;
            currentFolderPathToMove = FileUtil.defaultPath;
        } else if (!isBackAction) {
            currentFolderPathToMove = currentFolderPathToMove.concat("/").concat(folderName);
        } else {
            currentFolderPathToMove = currentFolderPathToMove.substring(0, currentFolderPathToMove.lastIndexOf("/"));
        }
        List<File> documents = getAvailableFolders(currentFolderPathToMove, isFolder);

        if (folderName.equals("")) {
            if (!documents.isEmpty()) {
                homeView.showSelectFolder(currentFile, isFolder);
            } else {
                homeView.showConvertedFileExistsInAllFolder(isFolder ? currentFolder.getName() : currentFile.getName());
            }

        } else {
            homeView.showSelectFolder(currentFile, isFolder);
        }

    }

    @Override
    public void onFinishedCreateFolder(String name) {
        File file = new File(FileUtil.defaultPath + "/" + name);
        if (file.exists()) {
            homeView.showNameIsTakenFolder(name);
        } else {
            file.mkdirs();
            homeView.addNewListItem(file, false);
        }
    }

    //Single folder work

    @Override
    public void onClickedFolder(File folder) {
        // currentFile is set too, so the copy and move actions that read currentFile act on this
        // folder.
        currentFolder = folder;
        currentFile = folder;
        homeView.showFolderMenu();
    }

    @Override
    public void onPopulateFolders(boolean isFolder) {
        List<File> documents = getAvailableFolders(currentFolderPathToMove, isFolder);

        File[] availableFiles = new File(currentFolderPathToMove).listFiles();
        List<File> files = Arrays.asList(availableFiles);

        homeView.enableFinishButton(!containsOnFolder(files));
        homeView.populateFolder(currentFolderPathToMove, documents);
    }

    private boolean containsOnFolder(List<File> files) {
        for (File file : files) {
            if (currentFile.getName().equals(file.getName()))
                return true;
        }
        return false;
    }

    @Override
    public void onClickedOpenFolder() {
        // The static FileUtil.currentPath is set before the folder screen opens.
        FileUtil.currentPath = currentFolder.getAbsolutePath();
        homeView.openFolderSingleActivity(currentFolder.getAbsolutePath());
    }

    @Override
    public void onClickedAddNewFiles() {
        filesSelectedToAddFolder = new ArrayList<>();
        List<?> documents = fileUtil.showAllDocuments(true, false, currentFolder.getAbsolutePath().substring(0, currentFolder.getAbsolutePath().lastIndexOf("/")));

        if (!documents.isEmpty()) {
            homeView.showAddNewFile(currentFolder.getName());
        } else {
            homeView.showNoConvertedFiles();
        }

    }

    @Override
    public void onClickedRenameFolder() {
        homeView.showRename(currentFolder.getName(), true);
    }

    @Override
    public void onFinishRenameFolder(String name) {
        // Passes null as the extension, since folders have none; the parent path is cut at the
        // last "/".
        fileUtil.renameFile(
                currentFolder,
                name,
                currentFolder.getAbsolutePath().substring(
                        0, currentFolder.getAbsolutePath().lastIndexOf("/")
                ), null
        );
        getItems();
    }

    @Override
    public void onClickedDeleteFolder() {
        homeView.showDelete(currentFolder.getName(), true);
    }

    /**
     * Recursive. Subfolders are emptied first, because File.delete fails on non-empty
     * directories. The list item is removed before the folder itself is deleted.
     */
    @Override
    public void onDeleteFolder(String folderPath) {
        List<File> files;
        if (folderPath == null) {
            files = Arrays.asList(currentFolder.listFiles());
        } else {
            files = Arrays.asList(new File(folderPath).listFiles());
        }
        for (File file : files) {
            if (file.isDirectory()) {
                onDeleteFolder(file.getAbsolutePath());
            }
            file.delete();
        }
        // A nested call only empties its folder; the loop of its caller deletes it.
        if (folderPath != null) return;
        homeView.removeListItem(currentFolder);
        currentFolder.delete();
        Toast.makeText(context, R.string.folder_deleted, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPopulatedConvertedFiles() {
        homeView.populateConvertedFiles(fileUtil.sortNewestFirst(
                fileUtil.showAllDocuments(true, false, FileUtil.defaultPath)
        ));
    }

    @Override
    public void onFinishedAddFileToFolder() {
        // Adds the ticked paths to currentFolder and then refreshes the list.
        fileUtil.addFilesToFolder(filesSelectedToAddFolder, currentFolder);
        getItems();
    }

    @Override
    public void onAddedConvertedFileToFolder(String filePath) {
        filesSelectedToAddFolder.add(filePath);
        // Any addition enables finish; removing a path never disables it again.
        homeView.enableAddFileFinishButton(true);
    }

    @Override
    public void onRemovedConvertedFileToFolder(String filePath) {
        // List.remove(Object) removes only the first matching path, so a path added twice stays
        // selected once.
        filesSelectedToAddFolder.remove(filePath);
    }

    @Override
    public boolean onContainsConvertedFileOnFolder(String filePath) {
        return filesSelectedToAddFolder.contains(filePath);
    }

    @Override
    public void enterFolder(String name, boolean isFolder) {
        homeView.enterFolder(name, isFolder);
    }

    @Override
    public void backFolder(String path, boolean isFolder) {
        homeView.backFolder(path, isFolder);
    }

    @Override
    public void cancelConversion() {
        // Does nothing if no conversion has been started yet.
        if (conversionProcess != null) {
            conversionProcess.setProcessCanceled();
        }
    }
}
