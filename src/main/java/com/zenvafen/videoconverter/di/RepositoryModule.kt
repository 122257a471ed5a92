/*
 * Provides the shared Gson and AppSettings, builds ConfigRepositoryFirebase from them, and exposes
 * that repository a second time as PremiumPanelExtraConfig.
 */
package com.zenvafen.videoconverter.di

import android.content.Context
import com.google.gson.Gson
import com.zenvafen.videoconverter.data.AppSettings
import com.zenvafen.videoconverter.data.ConfigRepositoryFirebase
import com.zenvafen.videoconverter.premium.PremiumPanelExtraConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule {

    @Singleton
    @Provides
    fun providesGson(): Gson = Gson()

    @Singleton
    @Provides
    fun providesAppSettings(context: Context): AppSettings {
        return AppSettings(context)
    }

    /**
     * The repository gets only AppSettings' remoteConfig, not the whole settings object.
     */
    @Singleton
    @Provides
    fun providesConfigRepository(context: Context, gson: Gson, appSettings: AppSettings): ConfigRepositoryFirebase {
        return ConfigRepositoryFirebase(context, gson, appSettings.remoteConfig)
    }

    /**
     * Returns the same singleton, upcast, so both types resolve to one instance with shared state.
     */
    @Singleton
    @Provides
    fun providesPremiumPanelExtraConfig(configRepository: ConfigRepositoryFirebase): PremiumPanelExtraConfig {
        return configRepository
    }
}
