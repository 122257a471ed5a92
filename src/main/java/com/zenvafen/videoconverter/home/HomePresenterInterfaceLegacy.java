/*
 * Declares every action the home screen's presenter must handle on top of BasePresenter. These
 * include lifecycle hooks, folder create, rename, delete and navigation, copying or moving
 * converted files between folders, and choosing input and output formats. Also covered are
 * per-file actions on converted files, the premium button refresh cycle, and network and
 * permission checks. The presenter answers through HomeViewInterfaceLegacy, which declares several
 * of the same names, such as enterFolder, backFolder and the go-premium start and stop pair.
 */
package com.zenvafen.videoconverter.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenvafen.videoconverter.BasePresenter;

import java.io.File;

public interface HomePresenterInterfaceLegacy extends BasePresenter {
    /**
     * Takes the same three values as an activity result: request code, result code and the
     * returned Intent, which may be null.
     */
    void result(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onClickedCreateNewFolder();

    void onFinishedCreateFolder(String folderName);

    void onPopulatedFolders(boolean isFolder);

    void onClickAddNewFile();

    void onClickedAddNewFiles();

    void onFinishedAddFileToFolder();

    void onClickedFolder(File folder);

    void onPopulatedConvertedFiles();

    void onFinishedSelectFolder(boolean isFolder);

    void onRemovedConvertedFileToFolder(String filePath);

    void backFolder(String path, boolean isFolder);

    void enterFolder(String path, boolean isFolder);

    void onAddedConvertedFileToFolder(String filePath);

    /**
     * The copy and move actions take the same three arguments. isBackAction and isFolder let one
     * method serve both a back step and a move into a folder or file list.
     */
    void onClickedCopyToFolder(String folderName, boolean isBackAction, boolean isFolder);

    void onClickedMoveToFolder(String folderName, boolean isBackAction, boolean isFolder);

    void onClickedRenameFolder();

    void onFinishRenameFolder(String newName);

    void onClickConvertedFile(File file);

    void onClickPDFConverter();

    /**
     * The only folder query that returns a value: whether the converted file at filePath is
     * already in a folder.
     */
    boolean onContainsConvertedFileOnFolder(String filePath);

    void selectOutputName(String outputName);

    void selectOutputFormat(String outputFormat);

    /**
     * A sheet ID is an int, the same type returned by getConversionChoiceSheetId for an input
     * format string.
     */
    void setConversionChoiceSheet(int sheetId);

    void clearSelectedInputFormat();

    void handleIncomingIntent(Intent intent);

    void prepareUri(Uri uri);

    void getItems();

    void setCurrentFile(File file);

    void onPopulateFolders(boolean isFolder);

    void prepareConversionProcess(Intent data);

    /**
     * The start, stop and update methods come as a set with the same names on the view.
     * Implementations decide when the periodic update runs between start and stop.
     */
    void startUpdateGoPremiumButton();

    void stopUpdateGoPremiumButton();

    void onUpdateGoPremiumButton();

    void onResume();

    void onGrantWritePermission();

    void deletedConvertedFile(boolean deleted);

    void onClickPreviewConvertedFile();

    void onClickShareConvertedFile(Context context);

    void onClickConvertConvertedFile();

    void onClickRenameConvertedFile();

    void onClickDeleteConvertedFile();

    void renameConvertedFile(String newName);

    void onClickedDeleteFolder();

    void onDeleteFolder(String folderPath);

    void onClickedOpenFolder();

    void selectMoreConversions();

    boolean isNetworkAvailable();

    void onClickSetting();

    void onClickBack();

    void onClickRate();

    void onClickRetry();

    /**
     * Both lookups map an input format string to an int. These are the values that the view's
     * showConversionChoices receives as sheetId and titleId.
     */
    int getConversionChoiceSheetTitle(String inputFormat);

    int getConversionChoiceSheetId(String inputFormat);
}
