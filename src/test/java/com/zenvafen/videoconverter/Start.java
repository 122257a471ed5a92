/*
 * Walks a fresh ProgramRun from launch to home and prints what it passed. It waits for whichever
 * of the privacy screen or home comes first, and taps accept only when privacy is showing. It then
 * waits for home and lets about 1.5 seconds pass, so that screens home opens by itself are added
 * to the reached list before that list and the top screen are printed.
 */
package com.zenvafen.videoconverter;

import com.zenvafen.videoconverter.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): runs the program from its launcher up to home, accepting the
 * privacy screen on a first start, and writes a PNG of each screen reached to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class Start {

    @Test
    public void start() {
        ProgramRun run = ProgramRun.start(new File("target/screens"));
        // Which screen comes first depends on whether privacy was already accepted, so the wait
        // takes either one.
        run.waitFor(() -> run.current() instanceof PolicyActivity || run.current() instanceof HomeActivity);
        if (run.current() instanceof PolicyActivity) {
            run.tap(R.id.policy_accept_button);
        }
        run.waitForScreen(HomeActivity.class);
        // What home opens by itself (the first launch's offer) comes up within a moment.
        long settled = System.currentTimeMillis() + 1500;
        run.waitFor(() -> System.currentTimeMillis() > settled);
        for (String screen : run.reached) {
            System.out.println("Reached: " + screen);
        }
        System.out.println("On screen: " + run.current().getClass().getSimpleName() + " (PNGs in target/screens/)");
    }
}
