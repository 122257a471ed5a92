/*
 * Splits a second count into hours, minutes and seconds, each padded to two digits; 3725 gives 01,
 * 02 and 05.
 */
package com.sellevex.premium

import androidx.databinding.ObservableField

/**
 * The time left of a [CountDown], as the two-digit texts the timer layout shows.
 */
class CountDownBinding {
    val hours = ObservableField<String>()
    val minutes = ObservableField<String>()
    val seconds = ObservableField<String>()

    internal fun show(totalSeconds: Long) {
        hours.set("%02d".format(totalSeconds / 3600))
        minutes.set("%02d".format(totalSeconds / 60 % 60))
        seconds.set("%02d".format(totalSeconds % 60))
    }
}
