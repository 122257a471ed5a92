/*
 * Stages reported with progress; CloudConverter sends UPLOADING, CONVERTING and DOWNLOADING.
 */
package com.sellevex.converters.core

enum class Status {
    PREPROCESSING,
    UPLOADING,
    CONVERTING,
    DOWNLOADING,
    FINISHED
}
