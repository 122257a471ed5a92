/*
 * Checks that accepting the privacy screen carries over to later starts. The first ProgramRun must
 * show privacy and reach home after accept, and a second run in the same test must land on home
 * instead of privacy.
 */
package com.zenvafen.videoconverter;

import static org.junit.Assert.assertTrue;

import com.zenvafen.videoconverter.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void privacyIsAskedOnTheFirstStartOnlyAndHomeFollows() {
        ProgramRun first = ProgramRun.start(null);
        first.waitForScreen(PolicyActivity.class);
        first.tap(R.id.policy_accept_button);
        first.waitForScreen(HomeActivity.class);

        ProgramRun second = ProgramRun.start(null);
        second.waitFor(() -> second.current() instanceof PolicyActivity || second.current() instanceof HomeActivity);
        assertTrue(second.current() instanceof HomeActivity);
    }
}
