/*
 * A job's failure code and message, either of which may be null.
 */
package com.sellevex.converters.zamzar.api.dto.job.response

data class Failure (
    val code: Int? = null,
    val message: String? = null
)
