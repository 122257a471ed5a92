/*
 * The constructor chosen sets exactly one of activity, fragment or context. launch asks the
 * subclass for the intent and starts it from that source, for a result when a request code was
 * given.
 */
package com.sellevex.premium.launcher

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Builds the intent of one panel activity and opens it from an activity, a fragment or a context.
 * With a [requestCode] the result goes back to the activity or fragment.
 */
abstract class PremiumPanelBuilder private constructor(
    private val activity: AppCompatActivity?,
    private val fragment: Fragment?,
    private val context: Context?,
) : PremiumActivityLauncher {

    constructor(appCompatActivity: AppCompatActivity?) : this(appCompatActivity, null, null)

    constructor(fragment: Fragment?) : this(null, fragment, null)

    constructor(context: Context?) : this(null, null, context)

    private var requestCode: Int? = null

    abstract fun prepareIntent(context: Context): Intent

    /**
     * Returns this builder, so launch can be chained right after setting the code.
     */
    fun requestCode(requestCode: Int): PremiumActivityLauncher {
        this.requestCode = requestCode
        return this
    }

    override fun launch() {
        val code = requestCode
        when {
            activity != null -> prepareIntent(activity).let { intent ->
                if (code == null) activity.startActivity(intent) else activity.startActivityForResult(intent, code)
            }
            fragment != null -> prepareIntent(fragment.requireContext()).let { intent ->
                if (code == null) fragment.startActivity(intent) else fragment.startActivityForResult(intent, code)
            }
            // A plain context has no activity task, so NEW_TASK is added; any request code is
            // ignored here, since no result can come back.
            context != null -> context.startActivity(
                prepareIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            else -> throw IllegalStateException("El panel premium no tiene desde dónde abrirse")
        }
    }
}
