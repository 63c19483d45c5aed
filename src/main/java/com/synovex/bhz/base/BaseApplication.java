/*
 * Keeps the running Application in a static field set in onCreate; getInstance returns null only
 * before that call.
 */
package com.synovex.bhz.base;

import android.app.Application;

/** Keeps the application context for code that runs without one, such as BaseSubscribe. */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
