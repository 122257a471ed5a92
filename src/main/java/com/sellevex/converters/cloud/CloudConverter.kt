/*
 * Runs one conversion on the remote conversion service in a background coroutine. A job of three
 * chained tasks is created, the source is uploaded through the import task's form, the job is
 * polled once a second, and the export's file is streamed to the destination. UPLOADING,
 * CONVERTING and DOWNLOADING progress is reported along the way. The coroutine is kept so
 * cancelConversion can stop it, and a cancelled run deletes its server job and calls neither
 * callback.
 */
package com.sellevex.converters.cloud

import android.content.Context
import com.sellevex.converters.cloud.api.CloudApi
import com.sellevex.converters.cloud.api.dto.job.JobRequest
import com.sellevex.converters.cloud.api.dto.job.response.JobResponse
import com.sellevex.converters.cloud.api.dto.task.ConvertFilesTaskRequest
import com.sellevex.converters.cloud.api.dto.task.ImportUploadRequest
import com.sellevex.converters.cloud.api.dto.task.UrlExportRequest
import com.sellevex.converters.cloud.api.dto.task.response.TaskResponse
import com.sellevex.converters.cloud.api.model.StatusCloud
import com.sellevex.converters.core.Converter
import com.sellevex.converters.core.Status
import com.sellevex.converters.exception.ConverterException
import com.sellevex.converters.model.ConversionData
import com.sellevex.converters.network.Download
import com.sellevex.converters.network.Upload
import com.sellevex.converters.retrofit.DownHelperRetrofit
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Converts through the cloud conversion API (v2): one job with an upload import, a convert and a
 * URL export task; the file is uploaded to the import's form, the job polled until the export
 * holds the result's URL, and the result downloaded to the destination file.
 */
