/*
 * Builds MaterialDialog instances for adding a file to a folder, selecting a folder and previewing
 * music, each from a caller-supplied title or custom view plus button callbacks. None of these
 * methods calls show(), so callers must show the returned dialog themselves. Button handlers
 * ignore the dialog passed to them and only run the given lambdas.
 */
package com.zenvafen.videoconverter.util

import android.content.Context
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.zenvafen.videoconverter.R

object DialogsUtils {

    fun createDialog(context: Context): MaterialDialog {
        return MaterialDialog(context)
    }

    /**
     * Both buttons keep the dialog's default auto-dismiss, so it closes right after either
     * callback runs.
     */
    fun showAddFileToFolderDialog(context: Context,
                                  title: String,
                                  body: View,
                                  onPositiveClick: () -> Unit,
                                  onNegativeClick: () -> Unit): MaterialDialog {
        return MaterialDialog(context).title(text = title)
                .customView(view = body)
                .positiveButton(R.string.finish, click = { m -> onPositiveClick() })
                .negativeButton(R.string.back, click = { m -> onNegativeClick() })
    }

    /**
     * With noAutoDismiss and cancelable(false), Finish and Back leave the dialog open, so their
     * callbacks must dismiss it; among the buttons only Cancel closes it.
     */
    fun showSelectFolderDialog(context: Context,
                               title: String,
                               body: View,
                               onPositiveClick: () -> Unit,
                               onNeutralClick: () -> Unit): MaterialDialog =
            MaterialDialog(context).title(text = title)
                    .customView(view = body)
                    .positiveButton(R.string.finish, click = { m -> onPositiveClick() })
                    .neutralButton(R.string.back, click = { m -> onNeutralClick() })
                    .negativeButton(R.string.cancel, click = {
                        it.dismiss()
                    }).noAutoDismiss().cancelable(false)


    /**
     * dialogWrapContent lets the dialog wrap the custom view's size; no title or buttons are
     * added.
     */
    fun showMusicPreviewDialog(context: Context, view: View): MaterialDialog =
            MaterialDialog(context).customView(view = view, dialogWrapContent = true)

    fun getDialogButton(dialog: MaterialDialog, which: WhichButton): DialogActionButton? {
        return dialog.getActionButton(which)
    }
}
