/*
 * A delete helper that logs a security refusal and reports false.
 */
package com.sellevex.extensions

import java.io.File
import timber.log.Timber

/**
 * Deletes the file if it is there, without throwing; true only when it was deleted.
 */
fun File.secureDelete(): Boolean =
    try {
        // A missing file gives false without calling delete.
        exists() && delete()
    } catch (e: SecurityException) {
        Timber.e(e)
        false
    }
