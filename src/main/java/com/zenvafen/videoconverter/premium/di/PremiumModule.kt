/*
 * Wires the premium billing stack as app-wide singletons. DetailedConstants feeds
 * RobustBillingClient, which backs the GMS subscription helper exposed as SubscriptionListener.
 * That listener and a products database feed ProductsManager. ProductsManager, together with a
 * PremiumPanelExtraConfig that this module does not bind, builds the PremiumHelper. The billing
 * client and the helper both receive GlobalScope, so work they launch there is not tied to any
 * screen's lifecycle.
 */
package com.zenvafen.videoconverter.premium.di

import android.app.Application
import android.content.Context

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.configuration.Configuration
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.gms.RobustBillingClient
import com.sellevex.premium.gms.SubscriptionHelperGMS
import com.sellevex.premium.model.products.ProductsManager
import com.sellevex.premium.model.products.db.ProductsDB
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.DetailedConstantsImpl
import com.zenvafen.videoconverter.premium.PremiumHelperImpl
import com.zenvafen.videoconverter.premium.PremiumPanelExtraConfig

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.GlobalScope

@Module
internal class PremiumModule {

    @Provides
    @Singleton
    fun providesDetailedConstants(): DetailedConstants {
        return DetailedConstantsImpl()
    }

    @Provides
    @Singleton
    fun providesRobustBillingClient(
        application: Application,
        detailedConstants: DetailedConstants,
    ): RobustBillingClient {
        // The Application is passed as the context, so the singleton holds no reference to any
        // activity.
        return RobustBillingClient(
            context = application,
            coroutineScope = GlobalScope,
            detailedConstants = detailedConstants,
        )
    }

    @Provides
    @Singleton
    fun providesSubscriptionListener(
        robustBillingClient: RobustBillingClient,
        detailedConstants: DetailedConstants,
    ): SubscriptionListener {
        // A default Configuration is passed; nothing here customizes it.
        return SubscriptionHelperGMS(
            billingClient = robustBillingClient,
            detailedConstants = detailedConstants,
            configuration = Configuration(),
        )
    }

    @Provides
    @Singleton
    fun providesProductsManager(
        context: Context,
        subscriptionListener: SubscriptionListener,
        detailedConstants: DetailedConstants,
    ): ProductsManager {
        // The database file name comes from PRODUCTS_DB_NAME. Changing it makes the manager open a
        // different file, so products stored under the old name are no longer read.
        return ProductsManager(
            productsDB = ProductsDB.create(context = context, databaseName = PRODUCTS_DB_NAME)
            ,
            subscriptionListener = subscriptionListener,
            detailedConstants = detailedConstants,
            expirationTime = 1000L
        )
    }

    @Provides
    @Singleton
    fun providesPremiumHelper(
        extraConfig: PremiumPanelExtraConfig,
        productsManager: ProductsManager,
    ): PremiumHelper {
        // Shares the same singleton ProductsManager that other consumers inject, so product data
        // is the same on both sides.
        return PremiumHelperImpl(
            extraConfig = extraConfig,
            productsManager = productsManager,
            coroutineScope = GlobalScope,
        )
    }

    @Provides
    @Singleton
    fun providesSubscriptionsReminder(
        context: Context,
    ): SubscriptionReminderRepository {
        return SubscriptionReminderRepository(context)
    }

    companion object {
        /**
         * Name of the on-disk database file used by ProductsManager.
         */
        private const val PRODUCTS_DB_NAME = "premium-products.db"
    }
}
