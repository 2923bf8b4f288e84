package com.pelrano.volunteer_android.Exceptions;

import android.app.Activity;
import android.util.Log;

/**
 * Logs an uncaught exception and passes it on to the handler that was installed before. Every
 * activity creates one, but only the first is installed.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "ExceptionHandler";

    private final Thread.UncaughtExceptionHandler previousHandler;

    public ExceptionHandler(Activity activity) {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(previousHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "Uncaught exception in thread " + thread.getName(), throwable);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
