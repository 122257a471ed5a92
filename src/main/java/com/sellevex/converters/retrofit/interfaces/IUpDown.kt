/*
 * Retrofit calls aimed at whole URLs given at call time rather than at paths under a base URL.
 */
package com.sellevex.converters.retrofit.interfaces

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface IUpDown {

    /**
     * Streaming hands back the body unread, so a large result is copied rather than held in
     * memory.
     */
    @Streaming
    @GET
    suspend fun getUrl(@Url url: String): ResponseBody

    @Multipart
    @POST
    suspend fun uploadFile(
        @Url url: String,
        @PartMap map: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): ResponseBody
}
