/*
 * Keeps a stack of Robolectric activity controllers that mirrors the app's back stack, plus the
 * screens reached and the intents that left the app. Each step idles the main looper, then either
 * closes the top screen if it is finishing or opens the next activity the application started.
 * Opening pauses or destroys the starter and pushes the new controller with any pending for-result
 * request. Closing hands the finished screen's result to the screen below and resumes it. The
 * servers start once per JVM, and FileProvider's root cache is cleared for every run.
 */
package com.zenvafen.videoconverter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zenvafen.configserver.AppConfigServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.ConversionServer;

/**
 * The program run the way its users run it, inside Robolectric: the launcher activity of the
 * manifest, then each activity that the app starts brought up in turn and each result handed
 * back to the activity that asked for it, with the stand-in servers of stubs/ listening where the
 * app's settings (appconfig.url, cloudconvert.api.url, set by pom.xml) point. Waiting happens in
 * real time, so the app's background threads can finish their work.
 */
public class ProgramRun {

    /** The conversion key that stubs/appconfig's config file hands the app. */
    private static final String CONVERSION_KEY = "local-cloudconvert-key-v2";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The head of the deque is the screen on top; push, pop and peek all work on the head.
     */
    private final Deque<Screen> screens = new ArrayDeque<>();
    /** Intents the app fired that no activity of its own answers (store pages, choosers...). */
    public final List<Intent> outsideIntents = new ArrayList<>();
    /** The screens brought up, in order. */
    public final List<String> reached = new ArrayList<>();
    private final File shotsDir;
    /**
     * Counts screenshots so their file names sort in the order they were taken.
     */
    private int shots;

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        /**
         * The request that started this screen for a result, or null for the first screen; close
         * uses its intent to route the result back.
         */
        final ShadowActivity.IntentForResult forResult;

