/*
 * Describes an export-URL task over the given inputs, with inline defaulting to true and
 * archiveMultipleFiles to false.
 */
package com.sellevex.converters.cloud.api.dto.task

import com.sellevex.converters.cloud.api.model.Operation

class UrlExportRequest : TaskRequest() {

    override val operation: String = Operation.EXPORT_URL.label

    var input: List<String>? = null

    var inline: Boolean = true

    var archiveMultipleFiles: Boolean = false

    /**
     * Replaces the input list and returns this request for chaining.
     */
    fun setInput(vararg input: String): UrlExportRequest {
        this.input = mutableListOf(*input)
        return this
    }

}
