/*
 * Supplies the tokenRepository field with a TokenStore, created without arguments the first time
 * that field's value is read.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import tokens.TokenStore;

public final class ConverterProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new TokenStore();
    }

    public ConverterProvider() {
        super(0);
    }

    public static final ConverterProvider INSTANCE = new ConverterProvider();
}
