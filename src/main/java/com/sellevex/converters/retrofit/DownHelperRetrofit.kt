/*
 * Downloads files and uploads multipart files through a Retrofit service that each instance builds
 * once, with optional full HTTP logging. downloadFile hands the response to
 * downloadToFileWithProgress, which returns a flow of Download events. uploadFile wraps the file
 * in a ProgressRequestBody that is given the caller's MutableSharedFlow of Upload events. It then
 * sends that part together with the extra fields as plain text.
 */
package com.sellevex.converters.retrofit

import com.sellevex.converters.network.Download
import com.sellevex.converters.network.Upload
import com.sellevex.converters.retrofit.extensions.downloadToFileWithProgress
import com.sellevex.converters.retrofit.interfaces.IUpDown
import com.sellevex.converters.retrofit.request.ProgressRequestBody
import com.google.gson.GsonBuilder
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DownHelperRetrofit(private val logHttp: Boolean = false) {
    companion object {
        private const val file_key = "file"
    }

    /**
     * Built during construction, so the logHttp choice is fixed for the lifetime of the instance.
     */
    private val service: IUpDown = createService()

    suspend fun downloadFile(
        file: File,
        url: String
    ): Flow<Download> {
        return service.getUrl(url).downloadToFileWithProgress(file)
    }

    suspend fun uploadFile(
        url: String,
        file: File,
        map: Map<String, String>,
        flow: MutableSharedFlow<Upload>
    ) {
        val filePart = ProgressRequestBody(file,
            "application/octet-stream".toMediaType(), flow, logHttp).let {
            MultipartBody.Part.createFormData(file_key, file.name, it)
        }

        val mapBody = hashMapOf<String, RequestBody>()
        val mediaType = "text/plain".toMediaType()
        // Each extra field becomes a text/plain body keyed by its name; because the source is a
        // Map, no name repeats.
        map.forEach {
            mapBody[it.key] = it.value.toRequestBody(mediaType)
        }

        service.uploadFile(url, mapBody, filePart)
    }

    private fun createService(): IUpDown {
        val builderClient = OkHttpClient.Builder()
        if (logHttp) {
            val loggingInterceptor = HttpLoggingInterceptor()
            // BODY level logs full request and response bodies, including uploaded file contents.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builderClient.addInterceptor(loggingInterceptor)
        }

        // Lenient parsing lets Gson accept JSON that is not strictly well-formed.
        val gson = GsonBuilder().setLenient().create()
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("http://127.0.0.1/")
            .client(builderClient.build())
            .build()
            .create(IUpDown::class.java)
    }
}
