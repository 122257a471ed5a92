// Stand-in for Firebase Crashlytics: keeps the log lines it is given; reports nothing.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        // Every line is kept here, with no limit, while Crashlytics keeps only the last 64 kB of
        // logs.
        logs.add(message);
    }

    /** Nothing is reported: the log line of the same Timber call holds the exception's trace. */
    public void recordException(Throwable throwable) {
    }

    public List<String> getLogs() {
        return logs;
    }
}
