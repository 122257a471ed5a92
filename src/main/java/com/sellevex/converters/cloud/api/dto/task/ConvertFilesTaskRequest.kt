/*
 * Describes a convert task request whose operation is fixed to the convert label. It carries the
 * input references, an optional filename, the formats and the engine, and Gson writes the format
 * and engine-version fields under snake_case names.
 */
package com.sellevex.converters.cloud.api.dto.task

import com.sellevex.converters.cloud.api.model.Operation
import com.google.gson.annotations.SerializedName

class ConvertFilesTaskRequest : TaskRequest() {

    override val operation: String = Operation.CONVERT.label
    var input: List<String>? = null
    var filename: String? = null

    @SerializedName("input_format")
    var inputFormat: String? = null

    @SerializedName("output_format")
    var outputFormat: String? = null
    var engine: String? = null

    @SerializedName("engine_version")
    var engineVersion: String? = null

    /**
     * Replaces any earlier input list with the given values in their order and returns this
     * request for chaining. Calling it with no arguments gives an empty list.
     */
    fun setInput(vararg input: String): ConvertFilesTaskRequest {
        this.input = mutableListOf(*input)
        return this
    }

}
