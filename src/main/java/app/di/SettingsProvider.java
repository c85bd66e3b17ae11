/*
 * Supplies the settings field with a Settings made without arguments; its environment and
 * application feed the Retrofit and database providers.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import config.Settings;

import kotlin.jvm.internal.Lambda;

public final class SettingsProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new Settings();
    }

    public SettingsProvider() {
        super(0);
    }

    public static final SettingsProvider INSTANCE = new SettingsProvider();
}
