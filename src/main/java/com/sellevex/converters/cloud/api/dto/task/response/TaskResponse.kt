/*
 * Mirrors a task record as Gson reads it, including its operation, status, progress, dependencies
 * and result, with snake_case keys mapped onto camelCase fields. statusCloud maps the raw status
 * onto StatusCloud on each read. Result.firstUri takes the download link from the first result
 * file when that file has one.
 */
package com.sellevex.converters.cloud.api.dto.task.response

import com.sellevex.converters.cloud.api.model.Operation
import com.sellevex.converters.cloud.api.model.StatusCloud
import com.sellevex.extensions.getValue
import com.google.gson.annotations.SerializedName

class TaskResponse {

    companion object {
        /**
         * This is the key firstUri looks up in the first result file map.
         */
        private const val URL_FIELD = "url"
    }

    /**
     * Starts as an empty string rather than null, so it stays empty when the response carries no
     * id.
     */
    var id: String = ""

    var operation: Operation? = null

    var status: String? = null

    var code: String? = null

    var message: String? = null

    var credits: Int? = null

    var name: String? = null

    var engine: String? = null

    @SerializedName("engine_version")
    var engineVersion: String? = null

    var storage: String? = null

    var percent: Int? = null

    var priority: Int? = null

    @SerializedName("depends_on_task_ids")
    var dependsOnTaskIds: List<String>? = null

    var result: Result? = null

    @SerializedName("job_id")
    var jobId: String? = null

    var userId: String? = null

    var retries: List<String>? = null

    var links: Links? = null

    @SerializedName("ended_at")
    var endedAt: String? = null

    @SerializedName("started_at")
    var startedAt: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("retry_of_task_id")
    var retryOfTaskId: String? = null


    val statusCloud: StatusCloud
        get() = StatusCloud.convert(status)

    class Links {
        var self: String? = null

    }

    class Result {
        var form: Form? = null

        /**
         * Each file is a string map, and only the first one is consulted for a URL.
         */
        var files: List<Map<String, String>>? = null

        var metadata: Map<String, String>? = null

        val firstUri: String?
            get() {
                // Passes only for a non-empty list whose first map reports a url key, with the
                // getValue result compared against true.
                val isUri: Boolean = files?.isNotEmpty() == true && files?.get(0)?.containsKey(URL_FIELD)?.getValue() == true
                // For example, [{url: a}, {url: b}] gives a. An empty list, or a first map without
                // url, gives null even if later maps have one.
                return if (isUri) this.files?.get(0)?.get(URL_FIELD) else null
            }

        class Form {
            var parameters: Map<String, String>? = null

            var url: String? = null


        }

    }

}
