/*
 * Keeps the running Application in a static field, set once onCreate runs.
 */
package com.valnetra.dontpad;

import android.app.Application;

public final class App extends Application {

    public static App instance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
