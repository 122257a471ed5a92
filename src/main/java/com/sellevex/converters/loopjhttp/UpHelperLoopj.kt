/*
 * Uploads a file as a multipart POST with extra form fields and reports progress, completion or
 * failure to a PercentajeCallback. uploadFile builds the request parameters and sends them on a
 * new asynchronous client for each call, and getProgressPercentage turns each progress event into
 * a whole percentage.
 */
package com.sellevex.converters.loopjhttp

import com.sellevex.converters.network.PercentajeCallback
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import java.io.File

object UpHelperLoopj {
    private const val PARAM_FILE = "file"

    /**
     * Truncates toward zero: 512 of 2048 bytes gives 0.25, then 25. A totalSize of 0 yields NaN or
     * Infinity, which toInt turns into 0 or Int.MAX_VALUE.
     */
    internal fun getProgressPercentage(bytesWritten: Long, totalSize: Long): Int {
        val progress = bytesWritten * 1.0 / totalSize
        return (progress * 100).toInt()
    }

    fun uploadFile(
        url: String?,
        paramsAdd: Map<String, String>,
        file: File,
        callback: PercentajeCallback
    ) {
        try {
            val params = RequestParams()
            params.setForceMultipartEntityContentType(true)

            params.put(PARAM_FILE, file)
            for (param in paramsAdd) {
                params.add(param.key, param.value)
            }

            //Send request
            val client = AsyncHttpClient()
            client.setLoggingEnabled(false)
            // Allows up to 5 retries, with a timeout of 10000 milliseconds.
            client.setMaxRetriesAndTimeout(5, 10000)
            client.post(url, params, object : AsyncHttpResponseHandler() {
                override fun onProgress(bytesWritten: Long, totalSize: Long) {
                    super.onProgress(bytesWritten, totalSize)
                    callback.onUpdate(getProgressPercentage(bytesWritten, totalSize))
                }

                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                    callback.onFinish()
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseBody: ByteArray?,
                    error: Throwable
                ) {
                    callback.onFailure(Exception(error))
                }
            })

        } catch (ex: Exception) {
            // Only catches exceptions thrown while building or starting the request; failures that
            // happen later arrive through onFailure instead.
            callback.onFailure(ex)
        }
    }
}
