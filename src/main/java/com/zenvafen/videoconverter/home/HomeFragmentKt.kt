/*
 * Gates opening the file selector behind the file permissions. A subclass calls
 * checkAndOpenFileSelector, which opens the selector at once if every permission is held.
 * Otherwise it requests them, first showing a rationale dialog when the system advises one. The
 * launcher callback opens the selector only if all permissions are granted; if not, it shows a
 * denied dialog that leads to app settings. Subclasses supply openFileSelector, and
 * permissionsManager must be injected before any check.
 */
package com.zenvafen.videoconverter.home

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.zenvafen.videoconverter.permissions.PermissionsInformation
import com.zenvafen.videoconverter.permissions.PermissionsManager
import com.zenvafen.videoconverter.util.shouldShowRequestPermission
import javax.inject.Inject

abstract class HomeFragmentKt: Fragment() {

    @Inject
    lateinit var permissionsManager: PermissionsManager
    
    /**
     * Registered as a field initializer so it runs before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val requestPermissions: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        // Open the selector only when every needed permission was granted
        val grantedPermissions = NEEDED_PERMISSIONS.filter { result[it] == true }
        // For example, with two needed permissions and one granted, 1 is not equal to 2, so the
        // settings advice is shown instead.
        if (grantedPermissions.size == NEEDED_PERMISSIONS.size)
            openFileSelector()
        else
            showPermissionAdvice()
    }
    
    protected fun checkAndOpenFileSelector() {
        checkRequiredPermissions()
    }
    
    private fun checkRequiredPermissions() {
        if (permissionsManager.checkAllPermissionsGranted(NEEDED_PERMISSIONS)) {
            openFileSelector()
        } else {
            // When a rationale is advised, the request waits until the user presses OK in the
            // rationale dialog.
            if (shouldShowRequestPermission(NEEDED_PERMISSIONS)) {
                showRationaleStoragePermission {
                    requestRequiredPermissions()
                }
            }
            else
                requestRequiredPermissions()
        }
    }
    
    protected abstract fun openFileSelector()
    
    private fun requestRequiredPermissions() {
        requestPermissions.launch(NEEDED_PERMISSIONS.toTypedArray())
    }
    
    /**
     * The dialog's action starts the settings intent built here from the fragment's context.
     */
    private fun showPermissionAdvice() {
        val intent: Intent = PermissionsInformation.createSettingsIntent(
            requireContext()
        )
        PermissionsInformation.createDeniedDialog(requireContext()
        ) {
            startActivity(intent) }
        .show(childFragmentManager)
    }
    
    companion object {
        private val NEEDED_PERMISSIONS = PermissionsManager.getFilesPermissions()
    }
    
    private fun showRationaleStoragePermission(onOkClick: () -> Unit) {
        PermissionsInformation.createRationaleDialog(requireContext(), onOkClick)
            .show(childFragmentManager)
    }
}
