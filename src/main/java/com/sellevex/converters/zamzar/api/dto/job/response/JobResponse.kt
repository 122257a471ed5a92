/*
 * Gson-mapped job record with ids, timestamps, credit cost, source and target files, a raw status
 * string and an optional failure. Two helpers turn the status string into a StatusZamzar and pick
 * out the first target file's id.
 */
package com.sellevex.converters.zamzar.api.dto.job.response

import com.sellevex.converters.zamzar.api.model.StatusZamzar
import com.google.gson.annotations.SerializedName

data class JobResponse(
    val id: String? = null,
    val key: String? = null,
    val sandbox: Boolean? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("credit_cost")
    val creditCost: Int? = null,
    @SerializedName("finished_at")
    val finishedAt: String? = null,
    @SerializedName("source_file")
    val sourceFile: File? = null,
    val status: String? = null,
    @SerializedName("target_files")
    val targetFiles: List<File>? = null,
    @SerializedName("target_format")
    val targetFormat: String? = null,
    val failure: Failure? = null
) {

    /**
     * Passes the raw status string, which may be null, to StatusZamzar.convert.
     */
    fun getStatusFormated(): StatusZamzar = StatusZamzar.convert(status)
    /**
     * Returns null when targetFiles is null or empty; otherwise returns the id of the first file
     * only, which may itself be null.
     */
    fun getFirstTargetId(): String? = if (targetFiles.isNullOrEmpty()) null else targetFiles[0].id

}
