/*
 * Builds the storage-permission dialogs and the intent that opens this app's system settings page.
 * Both dialogs start from newDialog's shared style, title and icon, then add their own message and
 * buttons. Each one calls the caller's callback only on the positive button, and the caller has to
 * show the returned dialog.
 */
package com.zenvafen.videoconverter.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvafen.dialogs.CustomDialog
import com.zenvafen.dialogs.DialogStyle
import com.zenvafen.videoconverter.R

object PermissionsInformation {
    fun createRationaleDialog(
        context: Context,
        onOkClick: () -> Unit
    ): CustomDialog =
        newDialog()
            .message(R.string.permission_storage_rationale)
            .positive(R.string.ok)
            .negative(R.string.close)
            .build(context).also {
                it.setButtonListener { button ->
                    if (button == CustomDialog.CustomDialogButton.POSITIVE) onOkClick()
                }
            }

    fun createDeniedDialog(
        context: Context,
        onOkClick: () -> Unit
    ): CustomDialog =
        newDialog()
            .message(R.string.deny_permission_advice)
            .positive(R.string.go_to_app_setting)
            .negative(R.string.close)
            .cancelable(false)
            .build(context).also {
                it.setButtonListener { button ->
                    if (button == CustomDialog.CustomDialogButton.POSITIVE) onOkClick()
                }
            }

    private fun newDialog(): CustomDialog.Builder = CustomDialog.Builder(DialogStyle.OFFIWIZ)
        .title(R.string.application_name)
        .titleIconRes(R.mipmap.icon_launcher)

    fun createSettingsIntent(context: Context): Intent =
        Intent().apply {
            action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI with this app's package name picks this app's own details page, not
            // the general settings list.
            data = Uri.fromParts("package", context.packageName, null)
        }
}
