package com.zenvafen.videoconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void acceptIsRememberedWhereLoadingActivityReadsIt() {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();

        activity.findViewById(R.id.policy_accept_button).performClick();

        assertTrue(activity.getSharedPreferences("apprater", 0).getBoolean("policy", false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
