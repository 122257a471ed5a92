/*
 * Dagger module that gives the app one AdsHelpers and one GoogleMobileAdsConsentManager, the
 * latter built from the injected Context, each created once per Singleton component.
 */
package com.zenvafen.videoconverter.ads.di

import android.content.Context
import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager
import com.zenvafen.videoconverter.ads.AdsHelpers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AdsModule {

    @Singleton
    @Provides
    fun provideAdsHelper(): AdsHelpers {
        return AdsHelpers()
    }

    @Singleton
    @Provides
    fun provideAdsConsent(context: Context): GoogleMobileAdsConsentManager {
        return GoogleMobileAdsConsentManager(context)
    }

}
