package com.Velvilix.nbhcsampler;

import android.app.Activity;
import android.util.Log;

/**
 * Default uncaught-exception handler: logs the error, then hands it on to the handler that was the
 * default before it (or, if there was none, finishes the activity).
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Activity activity;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public ExceptionHandler(Activity activity) {
        this.activity = activity;
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("ExceptionHandler", "Uncaught exception in " + activity.getClass().getSimpleName(), throwable);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        } else {
            activity.finish();
        }
    }
}