class CloudConverter(
    private val context: Context,
    private val apiKey: String,
    private val sandbox: Boolean,
    private val logHttp: Boolean
) : Converter {

    companion object {
        /** The system property that points the API at another host, e.g. a local replacement. */
        const val API_URL_PROPERTY = "cloudconvert.api.url"
        private const val API_URL = "https://api.cloudconvert.com/v2/"
        private const val SANDBOX_API_URL = "https://api.sandbox.cloudconvert.com/v2/"
        private const val IMPORT_TASK = "import-file"
        private const val CONVERT_TASK = "convert-file"
        private const val EXPORT_TASK = "export-file"
        private const val POLL_INTERVAL_MS = 1000L
    }

    /**
     * Volatile makes the latest job visible to cancelConversion on any thread; a second
     * startConversion replaces it, so only the newest run can then be cancelled.
     */
    @Volatile
    private var conversionJob: Job? = null

    /**
     * lazy builds the client and service on the first API call, so a system property set before
     * then still takes effect.
     */
    private val api: CloudApi by lazy { createApi() }

    override fun cancelConversion() {
        conversionJob?.cancel()
    }

    /**
     * Asks the API whether it converts this pair.
     */
    override suspend fun canConvert(inputFormat: String, outputFormat: String): Boolean =
        api.getFormats(inputFormat, outputFormat).data?.isNotEmpty() == true

    override fun startConversion(
        conversionData: ConversionData,
        onConversionProgress: (Int, Status) -> Unit,
        onConversionFinish: (File) -> Unit,
        onError: (Exception) -> Unit
    ) {
        conversionJob = GlobalScope.launch(Dispatchers.IO) {
            // Declared outside try so the catch knows whether a server job exists to delete; it
            // stays null if createJob failed.
            var jobId: String? = null
            try {
                val job = createJob(conversionData)
                jobId = job.id
                upload(job, conversionData.sourceFile, onConversionProgress)
                val url = waitForResult(job.id ?: "", onConversionProgress)
                download(url, conversionData.destinationFile, onConversionProgress, onConversionFinish)
            } catch (e: Exception) {
                // After cancel the coroutine is no longer active, so the CancellationException
                // from the suspended call lands here and is told apart from a real failure.
                if (isActive) {
                    // Other exceptions are wrapped, e.g. an IOException with message Timeout
                    // becomes a ConverterException with Timeout; one with no message uses its
                    // toString.
                    onError(e as? ConverterException ?: ConverterException(e.message ?: e.toString()))
                } else {
                    // Cancelled: the job is deleted on the server, which stops it; no callback.
                    jobId?.let { deleteJob(it) }
                }
            }
        }
    }

    /**
     * NonCancellable lets the delete request run even though the calling coroutine is already
     * cancelled; a failure is only logged.
     */
    private suspend fun deleteJob(id: String) = withContext(NonCancellable) {
        try {
            api.deleteJob(id)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private suspend fun createJob(conversionData: ConversionData): JobResponse {
        // Each task names its input: convert reads import-file and export reads convert-file, so
        // the server runs them in that order.
        val tasks = mapOf(
            IMPORT_TASK to ImportUploadRequest(),
            CONVERT_TASK to ConvertFilesTaskRequest().setInput(IMPORT_TASK).apply {
                inputFormat = conversionData.selectedInputFormat
                outputFormat = conversionData.outputFormat
                filename = conversionData.destinationFile.name
            },
            EXPORT_TASK to UrlExportRequest().setInput(CONVERT_TASK)
        )
        return api.createJob(JobRequest(tasks)).data
            ?: throw ConverterException("The job was not created")
    }

    /**
     * Sends the file to the import task's form; its progress goes out as UPLOADING.
     */
    private suspend fun upload(job: JobResponse, file: File, onConversionProgress: (Int, Status) -> Unit) =
        coroutineScope {
            val form = job.task(IMPORT_TASK)?.result?.form
            val url = form?.url ?: throw ConverterException("No upload form in job ${job.id}")
            val flow = MutableSharedFlow<Upload>()
            // UNDISPATCHED starts the collector at once, so it is subscribed before uploadFile
            // emits; a shared flow drops values emitted while it has no subscriber.
            val progress = launch(start = CoroutineStart.UNDISPATCHED) {
                flow.collect { upload ->
                    if (upload is Upload.Progress) onConversionProgress(upload.percent, Status.UPLOADING)
                }
            }
            DownHelperRetrofit(logHttp).uploadFile(url, file, form.parameters ?: emptyMap(), flow)
            // Collecting a shared flow never completes, so the collector must be cancelled or
            // coroutineScope would wait for it forever.
            progress.cancel()
        }

    /**
     * Polls the job, reporting the convert task's percentage as CONVERTING, until the export task
     * holds the result's URL; a failed task ends it with its message.
     */
    private suspend fun waitForResult(jobId: String, onConversionProgress: (Int, Status) -> Unit): String {
        while (true) {
            val job = api.getJob(jobId).data ?: throw ConverterException("Job $jobId not found")
            // Errors are checked before the export, so a failed task ends the wait at the next
            // poll with its message, then code, then name.
            job.tasks?.firstOrNull { it.statusCloud == StatusCloud.ERROR }?.let { task ->
                throw ConverterException(task.message ?: task.code ?: "Task ${task.name} failed")
            }
            // Until the convert task reports a percentage this sends 0; e.g. 40 from the server is
            // passed on as (40, CONVERTING).
            onConversionProgress(job.task(CONVERT_TASK)?.percent ?: 0, Status.CONVERTING)
            val export = job.task(EXPORT_TASK)
            if (export?.statusCloud == StatusCloud.FINISHED) {
                return export.result?.firstUri ?: throw ConverterException("No result in job $jobId")
            }
            // One second between polls: a 30-second conversion costs about 30 job requests, and a
            // cancel stops the loop at this delay.
            delay(POLL_INTERVAL_MS)
        }
    }

    private suspend fun download(
        url: String,
        destination: File,
        onConversionProgress: (Int, Status) -> Unit,
        onConversionFinish: (File) -> Unit
    ) {
        // Download.Error is rethrown so it reaches the catch in startConversion and comes out
        // through onError.
        DownHelperRetrofit(logHttp).downloadFile(destination, url).collect { download ->
            when (download) {
                is Download.Progress -> onConversionProgress(download.percent, Status.DOWNLOADING)
                is Download.Finished -> onConversionFinish(download.file)
                is Download.Error -> throw download.exception
            }
        }
    }

    private fun JobResponse.task(name: String): TaskResponse? = tasks?.firstOrNull { it.name == name }

    private fun createApi(): CloudApi {
        val builderClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $apiKey").build())
            }
        if (logHttp) {
            // BODY level logs each request and response in full.
            builderClient.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        }
        // The system property wins over the sandbox flag; without it, sandbox picks the sandbox
        // host.
        val baseUrl = System.getProperty(API_URL_PROPERTY) ?: if (sandbox) SANDBOX_API_URL else API_URL
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .client(builderClient.build())
            .build()
            .create(CloudApi::class.java)
    }
}
