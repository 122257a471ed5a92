/*
 * Maps wire status labels to states. convert matches exactly, so null, unknown or differently
 * cased text falls back to WAITING.
 */
package com.sellevex.converters.cloud.api.model

enum class StatusCloud(val label: String) {
    WAITING("waiting"),
    PROCESSING("processing"),
    FINISHED("finished"),
    ERROR("error");

    companion object {
        fun convert(status: String?): StatusCloud {
            return when {
                status == PROCESSING.label -> PROCESSING
                status == FINISHED.label -> FINISHED
                status == ERROR.label -> ERROR
                else -> WAITING
            }
        }
    }
}
