/*
 * Declares, as a Mosby MvpView, every call the single-folder screen must answer: listing and
 * refreshing files and converted files, running the conversion dialog, checking storage, showing
 * ads or the premium offer, and opening the rename, delete, copy, share and preview dialogs. Each
 * method only states what the screen shows or does. The code that decides when to call them, and
 * in what order, lives with whatever drives this view.
 */
package com.zenvafen.videoconverter.folder.single.vp;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.io.File;
import java.util.List;

public interface FolderSingleViewLegacy extends MvpView {
    AppCompatActivity getActivity();
    void showAddNewFile(String folderName);
    /**
     * Returns the free storage that the caller compares with a file size before it calls
     * showNotEnoughStorage with that size.
     */
    long getAvailableStorage();
    void showNotEnoughStorage(long fileSize);
    void showMoreConversion();
    void showSelectFolderForCopy(File file, boolean isWholeFolder);
    void enableAddFileFinishButton(boolean enable);
    void addNewListItem(File file, boolean showProgress);
    void showShareIntent(File convertedFile);
    /**
     * The three calls that follow feed the conversion dialog with its status text, the input
     * format and the file being converted.
     */
    void updateTextConverting(String state);
    void setConversionDialogInputFormat(String inputFormat);
    void setConversionDialogFile(File file);
    void setCurrentFile(File file);
    void publishConvertedFile(Uri convertedFileUri);
    void showPreviewConvertedFile(Uri convertedFileUri, String mediaType, File file);
    void showCompletedConvertedFileMenu(int menuId);
    void showNativeAds();
    void hideAds();
    void showBannerAds();
    void showConversionLimit();
    void showPremium();
    void setConversionDialogStatus(String status);
    void setConversionDialogPercentage(int percentage);
    void dismissConversionPanelDialog(String actionText);
    void showConversionChoices(int formatID, int messageID);
    void showPercentage(int percentage);
    void showFileSelectionList();
    void finishActivity();
    void populateFolder(String pathFile, List<File> files);
    void deleteItemFromList();
    /**
     * fromFolder is true when a whole folder is to be deleted, false for a single file.
     */
    void showDelete(final String name, boolean fromFolder);
    void showFolderMenu();
    void showEditFolder();
    void enableSelectFolderFinishButton(boolean active);
    void onFinishedRenameFolder(String name);
    void showFileNotFound();
    void clickFolder(final File openedFile);
    /**
     * The list is typed as Object, so callers can mix element types; implementations must check
     * each element's type before using it.
     */
    void populateConvertedFiles(List<Object> list);
    void showConvertedFiles(List<Object> list);
    void clickConvertedFile(File openedFile);
    void showConvertedFileExistsInAllFolder(String outputFileName);
    void showFileExistsOnPathDialog(String outputFileNameExist, String folderName);
    void showEnterOutputName(String inputFileName);
    /**
     * requestId tells the implementation which rename flow the entered name belongs to.
     */
    void showEnterName(int requestId, String oldName);
    void showNameIsTaken(String outputFileName);
    void removeConvertedItemFromList(File itemSelected);
    void showNotSupportedFormat();
    void showSomethingWentWrong();
    void showCheckNetwork();
    void setTitleName(String folder);
    void showNoConvertedFiles();
    void showDialog(String message);
    void openFolderSingleActivity(String absolutePath);
}
