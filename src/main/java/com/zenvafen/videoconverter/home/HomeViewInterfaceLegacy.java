/*
 * Lists what the home screen view must offer its presenter. This covers showing dialogs and
 * messages, filling the converted-file and folder lists, moving between folders, reporting
 * conversion progress, showing or hiding ads and premium panels, and requesting storage
 * permission. Apart from getGrantedWriteExternalPermission and getFragmentActivity, every method
 * returns void. The presenter gives commands and gets state back only through those two calls or
 * through its own interface.
 */
package com.zenvafen.videoconverter.home;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.sellevex.premium.model.PremiumPanelReason;

import java.io.File;
import java.util.List;

public interface HomeViewInterfaceLegacy {
    void finish();

    void showNameIsTaken(String name);

    void showNameIsTakenFolder(String name);

    void showSomethingWentWrong();

    void showCheckNetwork();

    void showFreeTrialPanel(PremiumPanelReason reason);

    void showOtherPlansPanel();

    void showPremium();

    void enableAddFileFinishButton(boolean enabled);

    void showAddNewFile(String path);

    void showEnterOutputName(String defaultName);

    void setCurrentFile(File file);

    void updateTextConverting(String text);

    void showMoreConversions();

    void showFileExistsOnPathDialog(String fileName, String path);

    /**
     * Both list methods take List<Object>, so one list may hold items of different types.
     * Implementations must check each element's type before using it.
     */
    void showConvertedFileList(List<Object> items);

    void populateConvertedFiles(List<Object> items);

    void populateFolder(String path, List<File> folders);

    void showConvertedFileExistsInAllFolder(String fileName);

    void enableFinishButton(boolean enabled);

    void enterFolder(String path, boolean isFolder);

    void clickConvertedFile(File file);

    void showSelectFolder(File file, boolean isFolder);

    void finishSelectedFolder();

    void removeListItem(File file);

    void backFolder(String path, boolean isFolder);

    void openFolderSingleActivity(String path);

    void showCompletedConvertedFileMenu(int menuResId);

    void showPercentage(int percentage);

    /**
     * The request code identifies this permission request. getGrantedWriteExternalPermission is
     * the synchronous way to read the current grant state.
     */
    void requestWriteExternalPermission(int requestCode);

    boolean getGrantedWriteExternalPermission();

    void updateGoPremiumButton();

    void showNoConvertedFiles();

    /**
     * Closes the conversion panel and passes a message string along with the dismissal.
     */
    void dismissConversionPanelDialog(String message);

    void hideAds();

    void showBottomNativeAd();

    void showNativeAdsHistory();

    void showRate();

    void clickFolder(File folder);

    void showConversionChoices(int sheetId, int titleId);

    void showSettingActivity();

    void showRename(String name, boolean isFolder);

    void showCreateFolder();

    void showDelete(String name, boolean isFolder);

    void showFolderMenu();

    void showMoreAppsActivity();

    void showDialog(String selectedOutputFormat);

    void startUpdateGoPremiumButton();

    void stopUpdateGoPremiumButton();

    void resetGoPremiumState();

    void showConversionLimit();

    /**
     * The file, input format, status and percentage setters each update one part of the conversion
     * dialog. They can be called independently as a conversion progresses.
     */
    void setConversionDialogFile(File file);

    void setConversionDialogInputFormat(String inputFormat);

    void setConversionDialogStatus(String status);

    void showPreviewConvertedFile(File file);

    void showShareConvertedFile(Uri uri, String mimeType);

    void showFileSelectionList();

    void showNonPremiumToolbarLogo();

    void showFileNotFound();

    void setConversionDialogPercentage(int percentage);

    /**
     * Gives the presenter the hosting FragmentActivity for work that needs an activity or context;
     * the return value may be absent if the view is detached.
     */
    FragmentActivity getFragmentActivity();

    void showNotSupportedFormat();
}
