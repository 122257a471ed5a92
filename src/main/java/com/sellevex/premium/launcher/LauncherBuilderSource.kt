/*
 * Sealed types for the place a panel opens from: a plain context, a fragment or an activity. Only
 * the fragment and the activity can take a result, so buildForResult can't be given a bare
 * context.
 */
package com.sellevex.premium.launcher

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * What a premium panel is opened from.
 */
sealed class LauncherBuilderSource

/**
 * A source that can receive the panel's result.
 */
sealed interface LauncherBuilderSourceForResult

class LauncherBuilderSourceContext(val context: Context) : LauncherBuilderSource()

class LauncherBuilderSourceFragment(val fragment: Fragment) : LauncherBuilderSource(),
    LauncherBuilderSourceForResult

class LauncherBuilderSourceActivity(val appCompatActivity: AppCompatActivity) : LauncherBuilderSource(),
    LauncherBuilderSourceForResult
