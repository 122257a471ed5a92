/*
 * The contract each ad source implements so a mediation layer can treat them alike.
 */
package com.sellevex.mediacion.core

import android.app.Activity

/**
 * Loads one full-screen ad from one source and shows it over the activity given in onCreate.
 */
interface InterstitialAdDelegate {

    /**
     * Must come before loadAd, which needs the activity.
     */
    fun onCreate(activity: Activity)

    fun loadAd(listener: LoadingAdListener<InterstitialAdDelegate>?)

    /**
     * Returns false when no loaded ad is waiting; the listener hears of a shown ad once it closes.
     */
    fun showAd(listener: ShowedAdListener): Boolean

    fun onDestroy()
}
