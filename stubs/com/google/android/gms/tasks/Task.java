// Stand-in for Google Play services' Task: the result of work that the stand-ins complete at once.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Runs the listener at once on the calling thread, while Play services posts it to the
        // main thread.
        listener.onComplete(this);
        return this;
    }
}
