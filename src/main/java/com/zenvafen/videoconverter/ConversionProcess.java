/*
 * Drives one file conversion through CloudConvertService as a chain of callbacks and reports
 * progress to the screen that created it. The two constructors differ in which view they set (home
 * or folder, the other stays null) and in where the result is written; each UI step checks
 * homeView first and falls back to folderView. The chain runs from startConversion (open the input
 * stream) to createCloudConvertProcess (fetching the app config first if needed),
 * prepareUploadingFile, startCloudConvertUploading, a polling loop in updateCloudConvertProgress,
 * startCloudConvertDownload and onFinishDownloadFile. Each step leaves what later steps need in
 * fields such as inputStream, fileProcessUrl and currentFile, and failures reported by the service
 * go to onErrorConversion.
 */
package com.zenvafen.videoconverter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper;
import com.zenvafen.videoconverter.folder.single.vp.FolderSingleView;
import com.zenvafen.videoconverter.home.AlertDialogApps;
import com.zenvafen.videoconverter.home.HomeContract;
import com.zenvafen.videoconverter.service.CloudConvertService;
import com.zenvafen.videoconverter.util.FileUtil;
import com.zenvafen.videoconverter.util.PrefUtil;

import io.reactivex.observers.DisposableCompletableObserver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ConversionProcess {

    private Context context;
    private AppConfigServiceRxWrapper appConfigServiceRxWrapper;
    private PrefUtil prefUtil;
    private CloudConvertService cloudConvertService;
    private HomeContract.View homeView;
    private FolderSingleView folderView;
    /**
     * Process URL returned by the create call; the upload and the status polling both use it, so
     * it has to be set before prepareUploadingFile runs.
     */
    private String fileProcessUrl;
    private String fileUploadUrl;
    private String fileDownloadUrl;
    private String selectedInputFormat;
    private String selectedOutputFormat;
    private FileUtil fileUtil;
    private String selectedOutputName;
    private boolean isUserPremium;

    /**
     * Opened in startConversion and handed to the service in prepareUploadingFile.
     */
    private InputStream inputStream;
    /**
     * Starts as the source file and is replaced by the written output file once the download has
     * been saved.
     */
    private File currentFile;
    /**
     * Output directory; the home-screen constructor fixes it to FileUtil.defaultPath.
     */
    private String downloadPath;

    /**
     * Home-screen variant: the output goes to FileUtil.defaultPath and every UI update goes to
     * homeView.
     */
    public ConversionProcess(Context context, AppConfigServiceRxWrapper appConfigServiceRxWrapper, PrefUtil prefUtil,
                             CloudConvertService cloudConvertService, HomeContract.View homeView, File currentFile,
                             String selectedInputFormat, String selectedOutputFormat, FileUtil fileUtil,
                             String selectedOutputName, boolean isUserPremium) {

        this.context = context;
        this.appConfigServiceRxWrapper = appConfigServiceRxWrapper;
        this.prefUtil = prefUtil;
        this.cloudConvertService = cloudConvertService;
        this.homeView = homeView;
        this.folderView = null;
        this.downloadPath = FileUtil.defaultPath;
        this.currentFile = currentFile;
        this.selectedInputFormat = selectedInputFormat;
        this.selectedOutputFormat = selectedOutputFormat;
        this.fileUtil = fileUtil;
        this.selectedOutputName = selectedOutputName;
        this.isUserPremium = isUserPremium;
    }

    /**
     * Folder-screen variant: the caller chooses the output directory and every UI update goes to
     * folderView.
     */
    public ConversionProcess(Context context, AppConfigServiceRxWrapper appConfigServiceRxWrapper, PrefUtil prefUtil,
                             CloudConvertService cloudConvertService, FolderSingleView folderView, File currentFile,
                             String downloadPath, String selectedInputFormat, String selectedOutputFormat, FileUtil fileUtil,
                             String selectedOutputName, boolean isUserPremium) {

        this.context = context;
        this.appConfigServiceRxWrapper = appConfigServiceRxWrapper;
        this.prefUtil = prefUtil;
        this.cloudConvertService = cloudConvertService;
        this.homeView = null;
        this.folderView = folderView;
        this.downloadPath = downloadPath;
        this.currentFile = currentFile;
        this.selectedInputFormat = selectedInputFormat;
        this.selectedOutputFormat = selectedOutputFormat;
        this.fileUtil = fileUtil;
        this.selectedOutputName = selectedOutputName;
        this.isUserPremium = isUserPremium;
    }

    /* Open an inputStream for the file and start the conversion*/
    public void startConversion(File file) {
        /* The next steps are:
         * 1- Obtain inputStream to upload to cloudConvert
         * 2- Open the conversion progress panel
         * 3- Create a new File output with the extension of the selected output format
         * 4- Start the conversion process in cloudConvert
         * 5- Upload the file
         * 6- Obtain the temporal link of the converted file
         * 7- Download the file
         * 8- Write the downloaded File*/


        try {

            // The file's path is parsed as a URI string so that the content resolver can open it;
            // on FileNotFoundException or SecurityException the chain stops here, with only a
            // printed stack trace.
            inputStream = context.getContentResolver().openInputStream(Uri.parse(file.getPath()));

            createCloudConvertProcess(file);



        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /* Show the premium offer on the first and third conversion for non premium users*/


    public void processAdvertisementBeforeStartConversion(){

        // Premium users skip all of this. For everyone else the premium offer appears only when
        // the stored conversion count is exactly 1 or 3 (a count of 2 shows nothing), and the ads
        // counter is increased on every call.
        if(!isUserPremium){

            int conversionCount = prefUtil.getConversionUseCount(context);
            int adsCount = prefUtil.getAdsCount();

            if((conversionCount == 1 )|| (conversionCount == 3)){
                if(homeView != null) {
                    homeView.showPremium();
                }else{
                    folderView.showPremium();
                }

            }

            Log.d("adsCount", "" + adsCount);
            prefUtil.increaseAdsCount();

        }

    }

    public void onErrorConversion(File inputFile, String message) {
        // A failure caused by the cancel button is told apart by the static flag in
        // AlertDialogApps; resetting the flag here makes the next failure count as a real error.
        if (AlertDialogApps.cancelButtonPressed) {
            AlertDialogApps.cancelButtonPressed = false;

            if (homeView != null) {
                homeView.dismissConversionPanelDialog("");
                homeView.deleteItemFromList();
            } else {
                folderView.dismissConversionPanelDialog("");
                folderView.deleteItemFromList();
            }
            Toast.makeText(context, R.string.conversion_canceled,Toast.LENGTH_LONG).show();


        } else {
            // A real error puts the dialog into the error state, passes the message to the dismiss
            // call and removes the list item added in createCloudConvertProcess.
            if (homeView != null) {
                homeView.setConversionDialogStatus("STATUS ERROR");
                homeView.updateTextConverting(context.getResources().getString(R.string.conversion_error));
                homeView.dismissConversionPanelDialog(message);
                homeView.deleteItemFromList();
            } else {
                folderView.setConversionDialogStatus("STATUS ERROR");
                folderView.updateTextConverting(context.getResources().getString(R.string.conversion_error));
                folderView.dismissConversionPanelDialog(message);
                folderView.deleteItemFromList();
            }
        }
    }

    /* Creates the cloudConvert process once the app config is available and then prepares the upload*/

    public void createCloudConvertProcess(File file) {
        // The API key comes from the app config, so when the config is not ready it is downloaded
        // and this method calls itself again on completion; on error the user sees a generic
        // message and the chain ends.
        if (!prefUtil.isAppConfigReady()) {
            appConfigServiceRxWrapper.downloadConfigIfNeeded(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    createCloudConvertProcess(file);
                }

                @Override
                public void onError(Throwable e) {
                    if (homeView != null) {
                        homeView.showSomethingWentWrong();
                    } else {
                        folderView.showSomethingWentWrong();
                    }
                }
            });
        } else {
            // This branch runs only after isAppConfigReady has returned true, which is what lets
            // the key be read directly.
            String apiKey = prefUtil.getAppConfig().getKeys().getCloudConvertKey();

            if (homeView != null) {
                homeView.showDialog(selectedOutputFormat);
                homeView.setConversionDialogInputFormat(selectedInputFormat);
                // The list item for the expected output is added before any network call; for
                // example, downloadPath /x, name song and format mp3 give /x/song.mp3.
                homeView.addNewListItem(new File(downloadPath + "/" + selectedOutputName + "." + selectedOutputFormat), true);

            } else {
                folderView.showDialog(selectedOutputFormat);
                folderView.setConversionDialogInputFormat(selectedInputFormat);
                folderView.addNewListItem(new File(downloadPath + "/" + selectedOutputName + "." + selectedOutputFormat), true);

            }

            cloudConvertService.createConversionProcess(apiKey, selectedInputFormat, selectedOutputFormat, new CloudConvertService.CreateConversionCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // If the url field is missing, only the stack trace is printed and the
                        // upload step still runs.
                        fileProcessUrl = response.getString("url");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    prepareUploadingFile(file);

                    // The use count goes up only after the service accepts the process, so a
                    // failed creation does not move the count that
                    // processAdvertisementBeforeStartConversion checks.
                    prefUtil.addConversionUseCount(context);


                }

                @Override
                public void onFailure(String message) {
                    onErrorConversion(currentFile, message);
                }
            });

        }
    }

    public void prepareUploadingFile(File file) {

        if (homeView != null) {
            homeView.updateTextConverting(context.getResources().getString(R.string.uploading));
        } else {
            folderView.updateTextConverting(context.getResources().getString(R.string.uploading));
        }

        // Builds the upload name from the last path segment and makes sure it ends in the selected
        // input format; for example, song.wav with input wav stays song.wav, while song.m4a with
        // input wav becomes song.m4a.wav.
        String[] segments = Uri.parse(file.getAbsolutePath()).getLastPathSegment().split("/");
        String newUri = segments[segments.length - 1];

        // With no dot, lastIndexOf gives -1, so checkExtension is the whole name (song, for
        // example), which differs from the format and gets .wav appended; only a name that ends in
        // a dot gives an empty string, which the else branch handles.
        String checkExtension = newUri.substring(newUri.lastIndexOf(".") + 1);
        Log.d("checkExtension", checkExtension);

        if(!checkExtension.equals("")){

            Timber.d("checkExtension %s", checkExtension);
            if(!checkExtension.equals(selectedInputFormat)){
                newUri += "." + selectedInputFormat;
            }

        }else{
            newUri += "." + selectedInputFormat;
        }

        // On success the service returns the name it used and a prepared File, and these go on to
        // the upload together with the source file held in currentFile.
        cloudConvertService.prepareUploadFile(inputStream, newUri, new CloudConvertService.PrepareUploadingFileCallback() {
            @Override
            public void onSuccess(String fileName, File inputFile) {
                startCloudConvertUploading(currentFile, inputFile, fileName);
            }

            @Override
            public void onFailure(String message) {
                onErrorConversion(currentFile, message);
            }
        });
    }

    /**
     * The first parameter is the source file, passed on to the later steps and to error reporting;
     * the second is the prepared file that is actually uploaded.
     */
    public void startCloudConvertUploading(File inputFile, File file, String newUri) {

        final String[] url = new String[1];

        // The upload URL arrives in onCreateUploadProcess and is stored both on the service and in
        // fileUploadUrl; onUpload drives the dialog percentage, and a finished upload starts the
        // polling.
        cloudConvertService.createUploadProcess(selectedOutputFormat, file, fileProcessUrl, newUri, new CloudConvertService.UploadFileCallback() {
            @Override
            public void onCreateUploadProcess(String uploadUrl) {
                url[0] = uploadUrl;
                cloudConvertService.setUrl(uploadUrl);
                fileUploadUrl = uploadUrl;
            }

            @Override
            public void onUpload(int percentage) {
                if (homeView != null) {
                    homeView.setConversionDialogPercentage(percentage);
                } else {
                    folderView.setConversionDialogPercentage(percentage);
                }
            }

            @Override
            public void onFinishUpload() {

                startCloudConvertProcess(inputFile, "");
            }

            @Override
            public void onFailure(String message) {
                onErrorConversion(inputFile, message);
            }
        });
    }

    public void startCloudConvertProcess(File file, String s) {
        // Waits 3500 ms before the first status check; the no-argument Handler binds to the
        // calling thread's Looper, so the caller needs a thread that has one.
        new Handler().postDelayed(() -> updateCloudConvertProgress(file, s), 3500);
    }

    public void updateCloudConvertProgress(File file, String s) {

        cloudConvertService.updateConversionProgress(fileProcessUrl, new CloudConvertService.ConvertFileCallback() {
            @Override
            public void onUpdateProgress(JSONObject response) {
                Log.d("updateConversion", response.toString());

                try {
                    // Polls until the step field reads finished; any other value schedules another
                    // check 3500 ms later with the same arguments.
                    if (response.getString("step").equals("finished")) {
                        JSONObject urlOutput = response.getJSONObject("output");
                        // output.url is stored in fileDownloadUrl and also used as the download
                        // source.
                        fileDownloadUrl = urlOutput.getString("url");
                        // download the file
                        startCloudConvertDownload(file, urlOutput.getString("url"));
                    } else {
                        new Handler().postDelayed(() -> updateCloudConvertProgress(file, s), 3500);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response with no step field, or a finished one with no output.url, ends
                    // the chain as an error.
                    onErrorConversion(file, e.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
                onErrorConversion(file, message);
            }

            @Override
            public void onFinishConversion() {


            }
        });
    }

    /**
     * Changes the dialog text to downloading and reuses the percentage display from the upload.
     */
    public void startCloudConvertDownload(File file, String response) {
        if (homeView != null) {
            homeView.updateTextConverting(context.getResources().getString(R.string.downloading));
        } else {
            folderView.updateTextConverting(context.getResources().getString(R.string.downloading));
        }

        cloudConvertService.downloadFile(response, new CloudConvertService.DownloadFileCallback() {
            @Override
            public void onDownload(int percentage) {
                if (homeView != null) {
                    homeView.setConversionDialogPercentage(percentage);
                } else {
                    folderView.setConversionDialogPercentage(percentage);
                }
            }

            @Override
            public void onFinishDownload(File downloadedFile) {
                onFinishDownloadFile(file, downloadedFile);
            }

            @Override
            public void onFailure(String message) {
                onErrorConversion(file, message);
            }
        });

    }

    public void onFinishDownloadFile(File file, File response) {

        // Writes the downloaded file into downloadPath under the chosen name and format; the path
        // it reports becomes currentFile.
        fileUtil.writeDownloadConvertedFile(downloadPath, selectedOutputName, selectedOutputFormat, response, new FileUtil.CopyFileCallback() {
            @Override
            public void onSuccess(String path) {
                currentFile = new File(path);
                if (homeView != null) {

                    homeView.setCurrentFile(currentFile);
                    // setCurrentFile runs right away, while the dialog and list updates are posted
                    // with runOnUiThread so that they run on the main thread whichever thread
                    // delivers the write callback.
                    homeView.getFragmentActivity().runOnUiThread(() -> {
                        homeView.setConversionDialogStatus("STATUS FINISHED");
                        homeView.setConversionDialogFile(currentFile);
                        homeView.updateListItemView();
                        homeView.publishConvertedFile(Uri.fromFile(currentFile));
                    });

                } else {

                    folderView.setCurrentFile(currentFile);
                    folderView.getActivity().runOnUiThread(() -> {
                        folderView.setConversionDialogStatus("STATUS FINISHED");
                        folderView.setConversionDialogFile(currentFile);
                        // The folder screen refreshes its converted-file list here, where the home
                        // screen calls updateListItemView instead.
                        folderView.updateConvertedFileList();
                        folderView.publishConvertedFile(Uri.fromFile(currentFile));
                    });

                }
            }

            @Override
            public void onFailure(String message) {
                onErrorConversion(file, message);
            }
        });
    }

    public void startCloudConvertUploading(File file) {
    }
}
