package app.di;

import app.functions.Provider;

import lambda.Lambda;

import prefs.Prefs;

/**
 * Feeds the cacheService field with a Prefs instance.
 */
public final class SettingsServiceProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return new Prefs();
    }

    public SettingsServiceProvider() {
        super(0);
    }

    public static final SettingsServiceProvider INSTANCE = new SettingsServiceProvider();
}
