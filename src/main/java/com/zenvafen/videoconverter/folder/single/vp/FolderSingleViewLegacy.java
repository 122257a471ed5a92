package com.zenvafen.videoconverter.folder.single.vp;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.io.File;
import java.util.List;

/**
 * Contract the presenter uses to drive the single-folder screen. Most calls change views, so
 * Android requires them on the main thread; getAvailableStorage and getActivity only return
 * values.
 */
public interface FolderSingleViewLegacy extends MvpView {
    AppCompatActivity getActivity();
    void showAddNewFile(String status);
    long getAvailableStorage();
    void showNotEnoughStorage(long fileSize);
    void showMoreConversion();
    void showSelectFolderForCopy(File file, boolean isCopy);
    void enableAddFileFinishButton(boolean enable);
    void addNewListItem(File newRecyclerActive, boolean isEnabled);
    void showShareIntent(File finalOutputDirectory);
    void updateTextConverting(String state);
    void setConversionDialogInputFormat(String input);
    void setConversionDialogFile(File file);
    void setCurrentFile(File file);
    void publishConvertedFile(Uri convertedFileUri);
    void showPreviewConvertedFile(Uri convertedFileUri, String title, File file);
    void showCompletedConvertedFileMenu(int pos);
    void showNativeAds();
    void hideAds();
    void showBannerAds();
    void showConversionLimit();
    void showPremium();
    void setConversionDialogStatus(String converting);
    void setConversionDialogPercentage(int i);
    void dismissConversionPanelDialog(String input);
    void showConversionChoices(int res, int action);
    void showPercentage(int percentage);
    void showFileSelectionList();
    void finishActivity();
    void populateFolder(String pathFile, List<File> files);
    void deleteItemFromList();
    /**
     * fromConverted tells the view whether the path came from the converted-files list or the
     * folder list.
     */
    void showDelete(final String filePath, boolean fromConverted);
    void showFolderMenu();
    void showEditFolder();
    void enableSelectFolderFinishButton(boolean active);
    void onFinishedRenameFolder(String name);
    void showFileNotFound();
    void clickFolder(final File openedFile);
    /**
     * Items are typed as Object, so an implementation has to check each element's type before
     * casting it.
     */
    void populateConvertedFiles(List<Object> list);
    /**
     * Takes the same untyped list as populateConvertedFiles, with the same need to check types.
     */
    void showConvertedFiles(List<Object> list);
    void clickConvertedFile(File openedFile);
    void showConvertedFileExistsInAllFolder(String outputFileName);
    void showFileExistsOnPathDialog(String outputFileNameExist, String outputFileName);
    void showEnterOutputName(String inputFileName);
    void showEnterName(int noFileInput, String inputFileName);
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
