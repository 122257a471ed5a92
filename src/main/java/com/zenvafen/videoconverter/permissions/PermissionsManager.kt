/*
 * Checks whether the app holds its storage permissions. The companion picks the permission list
 * for the running Android version, and checkAllPermissionsGranted compares that list with what the
 * system reports as granted.
 */
package com.zenvafen.videoconverter.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class PermissionsManager(private val context: Context) {

    companion object {
        @Suppress("DEPRECATION")
        fun getFilesPermissions(): List<String> {
            // Android 13 (TIRAMISU) and later ask for READ_MEDIA_VIDEO; older versions ask for
            // READ_EXTERNAL_STORAGE.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(Manifest.permission.READ_MEDIA_VIDEO)
            } else listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Compares the number of granted entries with the list size, so an empty list gives true.
     */
    fun checkAllPermissionsGranted(permissions: List<String>): Boolean =
        checkGrantedPermissions(permissions).size == permissions.size


    private fun checkGrantedPermissions(permissions: List<String>): List<String> =
        permissions.filter {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
}
