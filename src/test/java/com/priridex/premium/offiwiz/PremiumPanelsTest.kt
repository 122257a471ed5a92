package com.priridex.premium.offiwiz

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI
import com.priridex.premium.offiwiz.limitReached.ActivityLimitReached
import com.priridex.premium.offiwiz.limitReached.LimitReachedPanelLauncher
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.model.PremiumPanelReason
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedPanelBinding
import com.zenvafen.videoconverter.data.AppSettings
import com.zenvafen.videoconverter.di.RepositoryModule
import com.zenvafen.videoconverter.premium.di.PremiumModule
import com.zenvafen.videoconverter.premium.di.PremiumOldModule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The limit-reached panel, which no screen opens, from its launcher (the other panels: PremiumJobsTest). */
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
}
