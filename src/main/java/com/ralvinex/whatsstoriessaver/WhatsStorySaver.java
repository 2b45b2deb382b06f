/*
 * Keeps the application context in a static field assigned in onCreate; getAppContext returns null
 * to any caller that runs before onCreate has.
 */
package com.ralvinex.whatsstoriessaver;

import android.app.Application;
import android.content.Context;

/**
 * Application class. Gives the static helpers (preferences, file paths, image loading) the app's
 * context.
 */
public class WhatsStorySaver extends Application {
    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
