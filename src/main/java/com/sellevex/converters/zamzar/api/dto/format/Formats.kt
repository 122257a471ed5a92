/*
 * Holds the list of Format entries under data, which starts empty when no list is given.
 */
package com.sellevex.converters.zamzar.api.dto.format

data class Formats (
    val data: List<Format> = emptyList()
)
