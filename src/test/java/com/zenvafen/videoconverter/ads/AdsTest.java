/*
 * Checks the retry timing of InterstitialsAdsDelegate by counting error logs. A Timber tree
 * planted before each test collects every ERROR message, and a bare Robolectric activity hosts the
 * delegate. The test advances the main looper by hand, so each failed load shows up as exactly one
 * more entry in the list.
 */
package com.zenvafen.videoconverter.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Log;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    // Every failed load from AdMob (the stand-in never fills) is logged as an error.
    private final List<String> errors = new ArrayList<>();
    private final Timber.Tree tree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (priority == Log.ERROR) errors.add(message);
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        Timber.plant(tree);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Timber trees are global, so a tree left planted would keep adding to this instance's
        // list during later tests.
        Timber.uproot(tree);
    }

    @Test
    public void interstitialRetriesAFailedLoadOnceAfterItsDelay() {
        // With these arguments, the first failure is logged when the looper idles. Nothing more
        // happens at 9999 ms, the single retry fails at exactly 10000 ms, and five more minutes
        // bring no further attempt. Afterwards showAd returns false and never runs its callback.
        InterstitialsAdsDelegate interstitials = new InterstitialsAdsDelegate(Collections.singletonList("unit"), 1, 10000L);
        interstitials.onCreate(activity);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, errors.size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(9999));
        assertEquals(1, errors.size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, errors.size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(2, errors.size());
        assertFalse(interstitials.showAd(() -> fail()));
    }
}
