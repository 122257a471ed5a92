/*
 * Checks PrefUtil's daily free-conversion counter, kept in shared preferences. Uses up to
 * getConversionLimit() are free and the next one is not. updateConversionUse resets the count only
 * when the stored day differs from today.
 */
package com.zenvafen.videoconverter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefUtilTest {

    @Test
    public void freeConversionsEndAtTheLimitAndStartAgainOnANewDay() {
        Application app = RuntimeEnvironment.getApplication();
        PrefUtil prefUtil = new PrefUtil(app);
        for (int i = 0; i < PrefUtil.getConversionLimit(); i++) {
            assertTrue(prefUtil.isFreeConversionAvailable(app));
            prefUtil.addConversionUseCount(app);
        }
        assertEquals(PrefUtil.getConversionLimit(), prefUtil.getConversionUseCount(app));
        assertFalse(prefUtil.isFreeConversionAvailable(app));

        // Same day, so the count is kept and free use stays used up.
        prefUtil.updateConversionUse(app);
        assertFalse(prefUtil.isFreeConversionAvailable(app));

        // Writes an older day straight into the preferences. commit() writes before returning, so
        // the update below sees a new day.
        app.getSharedPreferences("video_converter_prefs", 0).edit().putString("conversion_use_day", "20200101").commit();
        prefUtil.updateConversionUse(app);
        assertEquals(0, prefUtil.getConversionUseCount(app));
        assertTrue(prefUtil.isFreeConversionAvailable(app));
    }
}
