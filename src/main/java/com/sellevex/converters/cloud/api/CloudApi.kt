/*
 * Retrofit turns these suspend declarations into HTTP calls against the base URL chosen in
 * CloudConverter; every answer except delete comes wrapped in data.
 */
package com.sellevex.converters.cloud.api

import com.sellevex.converters.cloud.api.dto.DataResponse
import com.sellevex.converters.cloud.api.dto.job.JobRequest
import com.sellevex.converters.cloud.api.dto.job.response.JobResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The calls of the conversion API (v2) that CloudConverter makes; each needs the Bearer key.
 */
interface CloudApi {

    @GET("convert/formats")
    suspend fun getFormats(
        @Query("filter[input_format]") inputFormat: String,
        @Query("filter[output_format]") outputFormat: String
    ): DataResponse<List<Map<String, String>>>

    @POST("jobs")
    suspend fun createJob(@Body job: JobRequest): DataResponse<JobResponse>

    @GET("jobs/{id}")
    suspend fun getJob(@Path("id") id: String): DataResponse<JobResponse>

    /**
     * Returns no body; a failed HTTP status makes the call throw.
     */
    @DELETE("jobs/{id}")
    suspend fun deleteJob(@Path("id") id: String)
}
