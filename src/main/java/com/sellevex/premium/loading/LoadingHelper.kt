/*
 * Implementations report progress and the end of the check through the listener.
 */
package com.sellevex.premium.loading

import android.app.Activity
import com.sellevex.premium.subscription.FinishLoadingListener

/**
 * Checks the user's purchases while the app starts.
 */
interface LoadingHelper {
    fun init(activity: Activity, listener: FinishLoadingListener)
}
