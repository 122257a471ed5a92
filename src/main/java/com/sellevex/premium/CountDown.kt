/*
 * Turns an epoch deadline into a monotonic one, then reposts a main-thread runnable every second
 * that writes the remaining whole seconds into a shared binding.
 */
package com.sellevex.premium

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts down to a moment, showing the time left as hh:mm:ss once a second until it reaches
 * 00:00:00.
 */
class CountDown {

    val data = CountDownBinding()

    private val handler = Handler(Looper.getMainLooper())
    private var end = 0L

    private val tick = object : Runnable {
        override fun run() {
            val left = end - SystemClock.elapsedRealtime()
            // Rounds up, so 1500 ms left shows 2 seconds and only a finished count shows zero.
            data.show((left.coerceAtLeast(0) + 999) / 1000)
            if (left > 0) handler.postDelayed(this, TICK_MS)
        }
    }

    /**
     * @param timeStamp the moment the count ends, in milliseconds since the epoch
     */
    fun initCountDown(timeStamp: Long) {
        cancel()
        // Moves the wall-clock gap onto elapsedRealtime, so later changes to the device clock
        // don't shift the end.
        end = SystemClock.elapsedRealtime() + (timeStamp - System.currentTimeMillis())
        tick.run()
    }

    fun cancel() {
        handler.removeCallbacks(tick)
    }

    private companion object {
        const val TICK_MS = 1000L
    }
}
