/*
 * Checks that AnalyticsCounter's day, week, month and year counters restart at the start of each
 * period. For every period the test counts an event once, moves the stored last-use time back,
 * counts again and reads that period's count from the returned object.
 */
package com.zenvafen.analytics.counter;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsCounterTest {

    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("analytics", 0);

    /** Sets when the period counter of the event was last used and counts the event once more. */
    private long countAfterUseAt(String event, String period, long lastUse) {
        // The key must match the one AnalyticsCounter stores, or moving the time back has no
        // effect. commit() writes synchronously, so the next counter built reads the new value.
        prefs.edit().putLong(event + "_EVENT_" + period + "LAST_USE", lastUse).commit();
        return new AnalyticsCounter(prefs).addCount(event).getLong(period);
    }

    @Test
    public void eachPeriodStartsAgainOnlyOnceItsLastUseIsInAnEarlierPeriod() {
        String[] periods = {"COUNT_DAY", "COUNT_WEEK", "COUNT_MONTH", "COUNT_YEAR"};
        for (String period : periods) {
            Calendar start = Calendar.getInstance();
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            // start is midnight today, moved back to the first day of the current week, month or
            // year.
            if (period.equals("COUNT_WEEK")) start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
            if (period.equals("COUNT_MONTH")) start.set(Calendar.DAY_OF_MONTH, 1);
            if (period.equals("COUNT_YEAR")) start.set(Calendar.DAY_OF_YEAR, 1);
            String event = "open_" + period;

            new AnalyticsCounter(prefs).addCount(event);
            // A last use exactly at the period start still belongs to this period, so the count
            // goes from 1 to 2. One millisecond earlier falls in the previous period, so the count
            // restarts at 1.
            assertEquals(period, 2, countAfterUseAt(event, period, start.getTimeInMillis()));
            assertEquals(period, 1, countAfterUseAt(event, period, start.getTimeInMillis() - 1));
        }
    }
}
