/*
 * Formats by enum constant; format holds the lower-case name, here pdf.
 */
package com.sellevex.converters.core

enum class Format(val format: String) {
    PDF("pdf")
}
