package com.zenvafen.videoconverter.folder.single.android

import androidx.activity.result.contract.ActivityResultContracts
import com.hannesdorfmann.mosby3.mvp.MvpActivity
import com.zenvafen.videoconverter.folder.single.vp.FolderSinglePresenter
import com.zenvafen.videoconverter.folder.single.vp.FolderSingleView
import com.zenvafen.videoconverter.permissions.PermissionsInformation
import com.zenvafen.videoconverter.permissions.PermissionsManager

/**
 * The folder screen's storage permission flow, as HomeFragmentKt has it for home: the files
 * permissions of this Android version are checked, asked for when missing, and the action that
 * waited for them runs once they are granted.
 */
abstract class FolderSingleActivityKt : MvpActivity<FolderSingleView, FolderSinglePresenter>() {

    private var onPermissionsGranted: Runnable? = null

    private val requestPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (NEEDED_PERMISSIONS.all { result[it] == true })
            onPermissionsGranted?.run()
        else
            PermissionsInformation.createDeniedDialog(this) {
                startActivity(PermissionsInformation.createSettingsIntent(this))
            }.show(supportFragmentManager)
    }

    fun getGrantedFilesPermissions(): Boolean =
        PermissionsManager(this).checkAllPermissionsGranted(NEEDED_PERMISSIONS)

    protected fun checkPermissionsAndRun(action: Runnable) {
        if (getGrantedFilesPermissions()) {
            action.run()
        } else {
            onPermissionsGranted = action
            requestPermissions.launch(NEEDED_PERMISSIONS.toTypedArray())
        }
    }

    companion object {
        private val NEEDED_PERMISSIONS = PermissionsManager.getFilesPermissions()
    }
}
