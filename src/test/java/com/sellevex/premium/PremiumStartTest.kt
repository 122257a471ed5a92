package com.sellevex.premium

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.zenvafen.videoconverter.viewmodels.home.HomeActivityViewModel
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The expiry reminders: which subscription is due before and after its expiry (the start-up purchase check: PremiumJobsTest). */
@RunWith(RobolectricTestRunner::class)
class PremiumStartTest {

    private val app = RuntimeEnvironment.getApplication()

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
