/*
 * Runs a file conversion against the CloudConvert HTTP API in stages: createConversionProcess
 * posts the formats and returns the process JSON, createUploadProcess posts to the process URL and
 * goes straight on to uploadFile, updateConversionProgress fetches the status once per call, and
 * downloadFile fetches the result into a file. prepareUploadFile first copies a stream into the
 * app cache so the File-based upload can be used. Each stage reports through its own callback
 * interface, and every network success or progress handler reads the static cancel flag on
 * AlertDialogApps first, turning a set flag into onFailure with the conversion_canceled string.
 * The caller carries the URLs from one stage to the next, and most of them get "https:" put in
 * front here.
 */
package com.zenvafen.videoconverter.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.common.net.UrlEscapers;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.data.models.ConvertedFile;
import com.zenvafen.videoconverter.home.AlertDialogApps;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudConvertService {

    private final String LOG_TAG = "CloudConvertAPI";
    private final String URL_START_PROCESS = "https://api.cloudconvert.com/process";
    private final String CONVERT_BASE_URL = "https://api.cloudconvert.com/convert";
    /**
     * Used to read the string resources for failure messages, to find the cache directory and to
     * build the download handler.
     */
    private Context context;
    private String url;

    public CloudConvertService(Context context) {
        this.context = context;
    }

    /**
     * Posts the API key and both formats as form parameters to the process endpoint. The request
     * is asynchronous, so this returns before any callback runs, and the parsed reply goes to
     * callback.onSuccess.
     */
    public void createConversionProcess(String apikey, final String inputformat, final String outputformat, final CreateConversionCallback callback) {

        // create params for http client
        RequestParams params = new RequestParams();
        params.add("apikey", apikey);
        params.add("inputformat", inputformat);
        params.add("outputformat", outputformat);
        // create http client
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(URL_START_PROCESS, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                Log.d("START_PROCESS", "input: " + inputformat + ", output: " + outputformat);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                Log.d("START_PROCESS", "SUCCESS: " + new String(response));

                try {
                    // The flag is read only after the server has replied, so a cancelled request
                    // still completes its round trip and its result is then reported as a failure.
                    if (!AlertDialogApps.cancelButtonPressed) {
                        // A body that is not a JSON object throws JSONException, and the parser's
                        // message becomes the failure message.
                        JSONObject jObject = new JSONObject(new String(response));
                        callback.onSuccess(jObject);
                    }
                     else callback.onFailure(context.getResources().getString(R.string.conversion_canceled));

                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                String msg = null;
                JSONObject errorJSON = null;

                // The throw always sends control into the catch, so reporting sits in one place. A
                // body with "code" 400 and "error" "bad input" gives "400 : bad input", a JSON body
                // without them the body itself. A null or non-JSON body gives an empty message.
                try {
                    errorJSON = new JSONObject(new String(errorResponse));
                    msg = errorJSON.getString("code") + " : " + errorJSON.getString("error");

                    throw new RuntimeException();
                } catch (Exception exc) {
                    Log.d("Error", exc.toString());
                    // The transport error is only printed, and the message passed on comes from
                    // the response body.
                    e.printStackTrace();

                    if (errorJSON != null) {

                        if (msg != null) {
                            callback.onFailure(msg);
                        } else {
                            callback.onFailure(errorJSON.toString());
                        }

                    } else
                        callback.onFailure("");
                }

            }
        });
    }

    /**
     * Opens an upload on an existing process by posting input=upload and the output format to the
     * process URL held by convertedFile. On success the returned upload URL goes to
     * onCreateUploadProcess and the file upload starts at once, so the callback sees
     * onCreateUploadProcess, then onUpload ticks, then onFinishUpload or onFailure.
     */
    public void createUploadProcess(ConvertedFile convertedFile, final File file, final String fileName, final UploadFileCallback callback) {
        // create params for http client
        RequestParams params = new RequestParams();
        params.add("input", "upload");
        params.add("outputformat", convertedFile.getOutputFormat());

        // create http client
        AsyncHttpClient client = new AsyncHttpClient();
        // A ten-minute timeout: 60 × 10 × 1000 ms = 600000 ms. Both uploadFile overloads use the
        // same value.
        client.setTimeout(60 * 10 * 1000);
        // getProcessUrl() is expected without a scheme, so a value starting with "//" becomes a
        // full https URL.
        client.post("https:" + convertedFile.getProcessUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                Log.d("Create upload", new String(response));

                JSONObject jObject;
                try {
                    if (!AlertDialogApps.cancelButtonPressed) {
                        jObject = new JSONObject(new String(response));
                        // The reply must hold an "upload" object with a "url" string; if either is
                        // missing, JSONException is thrown and the failure is reported.
                        String upload_url = jObject.getJSONObject("upload").getString("url");
                        // The caller gets the URL as returned by the server, without the scheme
                        // added on the next line.
                        callback.onCreateUploadProcess(upload_url);


                        // uploadFile adds the file name and escapes the whole URL.
                        upload_url = "https:" + upload_url;

                        // upload file
                        uploadFile(upload_url, file, callback);
                    } else callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // Same reporting as in createConversionProcess: "code : error" from a JSON body,
                // the body itself if those keys are missing, and an empty message otherwise.
                String msg = null;
                JSONObject errorJSON = null;
                try {
                    errorJSON = new JSONObject(new String(errorResponse));
                    msg = errorJSON.getString("code") + " : " + errorJSON.getString("error");

                    throw new RuntimeException();
                } catch (Exception exc) {
                    Log.d("Error", exc.toString());
                    e.printStackTrace();

                    if (errorJSON != null) {

                        if (msg != null) {
                            callback.onFailure(msg);
                        } else {
                            callback.onFailure(errorJSON.toString());
                        }

                    } else
                        callback.onFailure("");
                }
            }
        });

    }

    /**
     * Same flow as the ConvertedFile overload, except the output format and the scheme-less
     * process URL are passed in directly.
     */
    public void createUploadProcess(String outputFormat, final File file, String convertUrl, final String fileName, final UploadFileCallback callback) {
        // create params for http client
        RequestParams params = new RequestParams();
        params.add("input", "upload");
        params.add("outputformat", outputFormat);

        // create http client
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60 * 10 * 1000);
        client.post("https:" + convertUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                Log.d("Create upload", new String(response));

                JSONObject jObject;
                try {
                    if(!AlertDialogApps.cancelButtonPressed) {
                        jObject = new JSONObject(new String(response));
                        String upload_url = jObject.getJSONObject("upload").getString("url");
                        callback.onCreateUploadProcess(upload_url);


                        // uploadFile adds the file name and escapes the whole URL.
                        upload_url = "https:" + upload_url;

                        // upload file
                        uploadFile(upload_url, file, callback);
                    }
                    else callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // Reports errors the same way as the other handlers, so an empty message means the
                // body was missing or was not JSON.
                String msg = null;
                JSONObject errorJSON = null;
                try {
                    errorJSON = new JSONObject(new String(errorResponse));
                    msg = errorJSON.getString("code") + " : " + errorJSON.getString("error");

                    throw new RuntimeException();
                } catch (Exception exc) {
                    Log.d("Error", exc.toString());
                    e.printStackTrace();

                    if (errorJSON != null) {

                        if (msg != null) {
                            callback.onFailure(msg);
                        } else {
                            callback.onFailure(errorJSON.toString());
                        }

                    } else
                        callback.onFailure("");
                }
            }
        });

    }


    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Copies stream into a "Cache" folder under the app cache directory on a background thread.
     * onSuccess gets the name and the copied file; onFailure gets a resource message. AsyncTask
     * runs onPreExecute and onPostExecute on the main thread, so this is meant to be called there,
     * and both callbacks arrive there.
     */
    public void prepareUploadFile(final InputStream stream, final String fileName, final PrepareUploadingFileCallback callback) {

        new AsyncTask<Void, Void, Boolean>() {
            File cacheDir;
            File file;

            @Override
            protected void onPreExecute() {

                if (!AlertDialogApps.cancelButtonPressed) {
                    super.onPreExecute();

                    // If mkdirs fails, opening the FileOutputStream in doInBackground throws, and
                    // that ends in the no-space failure.
                    cacheDir = new File(context.getCacheDir() + File.separator + "Cache");

                    if (!cacheDir.exists())
                        cacheDir.mkdirs();

                    file = new File(cacheDir + File.separator + fileName);
                }
                else {
                    // Cancelled before doInBackground runs, so no copy and no second failure follow.
                    cancel(false);
                    callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
                }
            }

            @Override
            protected Boolean doInBackground(Void... params) {

                // An existing cached file with the same name is overwritten. Both streams are closed
                // when the copy ends, a failed one too.
                try (InputStream input = stream; OutputStream outputStream = new FileOutputStream(file)) {
                    int read = 0;
                    byte[] bytes = new byte[1024];

                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    while ((read = input.read(bytes)) > 0) {
                        outputStream.write(bytes, 0, read);
                    }

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }

            @Override
            protected void onPostExecute(Boolean param) {
                super.onPostExecute(param);

                // Any exception during the copy is reported with the no_space_on_device message,
                // not only a full disk.
                if (param) callback.onSuccess(fileName, file);
                else callback.onFailure(context.getResources().getString(R.string.no_space_on_device));
            }

        }.execute();

    }


    /**
     * Uploads stream as a multipart part named "file" with a PUT to https: + baseUrl + "/" +
     * fileName. Here baseUrl must come without a scheme, unlike the File overload, whose caller
     * adds it.
     */
    public void uploadFile(String baseUrl, final InputStream stream, final String fileName, final UploadFileCallback callback) {

        try {
            // The fragment escaper percent-encodes characters such as spaces but keeps ':' and
            // '/', so "my clip.mp4" becomes "my%20clip.mp4" while the URL keeps its structure.
            String uploadUrl = UrlEscapers.urlFragmentEscaper().escape("https:" + baseUrl + "/" + fileName);
            Log.d("upload url", uploadUrl);
            Log.d("upload file", fileName);

            // create params for http client
            RequestParams params = new RequestParams();

            params.put("file", stream, fileName);


            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(60 * 10 * 1000);
            client.put(uploadUrl, params, new AsyncHttpResponseHandler() {
                @Override
                public void onProgress(long bytesWritten, long totalSize) {

                    // With the flag set, each further progress event calls onFailure again, so one
                    // cancelled upload can report several failures.
                    if(!AlertDialogApps.cancelButtonPressed) {
                        super.onProgress(bytesWritten, totalSize);
                        callback.onUpload(getProgressPercentage(bytesWritten, totalSize));
                    }
                    else callback.onFailure(context.getResources().getString(R.string.conversion_canceled));

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                    if (!AlertDialogApps.cancelButtonPressed) {
                        Log.d("UPLOAD", new String(response));

                        callback.onFinishUpload();
                    }
                    else callback.onFailure(context.getResources().getString(R.string.conversion_canceled));

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    // Same error reporting as the other handlers: "code : error", the raw JSON, or
                    // an empty message.
                    String msg = null;
                    JSONObject errorJSON = null;
                    try {
                        errorJSON = new JSONObject(new String(errorResponse));
                        msg = errorJSON.getString("code") + " : " + errorJSON.getString("error");

                        throw new RuntimeException();
                    } catch (Exception exc) {
                        Log.d("Error", exc.toString());
                        e.printStackTrace();

                        if (errorJSON != null) {

                            if (msg != null) {
                                callback.onFailure(msg);
                            } else {
                                callback.onFailure(errorJSON.toString());
                            }

                        } else
                            callback.onFailure("");
                    }

                }
            });

        } catch (Exception e) {
            // Exceptions while building the URL or the request are reported through onFailure with
            // their own message, which may be null.
            e.printStackTrace();
            callback.onFailure(e.getMessage());
        }
    }

    /**
     * Uploads file with a PUT to baseUrl + "/" + the file's name and deletes the local file after
     * an upload that finishes without being cancelled. baseUrl must already carry its scheme,
     * which createUploadProcess adds before calling.
     */
    public void uploadFile(String baseUrl, final File file, final UploadFileCallback callback) {

        try {
            String uploadUrl = UrlEscapers.urlFragmentEscaper().escape(baseUrl + "/" + file.getName());
            Log.d("upload url", uploadUrl);
            Log.d("upload file", file.getAbsolutePath());

            // create params for http client
            RequestParams params = new RequestParams();
            params.setForceMultipartEntityContentType(true);

            params.put("file", file);


            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(60 * 10 * 1000);
            client.put(uploadUrl, params, new AsyncHttpResponseHandler() {
                @Override
                public void onProgress(long bytesWritten, long totalSize) {

                    if(!AlertDialogApps.cancelButtonPressed){
                        callback.onUpload(getProgressPercentage(bytesWritten, totalSize));
                    }
                    else
                        callback.onFailure(context.getResources().getString(R.string.conversion_canceled));

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                    // On cancel the local file is left in place and onFinishUpload is not called.
                    if(AlertDialogApps.cancelButtonPressed){
                        callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
                        return;
                    }

                    Log.d("UPLOAD", new String(response));

                    // The result of the delete is only logged; a file that could not be deleted
                    // stays in the cache, and onFinishUpload still runs.
                    boolean deleted = file.delete();
                    Log.d("DELETE", "delete: " + file.getAbsolutePath() + ": " + deleted);

                    callback.onFinishUpload();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

                    // Error handling is the same as in the stream overload; the local file is kept
                    // on failure.
                    String msg = null;
                    JSONObject errorJSON = null;
                    try {
                        errorJSON = new JSONObject(new String(errorResponse));
                        msg = errorJSON.getString("code") + " : " + errorJSON.getString("error");

                        throw new RuntimeException();
                    } catch (Exception exc) {
                        Log.d("Error", exc.toString());
                        e.printStackTrace();

                        if (errorJSON != null) {

                            if (msg != null) {
                                callback.onFailure(msg);
                            } else {
                                callback.onFailure(errorJSON.toString());
                            }

                        } else
                            callback.onFailure("");
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e.getMessage());
        }
    }

    /**
     * Makes one GET to https: + convertionUrl and hands the parsed JSON status to
     * onUpdateProgress. The caller has to call again to poll and decides from the JSON when the
     * conversion is done.
     */
    public void updateConversionProgress(final String convertionUrl, final ConvertFileCallback callback) {
        //http client
        AsyncHttpClient client = new AsyncHttpClient();
        String infoUrl = "https:" + convertionUrl;
        Log.d("Conversion", "update: " + infoUrl);
        client.get(infoUrl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    if (!AlertDialogApps.cancelButtonPressed) {
                        JSONObject jObject = new JSONObject(new String(response));
                        callback.onUpdateProgress(jObject);
                    } else
                        callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // The failure message follows the same rules as in createConversionProcess.
                String msg = null;
                JSONObject errorJSON = null;

                try {
                    errorJSON = new JSONObject(new String(errorResponse));
                    msg = errorJSON.getString("code") + " : " + errorJSON.getString("error");

                    throw new RuntimeException();
                } catch (Exception exc) {
                    Log.d("Error", exc.toString());
                    e.printStackTrace();

                    if (errorJSON != null) {

                        if (msg != null) {
                            callback.onFailure(msg);
                        } else {
                            callback.onFailure(errorJSON.toString());
                        }

                    } else
                        callback.onFailure("");
                }

            }
        });

    }

    /**
     * Downloads https: + fileUrl into a file managed by loopj's FileAsyncHttpResponseHandler,
     * which is built from context, and passes that file to onFinishDownload. Progress arrives as
     * whole percentages.
     */
    public void downloadFile(String fileUrl, final DownloadFileCallback callback) {
        //http client
        AsyncHttpClient client = new AsyncHttpClient();
        String infoUrl = "https:" + fileUrl;

        client.get(infoUrl, new FileAsyncHttpResponseHandler(context) {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {


                if(!AlertDialogApps.cancelButtonPressed) {
                    callback.onDownload(getProgressPercentage(bytesWritten, totalSize));
                }
                else callback.onFailure(context.getResources().getString(R.string.conversion_canceled));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, File errorResponse) {
                try {
                    // Throwing and catching here only logs the wrapped error; the message passed
                    // on is e's own message.
                    throw new RuntimeException(e);
                } catch (Exception exc) {
                    Log.d("Error", exc.toString());

                    callback.onFailure(e.getMessage());
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File response) {

                // Cancelling changes only which callback runs; the downloaded file is not removed
                // here.
                if(!AlertDialogApps.cancelButtonPressed)
                    callback.onFinishDownload(response);
                else callback.onFailure(context.getResources().getString(R.string.conversion_canceled));

            }
        });

    }

    /**
     * Returns the whole percent sent, truncated: 512 of 2048 bytes gives 25.0 and then 25, and
     * 2047 of 2048 gives 99. A totalBytes of 0 divides by zero in floating point, so 0 of 0 gives
     * NaN and then 0, and a positive count gives Infinity and then Integer.MAX_VALUE.
     */
    private int getProgressPercentage(long currentBytes, long totalBytes) {
        Double pres = currentBytes * 1.0 / totalBytes * 100;

        return pres.intValue();
    }

    /**
     * Gets the process JSON from createConversionProcess, or a failure message that may be empty.
     */
    public interface CreateConversionCallback {
        void onSuccess(JSONObject response);

        void onFailure(String msg);
    }

    /**
     * Listens to the whole upload chain. onFailure can fire more than once, for example on every
     * progress event after a cancel.
     */
    public interface UploadFileCallback {
        void onCreateUploadProcess(String uploadFileUrl);

        void onUpload(int progress);

        void onFinishUpload();

        void onFailure(String msg);
    }

    /**
     * updateConversionProgress calls only onUpdateProgress and onFailure.
     */
    public interface ConvertFileCallback {
        void onUpdateProgress(JSONObject response);

        void onFinishConversion();

        void onFailure(String msg);
    }

    /**
     * onDownload gets values computed by getProgressPercentage, normally from 0 to 100.
     */
    public interface DownloadFileCallback {
        void onDownload(int progress);

        void onFinishDownload(File doc);

        void onFailure(String msg);
    }

    /**
     * Gets the cached copy made by prepareUploadFile, or a message from the string resources.
     */
    public interface PrepareUploadingFileCallback {
        void onSuccess(String name, File file);

        void onFailure(String msg);
    }

}
