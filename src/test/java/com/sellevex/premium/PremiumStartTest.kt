package com.sellevex.premium

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.subscription.FinishLoadingListener
import com.zenvafen.billing.billingapi.BillingApiClientImpl
import com.zenvafen.billing.googleaccountapi.GoogleCredentials
import com.zenvafen.videoconverter.data.AppSettings
import com.zenvafen.videoconverter.di.LoadingModule
import com.zenvafen.videoconverter.di.RepositoryModule
import com.zenvafen.videoconverter.premium.PremiumHelperImpl
import com.zenvafen.videoconverter.premium.di.PremiumModule
import com.zenvafen.videoconverter.viewmodels.home.HomeActivityViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start-up purchase check that decides premium, and the expiry reminders. */
@RunWith(RobolectricTestRunner::class)
class PremiumStartTest {

    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Job())

    @After
    fun tearDown() {
        BillingClient.ownedPurchases.clear()
        RxJavaPlugins.reset()
        scope.cancel()
    }

    /** Runs the loading screen's purchase check and returns the helper it decided on. */
    private fun startUp(): PremiumHelper {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val module = PremiumModule()
        val constants = module.providesDetailedConstants()
        val billing = module.providesRobustBillingClient(app, constants)
        val products = module.providesProductsManager(app, module.providesSubscriptionListener(billing, constants), constants)
        val extraConfig = RepositoryModule().providesConfigRepository(app, Gson(), AppSettings(app))
        val helper = PremiumHelperImpl(extraConfig, products, scope)
        val loading = LoadingModule().provideLoadingHelper(helper, billing,
            BillingApiClientImpl(GoogleCredentials("id", "secret", "token")), SubscriptionReminderRepository(app))
        var finished = false
        loading.init(Robolectric.buildActivity(Activity::class.java).get(), object : FinishLoadingListener {
            override fun error() = throw AssertionError("billing error")
            override fun finishBilling() { finished = true }
            override fun initBilling(disposable: Disposable) {}
            override fun tryBillingBackground() = true
        })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(finished)
        return helper
    }

    @Test
    fun ownedSubscriptionMakesTheUserPremium() {
        BillingClient.ownedPurchases.add(Purchase(
            """{"productId":"premium_one_month_v34","purchaseState":1,"purchaseToken":"t"}""", ""))
        assertTrue(startUp().isUserPremium())
    }

    @Test
    fun withoutPurchasesTheUserStaysFree() {
        assertFalse(startUp().isUserPremium())
    }

    @Test
    fun remindersBeforeAndAfterExpiry() {
        val repository = SubscriptionReminderRepository(app)
        val viewModel = HomeActivityViewModel(null, repository)
        val now = System.currentTimeMillis()
        val day = TimeUnit.DAYS.toMillis(1)
        repository.setSubscriptionExpiration("month", now + 3 * day, 7).blockingAwait()
        repository.setSubscriptionExpiration("year", now - day, 30).blockingAwait()
        repository.setSubscriptionExpiration("week", now + 10 * day, 2).blockingAwait()

        assertEquals("month", viewModel.subscriptionReminderPreExpiration)
        assertEquals("year", viewModel.subscriptionReminderPostExpiration)
        viewModel.subscriptionPreExpirationShowed("month")
        viewModel.subscriptionPostExpirationShowed("year")
        assertNull(viewModel.subscriptionReminderPreExpiration)
        assertNull(viewModel.subscriptionReminderPostExpiration)
    }
}
