/*
 * Holds a job record as Gson reads it, with its raw status, string timestamps and task list.
 * statusCloud converts the raw status to an enum on every read.
 */
package com.sellevex.converters.cloud.api.dto.job.response

import com.sellevex.converters.cloud.api.dto.task.response.TaskResponse
import com.sellevex.converters.cloud.api.model.StatusCloud
import com.google.gson.annotations.SerializedName

class JobResponse {

    var id: String? = null
    var status: String? = null
    var tag: String? = null
    var links: Links? = null

    @SerializedName("ended_at")
    var endedAt: String? = null

    @SerializedName("started_at")
    var startedAt: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    var tasks: List<TaskResponse>? = null

    class Links {
        var self: String? = null

    }

    /**
     * This is recomputed on each access, so a null or unknown status reads as WAITING.
     */
    val statusCloud: StatusCloud
        get() = StatusCloud.convert(status)
}
