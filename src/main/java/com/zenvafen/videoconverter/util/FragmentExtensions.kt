/*
 * Returns true if any listed permission needs a rationale, stopping at the first one found; an
 * empty list gives false.
 */
package com.zenvafen.videoconverter.util

import androidx.fragment.app.Fragment

fun Fragment.shouldShowRequestPermission(permissions: List<String>): Boolean {
    for (permission in permissions) {
        if (shouldShowRequestPermissionRationale(permission))
            return true
    }
    return false
}
