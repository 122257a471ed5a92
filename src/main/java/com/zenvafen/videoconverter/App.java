/*
 * Sets up process-wide services when the app starts: Timber logging forwarded to Crashlytics, a
 * global RxJava error handler, the Dagger component, Joda-Time, a foreground helper, analytics
 * senders and trackers, rating prompts and the converted-file database. It keeps a static
 * reference to itself for getInstance. The Dagger component built in onCreate also serves the
 * premium and bottom-sheet dependency providers, which are reached through this Application.
 * Multidex is installed in attachBaseContext, which runs before onCreate.
 */
package com.zenvafen.videoconverter;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kennyc.bottomsheet.di.AppWithBottomSheet;
import com.kennyc.bottomsheet.di.BottomSheetSubcomponent;
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI;
import com.zenvafen.analytics.counter.AnalyticsCounter;
import com.zenvafen.analytics.events.AnalyticsSender;
import com.zenvafen.analytics.gms.SenderGms;
import com.zenvafen.helper.AppRating;
import com.zenvafen.videoconverter.data.ConvertedFileDatabaseManager;
import com.zenvafen.videoconverter.di.ApplicationComponent;
import com.zenvafen.videoconverter.di.ApplicationModule;
import com.zenvafen.videoconverter.di.DaggerApplicationComponent;
import com.zenvafen.videoconverter.util.Foreground;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import net.danlew.android.joda.JodaTimeAndroid;

import timber.log.Timber;

public class App extends MultiDexApplication implements PremiumOffiwizDI.Provider, AppWithBottomSheet {

    /**
     * Null until onCreate runs, so getInstance returns null before that.
     */
    private static App singleton = null;

    public static App getInstance() {
        return singleton;
    }

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {

        super.onCreate();

        // Set before the rest of setup, so code run later in onCreate can already use getInstance.
        singleton = this;

        // Timber is planted first so that logging during the later setup steps already reaches
        // Crashlytics.
        configureTimber();
        configureRxJava();

        // getApplicationComponent and both DI provider methods return or use null until this
        // assignment runs.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();

        JodaTimeAndroid.init(this);

        Foreground.init(this);

        AnalyticsSender.plant(new SenderGms(this));
        // Counter state is kept in the private "analytics" shared preferences.
        AnalyticsSender.plantCounter(new AnalyticsCounter(getSharedPreferences("analytics", MODE_PRIVATE)));

        // Both thresholds passed here are 2 (see the constants below).
        AppRating.init(this, DAYS_UNTIL_PROMPT, LAUNCHES_UNTIL_PROMPT);

        AnalyticsTrackers.initialize(this);
        AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);

        ConvertedFileDatabaseManager.init(this);

    }

    private void configureTimber() {
        Timber.plant(new CrashlyticsReportingTree());
    }

    private void configureRxJava() {
        // Receives errors RxJava could not deliver to a subscriber. An UndeliverableException is
        // first unwrapped so its cause decides the outcome. I/O and interruption errors are
        // dropped silently. NullPointer, IllegalArgument and IllegalState exceptions go to the
        // thread's uncaught-exception handler, as an ordinary uncaught throw would. Anything else
        // is logged as a warning, which the Crashlytics tree records.
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof UndeliverableException) {
                e = e.getCause();
            }
            if ((e instanceof IOException)) {
                return;
            }
            if (e instanceof InterruptedException) {
                return;
            }
            if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                return;
            }
            if (e instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                return;
            }
            Timber.w(e, "Undeliverable exception received, not sure what to do");
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, after super, because this runs before any other
        // application code.
        MultiDex.install(this);
    }

    public void trackScreenView(String screenName) {

        Tracker t = getGoogleAnalyticsTracker();
        t.setScreenName(screenName);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Synchronized on the app instance so concurrent callers do not interleave tracker lookups.
     */
    public synchronized Tracker getGoogleAnalyticsTracker() {
        return AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    @Override
    public BottomSheetSubcomponent getBottomSheetSubcomponent() {
        // The application component itself is returned, since it is the bottom-sheet subcomponent
        // type.
        return getApplicationComponent();
    }

    @Override
    public PremiumOffiwizDI getPremiumOffiwizDI() {
        return mApplicationComponent.getPremiumOffiwizDI();
    }

    private static final int DAYS_UNTIL_PROMPT = 2;
    private static final int LAUNCHES_UNTIL_PROMPT = 2;

    private static class CrashlyticsReportingTree extends Timber.Tree {
        @Override protected void log(int priority, String tag, String message, Throwable t) {
            // Verbose and debug messages are dropped; info and higher are both logged and
            // recorded.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            // Without a throwable, the message is wrapped in a new Exception so Crashlytics still
            // records a non-fatal with a stack trace from this point.
            Throwable throwable = t == null ? new Exception(message) : t;

            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

            crashlytics.log(message);
            crashlytics.recordException(throwable);
        }
    }
}
