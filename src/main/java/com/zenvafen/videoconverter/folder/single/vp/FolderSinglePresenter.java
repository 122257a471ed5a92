/*
 * Presents one folder of converted files: it lists the folder, runs the add, rename, delete, move
 * and copy flows for files and subfolders, opens previews and shares, and leads a picked or listed
 * file into a video conversion. Each flow is split into a click method that opens a dialog and an
 * onFinished or result method that reads fields the click method set, mainly currentFolder,
 * currentSelectedFile and currentFolderPathToMove, so the click must come first. openFolder and
 * fileUtil.currentPath both name the folder on screen and are changed together. start(Context,
 * String) must run first, since it sets the context and both folder fields.
 */
package com.zenvafen.videoconverter.folder.single.vp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sellevex.premium.PremiumHelper;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.conversion.ConversionProcess;
import com.zenvafen.videoconverter.data.models.ConvertedFile;
import com.zenvafen.videoconverter.util.FileUtil;
import com.zenvafen.videoconverter.util.PrefUtil;

import droidninja.filepicker.FilePickerConst;

import io.reactivex.observers.DisposableCompletableObserver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FolderSinglePresenter extends MvpBasePresenter<FolderSingleView> {

    /**
     * Entries last listed by populateConvertedFileList, newest first; onPopulatedConvertedFiles
     * reads them to hide files the folder already holds.
     */
    private List<Object> folderFiles;

    /** The folder a folder action works on: the open folder, or the subfolder whose menu was used. */
    private File currentFolder;

    /** The folder on screen. */
    private File openFolder;

    /**
     * Target of the file and folder menus; set by item and folder clicks, edit folder,
     * setCurrentFile and prepareUri, and cleared after a successful move and when a new file is
     * added.
     */
    private File currentSelectedFile;

    /**
     * Choice-sheet and choice ids shared by getConversionChoiceSheetId and
     * setConversionChoiceSheet; MENU_MORE_CONVERSIONS opens the longer list instead of naming a
     * format.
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

    /**
     * Request codes passed to showEnterName so the view can tell which dialog produced the entered
     * name.
     */
    public static final int DIALOG_RENAME_FILE_REQUEST = 11;
    public static final int DIALOG_ENTER_NAME_REQUEST = 15;
    public static final int DIALOG_RENAME_FOLDER_REQUEST = 18;


    /**
     * Paths checked in the add-files dialog; a new list is made each time that dialog opens, and
     * it must exist before the add, remove and contains calls.
     */
    private List<String> filesSelectedToAddFolder;

    /**
     * Set when a move or copy starts and both cleared by onFinishedSelectFolder; only
     * isMovingFileAction is read, and it decides whether sources are deleted after copying.
     */
    private boolean isMovingFileAction, isCopingFileAction;

    /**
     * Folder the move or copy picker is browsing; it starts at fileUtil.defaultPath and each step
     * adds or removes one "/name" segment.
     */
    private String currentFolderPathToMove;

    /**
     * Set by start(Context, String); used for toasts, FileProvider, the connectivity service and
     * content copies.
     */
    private Context context;

    /**
     * Destination directory during workWithFolder's recursion; it grows by one segment for each
     * nested folder and is cut back after that folder is done.
     */
    private String pathVarToMoveFolder;

    private File noConverted;

    private PrefUtil prefUtil;

    private AppConfigServiceRxWrapper appConfigServiceRxWrapper;

    /**
     * Conversion choices gathered step by step: picker result, choice sheet, then output-name
     * dialog.
     */
    private String sourceFilePath, selectedInputFormat, selectedOutputFormat, selectedOutputName;
    /**
     * Paths from a multi-selection in the picker; only the first is prepared for conversion.
     */
    private ArrayList<String> docPaths = new ArrayList<>();

    private ConversionProcess conversionProcess;

    private FileUtil fileUtil;

    /**
     * True from the moment the choice sheet is shown until an output name is chosen.
     */
    private boolean showingSelectFormat;

    private PremiumHelper mPremiumHelper;



    /**
     * Context is not taken here; it arrives through start(Context, String).
     */
    public FolderSinglePresenter(AppConfigServiceRxWrapper appConfigServiceRxWrapper,
                                 PrefUtil prefUtil,
                                 PremiumHelper premiumHelper, FileUtil fileUtil) {
        this.appConfigServiceRxWrapper = appConfigServiceRxWrapper;
        this.prefUtil = prefUtil;
        this.mPremiumHelper = premiumHelper;
        this.fileUtil = fileUtil;
    }

    /**
     * The id is not used; openFolder must already be set, since the listing reads its name.
     */
    public void start(Long convertedFileId){
        if(isViewAttached()){
            populateConvertedFileList();
        }
    }

    public void start(String path,
                      Long convertedFileId){
        if(isViewAttached()){
        }
    }

    /**
     * The folder fields are set only while a view is attached; otherwise they stay as they were.
     */
    public void start(Context context, String path) {
        this.context = context;
        if (isViewAttached()) {
            currentFolder = openFolder = new File(path);
        }
    }

    public void populateConvertedFileList(){
        // Lists fileUtil.currentPath, not openFolder, so the two must name the same folder;
        // opening, renaming and deleting keep them in step.
        folderFiles = fileUtil.sortNewestFirst(fileUtil.showAllDocuments(false, false, fileUtil.currentPath));

        // openFolder must already be set by start(Context, String); start(Long) calls this
        // method, so that one must run first.
        getView().setTitleName(openFolder.getName());
        getView().showConvertedFiles(folderFiles);

        // Free users get native ads in the list, premium users have ads hidden.
        if (!mPremiumHelper.isUserPremium()) {
            getView().showNativeAds();
        } else {
            ifViewAttached(FolderSingleViewLegacy::hideAds);
        }
    }

    /**
     * Banner ads follow the same premium rule as the native ads in populateConvertedFileList.
     */
    public void resume() {
        if(isViewAttached()){
            if (!mPremiumHelper.isUserPremium()) {
                getView().showBannerAds();
            } else {
                ifViewAttached(FolderSingleViewLegacy::hideAds);
            }
        }
    }

    /**
     * Candidates come from the parent of currentFolder: for /x/Videos/Trip the parent /x/Videos is
     * listed; an empty parent shows the no-files message instead of the dialog.
     */
    public void onClickedAddNewFile(){
        if(isViewAttached()) {
            filesSelectedToAddFolder = new ArrayList<>();
            if (fileUtil.showAllDocuments(true, false,
                    currentFolder.getAbsolutePath().substring(0, currentFolder.getAbsolutePath().lastIndexOf("/"))).isEmpty()) {
                getView().showNoConvertedFiles();
            } else {
                getView().showAddNewFile(currentFolder.getName());
            }
        }
    }

    /**
     * Lists the candidates for the add-files dialog without the files this folder already holds.
     */
    public void onPopulatedConvertedFiles(){
        if(isViewAttached()){

            List<Object> convertedFiles = fileUtil.showAllDocuments(true, false,
                     currentFolder.getAbsolutePath().substring(0, currentFolder.getAbsolutePath().lastIndexOf("/")));

            for (Object folderObj : folderFiles) {
                if(folderObj instanceof File){
                    File file = (File) folderObj;
                    // listFiles returns null for a path that is not a readable directory, so
                    // currentFolder must be one here.
                    List<File> currentFolderEntries = Arrays.asList(
                            currentFolder.listFiles());
                    // Entries without a "." (folders) or present in currentFolder remove their
                    // same-named twin from the parent listing: /x/Videos/Trip/a.mp4 removes
                    // /x/Videos/a.mp4.
                    if(!file.getName().contains(".") || currentFolderEntries.contains(file)){
                        convertedFiles.remove(new File(currentFolder.getAbsolutePath().substring(0,
                                currentFolder.getAbsolutePath().lastIndexOf("/") + 1)
                                .concat(file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1))));
                    }
                }
            }

            getView().populateConvertedFiles(fileUtil.sortNewestFirst(convertedFiles));
        }
    }

    /**
     * Any added path enables the finish button; ArrayList keeps duplicates if the same path is
     * added twice.
     */
    public void onAddedPreparedConvertedFileToFolder(String path){
        if(isViewAttached()){
            filesSelectedToAddFolder.add(path);
            getView().enableAddFileFinishButton(true);
        }
    }

    /**
     * ArrayList.remove drops only the first matching path; the button stays enabled while any path
     * remains.
     */
    public void onRemovedPreparedConvertedFileToFolder(String path){
        if(isViewAttached()){
            filesSelectedToAddFolder.remove(path);
            getView().enableAddFileFinishButton(!filesSelectedToAddFolder.isEmpty());
        }
    }

    /**
     * Lets the dialog show whether a row is already checked.
     */
    public boolean onContainsPreparedConverterFileOnFolder(String path){
        return filesSelectedToAddFolder.contains(path);
    }

    /**
     * Copies every checked path into currentFolder, then relists so the new entries appear.
     */
    public void onFinishedAddFiles(){
        if(isViewAttached()){
            fileUtil.addFilesToFolder(filesSelectedToAddFolder, currentFolder);
            populateConvertedFileList();
        }
    }

    /**
     * Resets the target to the open folder, dropping any subfolder chosen earlier from a folder
     * menu.
     */
    public void onClickedEditFolder(){
        if(isViewAttached()){
            currentSelectedFile = currentFolder = openFolder;
            getView().showEditFolder();
        }
    }


    public void onClickedRenameFolder(){
        if(isViewAttached()){
            getView().showEnterName(DIALOG_RENAME_FOLDER_REQUEST, currentFolder.getName());
        }
    }

    /**
     * The parent of currentFolder is passed as the directory and null as the extension, so the
     * folder keeps its parent.
     */
    public void onFinishedRenameFolder(String newName, boolean goBack){
        if(isViewAttached()){
            fileUtil.renameFile(currentFolder, newName, currentFolder.getAbsolutePath().substring(0,
                    currentFolder.getAbsolutePath().lastIndexOf("/")), null);
            // Without goBack the screen stays on the renamed folder: currentPath /x/Videos/Trip
            // renamed to Tour becomes /x/Videos/Tour, and both folder fields follow it.
            if(!goBack){
                getView().setTitleName(newName);
                fileUtil.currentPath = fileUtil.currentPath.substring(0,
                        fileUtil.currentPath.lastIndexOf("/") + 1).concat(newName);
                currentFolder = openFolder = new File(fileUtil.currentPath);
            }
            populateConvertedFileList();
        }
    }


    /**
     * The confirmation names currentSelectedFile, which the folder or file click set.
     */
    public void onClickedRemovedFromThisFolder(boolean isWholeFolder){
        if(isViewAttached()){
            getView().showDelete(currentSelectedFile.getName(), isWholeFolder);
        }
    }

    /**
     * A null path marks the top-level call, which deletes currentFolder; a non-null path is a
     * nested folder being emptied.
     */
    public void onDelete(String path, boolean isWholeFolder, boolean isMovingOrCopyingAction){
        if(isWholeFolder) {
            // A directory has to be emptied before File.delete can remove it, so subfolders are
            // cleared recursively first.
            List<File> subfiles = null;
            if(path == null) {
                subfiles =
                        Arrays.asList(currentFolder.listFiles());
            }else{
                subfiles =
                        Arrays.asList(new File(path).listFiles());
            }
            for (File file : subfiles) {
                if(file.isDirectory()){
                    onDelete(file.getAbsolutePath(), true, isMovingOrCopyingAction);
                }
                file.delete();
            }
            // A nested call only empties its folder; the loop of its caller deletes it.
            if (path != null) return;
            // After removing it from the list, currentFolder becomes its parent, so later actions
            // work one level up.
            getView().removeConvertedItemFromList(currentFolder);
            String parentFolder = currentFolder.getAbsolutePath();
            currentFolder.delete();
            currentFolder = new File(parentFolder.substring(0,
                    parentFolder.lastIndexOf("/")));
            // A plain delete also steps fileUtil.currentPath up one level and closes this screen;
            // a delete inside a move or copy stays.
            if(!isMovingOrCopyingAction){
                fileUtil.currentPath = fileUtil.currentPath.substring(0,
                        fileUtil.currentPath.lastIndexOf("/"));
                getView().finishActivity();
            }
        }else{
            // Deletes only the selected file; the result of File.delete is not checked.
            currentSelectedFile.delete();

        }

        populateConvertedFileList();
        Toast.makeText(context, isWholeFolder ? R.string.folder_deleted : R.string.file_deleted_from_folder,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Remembers the tapped file so the menu actions that follow act on it.
     */
    public void onClickedConvertedFileItem(File file){
        currentSelectedFile = file;
        getView().showCompletedConvertedFileMenu(R.menu.menu_converted_file);
    }


    /**
     * An empty folderName starts the picker at defaultPath; a non-empty one with goBack false
     * steps into it (/root plus Trip gives /root/Trip), and goBack steps up one segment.
     * folderName must not be null.
     */
    public void onClickedMoveToFolder(String folderName, boolean goBack, boolean isWholeFolder){
        if(isViewAttached()) {
            if(folderName.equals("")){
                isMovingFileAction = true;
                currentFolderPathToMove = fileUtil.defaultPath;
            }else if(!goBack){
                currentFolderPathToMove = currentFolderPathToMove.concat("/").concat(folderName);
            }else{
                currentFolderPathToMove = currentFolderPathToMove.substring(0,
                        currentFolderPathToMove.lastIndexOf("/"));
            }
            List<File> folders = getAvailableFolders(currentFolderPathToMove, isWholeFolder);
            // Only the first step checks for destinations; with none, the view reports the file or
            // folder already exists in every folder.
            if(folderName.equals("")) {
                if (!folders.isEmpty()) {
                    getView().showSelectFolderForCopy(currentSelectedFile, isWholeFolder);
                } else {
                    getView().showConvertedFileExistsInAllFolder(isWholeFolder ? currentFolder.getName() : currentSelectedFile.getName());
                }
            }else{
                getView().showSelectFolderForCopy(currentSelectedFile, isWholeFolder);
            }
        }
    }


    /**
     * Same browsing as onClickedMoveToFolder, except it marks a copy and clears any move flag, so
     * sources are kept.
     */
    public void onClickedCopyToFolder(String folderName, boolean goBack, boolean isWholeFolder){
        if(isViewAttached()) {
            if(folderName.equals("")){
                isCopingFileAction = true;
                isMovingFileAction = false;
                currentFolderPathToMove = fileUtil.defaultPath;
            }else if(!goBack){
                currentFolderPathToMove = currentFolderPathToMove.concat("/").concat(folderName);
            }else{
                currentFolderPathToMove = currentFolderPathToMove.substring(0,
                        currentFolderPathToMove.lastIndexOf("/"));
            }
            List<File> folders = getAvailableFolders(currentFolderPathToMove, isWholeFolder);

            if(folderName.equals("")) {
                if (!folders.isEmpty()) {
                    getView().showSelectFolderForCopy(currentSelectedFile, isWholeFolder);
                } else {
                    getView().showConvertedFileExistsInAllFolder(isWholeFolder ? currentFolder.getName() : currentSelectedFile.getName());
                }
            }else{
                getView().showSelectFolderForCopy(currentSelectedFile, isWholeFolder);
            }
        }
    }

    /**
     * The finish button is disabled when the browsed folder already has an entry with the selected
     * file's name.
     */
    public void onPopulatedFolder(boolean isWholeFolder){
        if(isViewAttached()){
            List<File> folders = getAvailableFolders(currentFolderPathToMove, isWholeFolder);
            List<File> subFiles = Arrays.asList(
                    new File(currentFolderPathToMove).listFiles());
            getView().enableSelectFolderFinishButton(!containsOnFolder(subFiles));
            getView().populateFolder(currentFolderPathToMove, folders);
        }
    }


    /**
     * Compares names only, so a same-named file or folder anywhere in the listing counts.
     */
    private boolean containsOnFolder(List<File> subFiles){
        for(File file : subFiles){
            if(currentSelectedFile.getName().equals(file.getName())){
                return true;
            }
        }
        return false;
    }

    /**
     * The cast assumes every listed entry is a File.
     */
    private List<File> getAvailableFolders(String path, boolean isWholeFolder){
        List<Object> files = fileUtil.showAllDocuments(false, true, path);
        List<File> folders = new ArrayList<>();
        for(File file : (List<File>)(Object)files){
            // For a whole folder only dot-free names are offered and currentFolder itself is left
            // out, so the picker never offers the folder as its own destination.
            if(!isWholeFolder || (!file.getName().contains(".") && !file.equals(currentFolder))){
                folders.add(file);
            }
        }
        return folders;
    }

    public void onFinishedSelectFolder(boolean isWholeFolder){
        if(isViewAttached()) {
            // File.equals compares paths, so the existing-file dialog appears when the destination
            // listing contains currentSelectedFile's own path.
            if(!Arrays.asList(
                    new File(currentFolderPathToMove).listFiles()).contains(currentSelectedFile)) {
                if (!isWholeFolder) {
                    workWithFile();
                    Toast.makeText(context, isMovingFileAction ? R.string.file_moved : R.string.file_copied, Toast.LENGTH_LONG).show();
                } else {
                    workWithFolder(null);
                    populateConvertedFileList();
                    Toast.makeText(context, isMovingFileAction ? R.string.folder_moved : R.string.folder_copied, Toast.LENGTH_LONG).show();
                }
            }else{
                getView().showFileExistsOnPathDialog(currentSelectedFile.getName(),
                        currentFolderPathToMove.substring(currentFolderPathToMove.lastIndexOf("/") + 1));
            }
            // Flags are cleared whether the action ran or the dialog was shown.
            isMovingFileAction = isCopingFileAction = false;
        }
    }

    /**
     * Copies first and deletes the source only for a move; the selection is cleared only if the
     * delete succeeds.
     */
    private void workWithFile(){
        fileUtil.addFileToFolder(currentSelectedFile, currentFolderPathToMove);
        if(isMovingFileAction){
            if(currentSelectedFile.delete()){
                currentSelectedFile = null;
            }
        }
        populateConvertedFileList();
    }

    /**
     * Copies a folder tree into currentFolderPathToMove: moving /x/Trip into /x/Archive writes
     * /x/Archive/Trip, its subfolder Day1 to /x/Archive/Trip/Day1, then the path is cut back to
     * /x/Archive/Trip for the next entry.
     */
    private void workWithFolder(String path){
        File parentFolder;
        if(path != null){
            parentFolder = new File(path);
        }else{
            parentFolder = currentFolder;
            pathVarToMoveFolder = currentFolderPathToMove;
            pathVarToMoveFolder = pathVarToMoveFolder + "/" + parentFolder.getName();
        }
        File movedTo = new File(pathVarToMoveFolder);
        if(!movedTo.exists()){
            movedTo.mkdirs();
        }
        List<File> subfiles = Arrays.asList(
                parentFolder.listFiles());
        for(File file : subfiles) {
            if(file.isDirectory()){
                pathVarToMoveFolder = pathVarToMoveFolder + "/" + file.getName();
                movedTo = new File(pathVarToMoveFolder);
                if(!movedTo.exists()){
                    movedTo.mkdirs();
                }
                workWithFolder(file.getAbsolutePath());
                pathVarToMoveFolder = pathVarToMoveFolder.substring(0,
                            pathVarToMoveFolder.lastIndexOf("/"));
            }else{
                fileUtil.addFileToFolder(file, pathVarToMoveFolder);
            }
            // For a move each source entry is deleted right after it is copied; a nested folder is
            // already empty by then, so File.delete can remove it.
            if(isMovingFileAction){
                file.delete();
            }
        }
        // Only the top-level call steps up; the loop of its caller deletes each nested folder.
        if(isMovingFileAction && path == null){
            // When the moved folder is the one on screen, currentPath steps up to its parent;
            // currentFolder and the title then follow currentPath.
            if(currentFolder.getAbsolutePath().equals(fileUtil.currentPath)) {
                fileUtil.currentPath = fileUtil.currentPath.substring(0,
                        fileUtil.currentPath.lastIndexOf("/"));
            }
            parentFolder.delete();
            currentFolder = new File(fileUtil.currentPath);
            getView().setTitleName(currentFolder.getName());
        }
    }



    /**
     * The FileProvider authority is the package name plus ".provider"; the type comes from the
     * text after the last "." and is null when MimeTypeMap knows no such extension.
     */
    public void onClickedPreview(){
        if(currentSelectedFile.exists()) {
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", currentSelectedFile);
            String ext = currentSelectedFile.getName().substring(currentSelectedFile.getName().lastIndexOf(".") + 1);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);


            getView().showPreviewConvertedFile(uri, type, currentSelectedFile);
        }else{
            getView().showFileNotFound();
        }

    }

    public void onClickedShare(){
        if(isViewAttached()){
            getView().showShareIntent(currentSelectedFile);
        }
    }

    /**
     * Does nothing when no file is selected.
     */
    public void onClickedRename(){
        if(isViewAttached()) {
            if (currentSelectedFile != null) {
                getView().showEnterName(DIALOG_RENAME_FILE_REQUEST, currentSelectedFile.getName());
            }
        }
    }

    /**
     * The old extension is kept: "clip.mp4" renamed to "trip" gives currentPath/trip.mp4. The name
     * must contain a ".", since lastIndexOf returns -1 otherwise and substring(-1) throws.
     */
    public void onRenamed(String newName){
        File rename = new File(fileUtil.currentPath + "/" +
                newName + currentSelectedFile.getName().substring(currentSelectedFile.getName().lastIndexOf(".")));
        if(!rename.exists()){
            fileUtil.renameFile(currentSelectedFile, newName, fileUtil.currentPath,
                    currentSelectedFile.getName().substring(currentSelectedFile.getName().lastIndexOf("."))
            );
            populateConvertedFileList();

        }else{
            getView().showNameIsTaken(newName);
        }
    }


    // Select Conversion
    public void selectOutputName(String outputName) {
        // The converted file goes to the open folder; the ad step runs before the conversion
        // starts, and the process is kept so cancelConversion can reach it.
        showingSelectFormat = false;
        this.selectedOutputName = outputName;
        conversionProcess = new ConversionProcess(context, getView(), prefUtil, appConfigServiceRxWrapper,
                currentSelectedFile, openFolder.getAbsolutePath(),  selectedInputFormat,
                selectedOutputFormat, selectedOutputName, mPremiumHelper.isUserPremium());

        conversionProcess.processAdvertisementBeforeStartConversion();
        conversionProcess.startConversion();
    }

    /**
     * The folder is made under fileUtil.currentPath; an existing name of either kind shows the
     * taken-name message.
     */
    public void onFinishedCreateFolder(String newName){
        File file = new File(fileUtil.currentPath + "/" + newName);

        if (file.exists()) {
            getView().showNameIsTaken(newName);
        } else {
            file.mkdirs();
            getView().addNewListItem(file, false);
        }
    }


    /**
     * Both fields point at the subfolder, so rename, delete, move and copy from its menu act on
     * it.
     */
    public void onClickedFolder(File file){
        currentFolder = file;
        currentSelectedFile = file;
        getView().showFolderMenu();
    }

    /**
     * currentPath is set before the new screen opens, because that screen lists
     * fileUtil.currentPath.
     */
    public void onClickedOpenFolder(){
        fileUtil.currentPath = currentFolder.getAbsolutePath();
        getView().openFolderSingleActivity(currentFolder.getAbsolutePath());
    }

    /**
     * Same as onClickedAddNewFile, without the attach check.
     */
    public void onClickedAddNewFiles(){
        filesSelectedToAddFolder = new ArrayList<>();
        if (fileUtil.showAllDocuments(true, false,
                currentFolder.getAbsolutePath().substring(0, currentFolder.getAbsolutePath().lastIndexOf("/"))).isEmpty()) {
            getView().showNoConvertedFiles();
        } else {
            getView().showAddNewFile(currentFolder.getName());
        }
    }

    public void setCurrentFile(File file){
        currentSelectedFile = file;
    }

    /**
     * Checks run in order: network, config, storage, then free quota or premium; the file picker
     * shows only if all pass.
     */
    public void onClickAddNewFile() {
        if (getView() == null) return;

        if (isNetworkAvailable()) {
            currentSelectedFile = null;
            if (prefUtil.isAppConfigReady()) {
                if (isStorageEnough()) {
                    if (prefUtil.isFreeConversionAvailable(context) || mPremiumHelper.isUserPremium()) {
                        getView().showFileSelectionList();
                    } else {
                        getView().showConversionLimit();
                    }
                } else {
                    getView().showNotEnoughStorage(prefUtil.getRequiredStorage());
                }
            } else {
                // Without a config it downloads one and runs this whole method again on success;
                // on failure the network message shows only if a view is still attached.
                appConfigServiceRxWrapper.downloadConfigIfNeeded(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        onClickAddNewFile();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null)
                            getView().showCheckNetwork();
                    }
                });

            }
        } else {
            getView().showCheckNetwork();
        }

    }


    /**
     * True whenever the connectivity service reports an active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity.getActiveNetworkInfo() != null) {
            return true;
        }

        return false;
    }


    /**
     * Equal amounts count as not enough, since the comparison is strict.
     */
    private boolean isStorageEnough() {        //if there is enough mem
        long neededSize = prefUtil.getRequiredStorage();
        long currentStorage = getView().getAvailableStorage();

        return currentStorage > neededSize;
    }

    /**
     * Only a document-picker result with RESULT_OK and non-null data starts a conversion.
     */
    public void result(int requestCode, int resultCode, Intent data) {
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                Log.d("OnActivityResult", data.toString());
                prepareConversionProcess(data);
            }

        }
    }

    /**
     * Takes the picked file from one of three places, in this order: the "SELECTED_MORE" URI, the
     * intent's data string, then the "SELECTED_DOCS" list. Content URIs are copied to a local file
     * first, and a failed copy ends the flow with the unsupported-format message.
     */
    public void prepareConversionProcess(Intent data) {

        Uri uri = data.getParcelableExtra("SELECTED_MORE");

        if (uri != null) {
            if (uri.toString().contains("content://")) {
                try {
                    // Here the format is read from the content URI before it is replaced by the
                    // copied file.
                    selectedInputFormat = fileUtil.getFileExtension(uri);
                    uri = FilesUtil.contentToFile(uri, context);
                } catch (IOException e) {
                    // A content URI that can't be copied to a file is not converted.
                    e.printStackTrace();
                    getView().showNotSupportedFormat();
                    return;
                }
                prepareUri(Uri.fromFile(new File(uri.getPath())));

            } else {
                selectedInputFormat = fileUtil.getFileExtension(uri);
                prepareUri(uri);
            }

        } else {
            docPaths = new ArrayList<>();
            String pathString = data.getDataString();
            if (pathString != null) {
                uri = Uri.parse(pathString);
                if (pathString.contains("content://")) {
                    try {
                        uri = FilesUtil.contentToFile(uri, context);
                    } catch (IOException e) {
                        e.printStackTrace();
                        getView().showNotSupportedFormat();
                        return;
                    }
                }
                selectedInputFormat = fileUtil.getFileExtension(uri);
                prepareUri(uri);

            } else if (data.getStringArrayListExtra("SELECTED_DOCS") != null) {
                docPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                // Only the first path is prepared; the list must not be empty, as get(0) throws
                // otherwise.
                String firstPath = docPaths.get(0);
                uri = Uri.fromFile(new File(firstPath));

                selectedInputFormat = fileUtil.getFileExtension(uri);
                prepareUri(uri);

            } else {
                getView().showNotSupportedFormat();
            }
        }
    }


    /**
     * sourceFilePath keeps the URI string, which selectOutputFormat later turns into a suggested
     * name.
     */
    public void prepareUri(Uri uri) {
        sourceFilePath = uri.toString();
        currentSelectedFile = new File(sourceFilePath);
        // A format set earlier is kept; clearSelectedInputFormat clears it so this branch derives it
        // again.
        if (selectedInputFormat == null) {
            selectedInputFormat = fileUtil.getFileExtension(uri);
        }

        // A valid format opens its choice sheet; any other ends the flow with a message.
        if (ConvertedFile.isFormatValid(selectedInputFormat)) {
            showingSelectFormat = true;
            getView().showConversionChoices(getConversionChoiceSheetId(selectedInputFormat), getConversionChoiceSheetTitle(selectedInputFormat));

        } else {
            getView().showNotSupportedFormat();
        }
    }

    /**
     * Formats not listed fall back to the gif sheet, so "mp3" gets MENU_GIF_ID.
     */
    public int getConversionChoiceSheetId(String inputFormat) {
        switch (inputFormat) {
            case "avi":
                return MENU_AVI_ID;
            case "mov":
                return MENU_MOV_ID;
            case "wmv":
                return MENU_WMV_ID;
            case "flv":
                return MENU_FLV_ID;
            case "mp4":
                return MENU_MP4_ID;
            case "mpg":
                return MENU_MPG_ID;
            case "gif":
                return MENU_GIF_ID;
        }
        return MENU_GIF_ID;
    }

    /**
     * Formats not listed get the generic R.string.convert title.
     */
    public int getConversionChoiceSheetTitle(String inputFormat) {
        switch (inputFormat) {
            case "avi":
                return R.string.convert_avi_to;
            case "mov":
                return R.string.convert_mov_to;
            case "wmv":
                return R.string.convert_wmv_to;
            case "flv":
                return R.string.convert_flv_to;
            case "mp4":
                return R.string.convert_mp4_to;
            case "mpg":
                return R.string.convert_mpg_to;
            case "gif":
                return R.string.convert_gif_to;
        }
        return R.string.convert;

    }

    /**
     * Maps a chosen id to its output format; MENU_MORE_CONVERSIONS opens the longer list, and any
     * other id does nothing.
     */
    public void setConversionChoiceSheet(int choiceID) {
        switch (choiceID) {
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
            case MENU_MP3_ID:
                selectOutputFormat("mp3");
                break;
            case MENU_WMV_ID:
                selectOutputFormat("wmv");
                break;
            case MENU_MORE_CONVERSIONS:
                selectMoreConversion();
                break;
        }
    }

    /**
     * Suggests the source name without its extension: "clip.mp4" with input "mp4" gives "clip".
     * String.replace removes every occurrence of ".mp4", not just the last.
     */
    public void selectOutputFormat(String outputFormat) {

        selectedOutputFormat = outputFormat;

        String outputFileName = new File(sourceFilePath).getName();
        outputFileName = outputFileName.replace("." + selectedInputFormat, "");

        getView().showEnterOutputName(outputFileName);
    }

    public void selectMoreConversion() {
        getView().showMoreConversion();
    }

    /**
     * Lets the next prepareUri derive the format from its URI again.
     */
    public void clearSelectedInputFormat() {
        selectedInputFormat = null;
    }

    /**
     * Rechecks the free-conversion quota, then sends the selected file through the same flow as a
     * picked one.
     */
    public void onClickConvertConvertedFile(){
        if (!prefUtil.isFreeConversionAvailable(context) && !mPremiumHelper.isUserPremium()) {
            getView().showConversionLimit();
        } else {
            prepareUri(Uri.fromFile(currentSelectedFile));
        }
    }

    /**
     * Does nothing before any conversion has been built.
     */
    public void cancelConversion() {
        if (conversionProcess != null)
            conversionProcess.setProcessCanceled();
    }


}
