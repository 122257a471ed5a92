/*
 * Reads a panel's result code: RESULT_OK means bought, RESULT_FIRST_USER means the HTML failed,
 * and anything else means the panel was left.
 */
package com.sellevex.premium.launcher

import android.app.Activity

/**
 * How a panel activity ended: bought, left, or unable to show its web content.
 */
class PanelResult(val resultCode: Int) {

    val isPurchased: Boolean
        get() = resultCode == Activity.RESULT_OK

    val isHtmlError: Boolean
        get() = resultCode == RESULT_HTML_ERROR

    companion object {
        const val RESULT_HTML_ERROR = Activity.RESULT_FIRST_USER
    }
}