        Screen(ActivityController<? extends Activity> controller, ShadowActivity.IntentForResult forResult) {
            this.controller = controller;
            this.forResult = forResult;
        }
    }

    private ProgramRun(File shotsDir) {
        this.shotsDir = shotsDir;
    }

    /** Starts the app from its launcher; screenshots go to shotsDir when it is not null. */
    public static ProgramRun start(File shotsDir) {
        Application app = RuntimeEnvironment.getApplication();
        return start(shotsDir, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the app with an intent from outside, such as another app's share. */
    public static ProgramRun start(File shotsDir, Intent intent) {
        startServers();
        forgetFileProviderRoots();
        ProgramRun run = new ProgramRun(shotsDir);
        // Drops activities started by earlier tests in the same application, so step does not
        // bring them up in this run.
        shadowOf(run.app).clearNextStartedActivities();
        // There is no starter, because the first screen has nobody to return a result to.
        run.open(intent, null);
        return run;
    }

    /** The stand-in servers, once for the whole test JVM, on the ports the settings name. */
    private static void startServers() {
        // A system property and System's lock are shared by the whole JVM, unlike a static field
        // of a class that may be loaded again for another test, so the servers start only once.
        synchronized (System.class) {
            if (System.getProperty("stubs.servers.running") != null) {
                return;
            }
            try {
                new AppConfigServer(new File("stubs/appconfig"), port("appconfig.url"));
                ConversionServer conversion = new ConversionServer(CONVERSION_KEY, port("cloudconvert.api.url"));
                conversion.start();
                // The conversion server stops only when the JVM exits, because later runs reuse
                // it.
                Runtime.getRuntime().addShutdownHook(new Thread(conversion::stop));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The flag is set only after both servers are up, so a failed start throws here and a
            // later run tries again.
            System.setProperty("stubs.servers.running", "true");
        }
    }

    /** FileProvider keeps the roots it resolved, but each test has its own storage folders. */
    private static void forgetFileProviderRoots() {
        try {
            // sCache is a private static field of FileProvider, reached through reflection.
            // Clearing it makes FileProvider resolve its roots again against the current test's
            // folders.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int port(String setting) {
        // Only the port of the setting's URL is used: a URL without an explicit port gives -1, and
        // a missing property makes URI.create throw NullPointerException.
        return URI.create(System.getProperty(setting)).getPort();
    }

    public Activity current() {
        return screens.isEmpty() ? null : screens.peek().controller.get();
    }

    /**
     * Lets the app run until the condition holds: the main looper is idled, started activities are
     * brought up and finished ones closed. Fails after 20 s.
     */
    public void waitFor(BooleanSupplier condition) {
        // The condition is checked after each step and before the deadline, so a condition that
        // already holds still returns after one step.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The message names the top screen, to show where the run got stuck.
                throw new AssertionError("timed out on " + (current() == null ? "no screen" : current().getClass().getSimpleName()));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the given screen is the one on top, and returns it. */
    public <T extends Activity> T waitForScreen(Class<T> screen) {
        waitFor(() -> screen.isInstance(current()));
        // The wait ended with a screen of this type on top, so the cast holds.
        return screen.cast(current());
    }

    /** The screen on top made again, as turning the device does; returns the new one. */
    public Activity recreate() {
        // The controller in the stack stays the same, but the activity it holds is a new instance.
        screens.peek().controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return current();
    }

    /** A tap on a view of the screen on top. */
    public void tap(int viewId) {
        // performClick runs the listeners at once, and step then handles any activity the tap
        // started or finished. A missing view makes this throw NullPointerException.
        current().findViewById(viewId).performClick();
        step();
    }

    private void step() {
        // Idling first lets posted work run, so any finish() or startActivity it calls is seen in
        // this same step.
        shadowOf(Looper.getMainLooper()).idle();
        Activity top = current();
        // A finishing top screen is closed before any started activity is looked at; a started
        // activity is picked up on a later step.
        if (top != null && top.isFinishing()) {
            close();
            return;
        }
        // getNextStartedActivity removes the intent from the shadow's queue, so each start is
        // handled only once.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            open(next, top);
        }
    }

    private void open(Intent intent, Activity starter) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // Intents that resolve to nothing or to another package are recorded and not run, and the
        // starter is left as it is.
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            outsideIntents.add(intent);
            return;
        }
        // Read from the starter so that close can later return the result to it.
        ShadowActivity.IntentForResult forResult = starter == null ? null : shadowOf(starter).getNextStartedActivityForResult();
        Class<? extends Activity> type;
        try {
            type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (starter != null) {
            // A starter that finished while starting, as with startActivity followed by finish(),
            // is destroyed and removed so it is not returned to. Otherwise it is only paused and
            // stopped, like a screen in the back stack.
            if (starter.isFinishing()) {
                screens.pop().controller.pause().stop().destroy();
            } else {
                screens.peek().controller.pause().stop();
            }
        }
        // setup() takes the new activity through create, start, postCreate, resume and visible,
        // using the intent it was started with.
        screens.push(new Screen(Robolectric.buildActivity(type, intent).setup(), forResult));
        shadowOf(Looper.getMainLooper()).idle();
        reached.add(type.getSimpleName());
        // The screenshot is taken after idling, so it includes work posted during resume.
        screenshot();
    }

    private void close() {
        Screen done = screens.pop();
        // The finished activity is kept so its result code and data can still be read after its
        // controller destroys it.
        Activity finished = done.controller.get();
        done.controller.pause().stop().destroy();
        // Closing the last screen leaves the stack empty, and current() then returns null.
        if (screens.isEmpty()) {
            return;
        }
        ActivityController<? extends Activity> below = screens.peek().controller;
        // Only a screen started for a result passes one back. It is sent with the original request
        // intent so the receiver can match the request.
        if (done.forResult != null) {
            shadowOf(below.get()).receiveResult(done.forResult.intent,
                    shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        // restart, start and resume follow the order Android uses when returning to a stopped
        // activity.
        below.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a PNG of the screen on top, numbered in the order the screens were reached. */
    public File screenshot() {
        // Returns null when no folder was given or no screen is up.
        if (shotsDir == null || current() == null) {
            return null;
        }
        View root = current().getWindow().getDecorView();
        // Uses the decor view's laid-out size; a width or height of zero makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        shotsDir.mkdirs();
        // For example, the third shot, taken while MainActivity is on top, is written as
        // 03-MainActivity.png.
        File file = new File(shotsDir, String.format("%02d-%s.png", ++shots, current().getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
