package config;

import android.app.Application;

import app.di.AppModule;

import java.util.Collection;
import java.util.Collections;

/**
 * The app's fixed settings, built once by SettingsProvider.
 */
public final class Settings {

    /**
     * Milliseconds the editor waits after the last keystroke before it saves the page.
     */
    public final long saveDelay = 1000L;

    /**
     * The page the settings tab opens.
     */
    public final String pagePath = "settings";

    /**
     * Paths that opening a page does not record in the library: the settings page.
     */
    public final Collection<String> excludedPaths = Collections.singletonList(pagePath);

    public final Application getApplication() {
        // Read from AppModule on each call, never cached here.
        return AppModule.INSTANCE.getApp();
    }

    /**
     * Both environments' addresses point at the page server stand-in on this machine
     * (res/values/server.xml); the test one is used.
     */
    public final Environment getEnvironment() {
        // Always TEST; nothing here ever returns LIVE.
        return Environment.TEST;
    }
}
