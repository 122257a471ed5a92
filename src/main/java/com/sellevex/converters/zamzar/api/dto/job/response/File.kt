/*
 * The id, name and size of a file referenced by a job response.
 */
package com.sellevex.converters.zamzar.api.dto.job.response

data class File (
    val id: String? = null,
    val name: String? = null,
    val size: Int? = null
)
