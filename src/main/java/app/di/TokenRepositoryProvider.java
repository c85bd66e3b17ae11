package app.di;

import app.functions.Provider;

import lambda.Lambda;

import repositories.SettingsService;

/**
 * Feeds the settingsService field with a SettingsService instance.
 */
public final class TokenRepositoryProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return new SettingsService();
    }

    public TokenRepositoryProvider() {
        super(0);
    }

    public static final TokenRepositoryProvider INSTANCE = new TokenRepositoryProvider();
}
