/*
 * Gson-mapped record of a source format name and the target formats it converts to.
 */
package com.sellevex.converters.zamzar.api.dto.format

import com.google.gson.annotations.SerializedName

data class Format (
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("targets")
    val targets: List<Target>? = null
)
