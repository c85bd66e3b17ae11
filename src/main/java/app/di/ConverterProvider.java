package app.di;

import app.functions.Provider;

import lambda.Lambda;

import tokens.TokenStore;

/**
 * Stored in the tokenRepository field and builds a TokenStore.
 */
public final class ConverterProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return new TokenStore();
    }

    public ConverterProvider() {
        super(0);
    }

    public static final ConverterProvider INSTANCE = new ConverterProvider();
}
