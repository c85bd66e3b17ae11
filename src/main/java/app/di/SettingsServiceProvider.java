/*
 * Supplies the cacheService field with a Prefs; getCacheService and libraryRepository both return
 * this one instance.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import prefs.Prefs;

public final class SettingsServiceProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new Prefs();
    }

    public SettingsServiceProvider() {
        super(0);
    }

    public static final SettingsServiceProvider INSTANCE = new SettingsServiceProvider();
}
