/*
 * Declares the application-wide Dagger component, built from seven modules, which hands out the
 * premium DI holder and fills the @Inject fields of the listed screens and dialogs.
 */
package com.zenvafen.videoconverter.di

import com.kennyc.bottomsheet.di.BottomSheetSubcomponent
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI
import com.zenvafen.videoconverter.LoadingActivity
import com.zenvafen.videoconverter.ads.di.AdsModule
import com.zenvafen.videoconverter.folder.single.android.FolderSingleActivity
import com.zenvafen.videoconverter.home.AlertDialogApps
import com.zenvafen.videoconverter.home.HomeActivity
import com.zenvafen.videoconverter.home.HomeFragment
import com.zenvafen.videoconverter.premium.di.PremiumModule
import com.zenvafen.videoconverter.premium.di.PremiumOldModule
import com.zenvafen.videoconverter.settings.SettingsActivity
import com.zenvafen.videoconverter.settings.SettingsFragment
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [ApplicationModule::class, RepositoryModule::class, PremiumModule::class,
        PremiumOldModule::class, ViewModelFactoryModule::class, AdsModule::class, LoadingModule::class]
)
/**
 * Inherits BottomSheetSubcomponent's methods, so Dagger must satisfy them from these same modules
 * as well.
 */
interface ApplicationComponent : BottomSheetSubcomponent {
    fun getPremiumOffiwizDI(): PremiumOffiwizDI

    fun inject(alertDialogApps: AlertDialogApps)
    fun inject(activity: HomeActivity)
    fun inject(settingsFragment: SettingsFragment)
    fun inject(settingsActivity: SettingsActivity)
    fun inject(fragment: HomeFragment)
    fun inject(activity: LoadingActivity)
    fun inject(activity: FolderSingleActivity)
}
