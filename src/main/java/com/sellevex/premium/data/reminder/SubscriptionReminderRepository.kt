/*
 * Stores, for each product, an expiry time, a notice period in days and two shown flags, under
 * keys built from the product id, plus a set of every product id seen. Each getter scans that set
 * and returns the first product that is due. The matching setter marks it shown, so it isn't
 * offered again until a new expiry date arrives.
 */
package com.sellevex.premium.data.reminder

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit

/**
 * Expiry dates of the user's subscriptions, for two reminders shown once each: one in the days
 * before a subscription expires and one after it has expired.
 */
class SubscriptionReminderRepository(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Records when [productId] expires; a new expiry date (a renewal) makes both reminders due
     * again.
     */
    fun setSubscriptionExpiration(productId: String, expiryTime: Long, notifyDaysBeforeExpire: Int): Completable =
        Completable.fromAction {
            // An unchanged expiry is skipped, so start-up, which writes every owned subscription,
            // doesn't reset the flags of reminders already shown.
            if (prefs.getLong("$productId$K_EXPIRY", 0) == expiryTime) return@fromAction
            prefs.edit()
                .putStringSet(K_SUBSCRIPTIONS, subscriptions() + productId)
                .putLong("$productId$K_EXPIRY", expiryTime)
                .putInt("$productId$K_NOTIFY_DAYS", notifyDaysBeforeExpire)
                .remove("$productId$K_PRE_SHOWN")
                .remove("$productId$K_POST_SHOWN")
                .apply()
        }

    /**
     * A subscription that expires within its notice days and whose reminder has not been shown.
     */
    fun getScheduledExpirationReminderForToday(): Maybe<String> = Maybe.fromCallable {
        val now = System.currentTimeMillis()
        subscriptions().firstOrNull { id ->
            val expiry = prefs.getLong("$id$K_EXPIRY", 0)
            val notice = TimeUnit.DAYS.toMillis(prefs.getInt("$id$K_NOTIFY_DAYS", 0).toLong())
            // The window is [expiry − notice, expiry): with expiry on day 10 and 3 notice days it
            // opens on day 7 and closes when the subscription expires; 0 notice days gives an
            // empty window.
            now in (expiry - notice) until expiry && !prefs.getBoolean("$id$K_PRE_SHOWN", false)
        }
    }

    fun setShowedExpirationReminder(productId: String): Completable =
        Completable.fromAction { prefs.edit().putBoolean("$productId$K_PRE_SHOWN", true).apply() }

    /**
     * A subscription that has expired and whose reminder has not been shown.
     */
    fun getSubscriptionForRemind(): Maybe<String> = Maybe.fromCallable {
        val now = System.currentTimeMillis()
        subscriptions().firstOrNull { id ->
            prefs.getLong("$id$K_EXPIRY", Long.MAX_VALUE) <= now && !prefs.getBoolean("$id$K_POST_SHOWN", false)
        }
    }

    fun setSubscriptionReminderShowed(productId: String): Completable =
        Completable.fromAction { prefs.edit().putBoolean("$productId$K_POST_SHOWN", true).apply() }

    private fun subscriptions(): Set<String> = prefs.getStringSet(K_SUBSCRIPTIONS, emptySet()).orEmpty()

    private companion object {
        const val PREFS_NAME = "subscription_reminders"
        const val K_SUBSCRIPTIONS = "subscriptions"
        const val K_EXPIRY = ":expiry"
        const val K_NOTIFY_DAYS = ":notify_days"
        const val K_PRE_SHOWN = ":pre_shown"
        const val K_POST_SHOWN = ":post_shown"
    }
}
