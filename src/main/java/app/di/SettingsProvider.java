package app.di;

import app.functions.Provider;

import config.Settings;

import lambda.Lambda;

/**
 * Creates Settings with no arguments on first read.
 */
public final class SettingsProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return new Settings();
    }

    public SettingsProvider() {
        super(0);
    }

    public static final SettingsProvider INSTANCE = new SettingsProvider();
}
