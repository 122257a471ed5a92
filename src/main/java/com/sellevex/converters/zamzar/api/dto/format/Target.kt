/*
 * One conversion target, with its name and credit_cost, both null when absent.
 */
package com.sellevex.converters.zamzar.api.dto.format

import com.google.gson.annotations.SerializedName

data class Target (
    @SerializedName("credit_cost")
    val creditCost: Int? = null,

    @SerializedName("name")
    val name: String? = null
)
