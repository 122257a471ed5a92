package com.priridex.premium.offiwiz

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI
import com.priridex.premium.offiwiz.limitReached.ActivityLimitReached
import com.priridex.premium.offiwiz.limitReached.LimitReachedPanelLauncher
import com.priridex.premium.offiwiz.limitedOffer.ActivityLimitedOffer
import com.priridex.premium.offiwiz.otherPlans.ActivityOtherPlansPanel
import com.priridex.premium.view.subscriptionExpiration.ReminderExpiredSubscriptionDialog
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.model.PremiumPanelReason
import com.zenvafen.premium.offiwiz.R
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedPanelBinding
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitedOfferPanelBinding
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizOtherPlansPanelBinding
import com.zenvafen.videoconverter.data.AppSettings
import com.zenvafen.videoconverter.di.RepositoryModule
import com.zenvafen.videoconverter.premium.di.PremiumModule
import com.zenvafen.videoconverter.premium.di.PremiumOldModule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The premium panels opened from their launchers, as home and settings open them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PremiumPanelsTest.App::class)
class PremiumPanelsTest {

    /** Stands in for the app's App, which gives the panels their dependencies. */
    class App : Application(), PremiumOffiwizDI.Provider {
        lateinit var premiumHelper: PremiumHelper
        override lateinit var premiumOffiwizDI: PremiumOffiwizDI
        internal val oldModule = PremiumOldModule()

        override fun onCreate() {
            super.onCreate()
            val module = PremiumModule()
            val constants = module.providesDetailedConstants()
            val listener = module.providesSubscriptionListener(module.providesRobustBillingClient(this, constants), constants)
            val extraConfig = RepositoryModule().providesConfigRepository(this, Gson(), AppSettings(this))
            premiumHelper = module.providesPremiumHelper(extraConfig, module.providesProductsManager(this, listener, constants))
            val details = oldModule.provideOtherPlansDetails()
            premiumOffiwizDI = PremiumOffiwizDI(
                oldModule.provideConversationPanelVMFactory(premiumHelper, listener, details, details, details),
                constants, details, details, details)
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Opens the panel that the last launch started from the host activity. */
    private fun <A : Activity, B : ViewDataBinding> open(panel: Class<A>): Pair<A, B> {
        val intent: Intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(panel, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        return activity to DataBindingUtil.getBinding<B>(root)!!
    }

    @Test
    fun otherPlansPanelShowsItsOptions() {
        app.premiumHelper.openPremiumActivity(app.oldModule.provideConversationPanelLauncherBuilder().newBuilder()
            .panelPremiumReason(PremiumPanelReason.OTHER).build(host, 101))
        val (panel, binding) = open<ActivityOtherPlansPanel, LibPremiumOffiwizOtherPlansPanelBinding>(ActivityOtherPlansPanel::class.java)

        val vm = panel.viewModel
        assertSame(vm.yearTrialOption, binding.layoutConversationPanelContent.layoutPurchase.option)
        assertSame(vm.weekOption, binding.layoutBottomSheet.layoutWeek.option)
        assertSame(vm.monthOption, binding.layoutBottomSheet.layoutMonth.option)
        assertSame(vm.yearOption, binding.layoutBottomSheet.layoutYear.option)
        assertEquals("Subscribe", binding.layoutBottomSheet.layoutYear.textViewPrice.text.toString())
        val details = binding.layoutConversationPanelContent.layoutDetails
        assertEquals(app.getString(R.string.lib_premium_offiwiz_premium_panel_details_5), details.textViewDetail3.text.toString())
        assertEquals(View.GONE, details.textViewDetail4.visibility)
    }

    @Test
    fun limitedOfferPanelShowsItsOption() {
        val (panel, binding) = openLimitedOffer()

        assertSame(panel.viewModel.yearTrialOption, binding.layoutPurchase.option)
        assertEquals(app.getString(R.string.lib_premium_offiwiz_limited_offer_panel_free_trial),
            binding.textViewPrimaryDescription.text.toString())
        assertEquals(app.getString(R.string.lib_premium_offiwiz_premium_panel_details_1),
            binding.layoutFeatures.textViewFeature1.text.toString())
    }

    @Test
    fun buyingWithTheUnpaidStoreLeavesTheUserFree() {
        val (panel, binding) = openLimitedOffer()

        binding.layoutPurchase.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(panel.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(panel).resultCode)
        assertFalse(app.premiumHelper.isUserPremium())
    }

    @Test
    fun limitReachedPanelCountsDown() {
        app.premiumHelper.openPremiumActivity(LimitReachedPanelLauncher().appIcon(0).appName(0).appPrefix("vidcon")
            .primaryDescription("").countDown(System.currentTimeMillis() + 3_725_000)
            .panelPremiumReason(PremiumPanelReason.OTHER).build(host, null))
        val (_, binding) = open<ActivityLimitReached, LibPremiumOffiwizLimitReachedPanelBinding>(ActivityLimitReached::class.java)
        val timer = binding.layoutTimer

        assertEquals("01:02:05", "${timer.textViewHours.text}:${timer.textViewMinutes.text}:${timer.textViewSeconds.text}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("03", timer.textViewSeconds.text.toString())
    }

    class ReminderHost : AppCompatActivity(), ReminderExpiredSubscriptionDialog.Listener {
        val answers = mutableListOf<String>()
        override fun onCancelResubscription(subscriptionId: String) { answers.add("cancel $subscriptionId") }
        override fun onResubscription(subscriptionId: String) { answers.add("renew $subscriptionId") }
    }

    @Test
    fun expiryReminderReportsTheAnswer() {
        val activity = Robolectric.buildActivity(ReminderHost::class.java).setup().get()
        ReminderExpiredSubscriptionDialog.newInstance("premium_1_month", "title", "body 1", "body 2")
            .show(activity.supportFragmentManager, "reminder")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("reminder") as ReminderExpiredSubscriptionDialog).requireDialog()

        dialog.findViewById<View>(com.zenvafen.premium.R.id.textViewAccept)!!.performClick()
        assertEquals(listOf("renew premium_1_month"), activity.answers)
    }

    private fun openLimitedOffer(): Pair<ActivityLimitedOffer, LibPremiumOffiwizLimitedOfferPanelBinding> {
        app.premiumHelper.openPremiumActivity(app.oldModule.provideLimitedOfferLauncherBuilder(app).newBuilder()
            .panelPremiumReason(PremiumPanelReason.FIRST).build(host, null))
        return open(ActivityLimitedOffer::class.java)
    }
}
