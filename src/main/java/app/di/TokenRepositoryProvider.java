/*
 * Builds the ClipboardHelper that getSessionRepository returns, made without arguments on the
 * first read and then shared by every caller.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.device.ClipboardHelper;

/**
 * Feeds the settingsService field with a ClipboardHelper instance.
 */
public final class TokenRepositoryProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new ClipboardHelper();
    }

    public TokenRepositoryProvider() {
        super(0);
    }

    public static final TokenRepositoryProvider INSTANCE = new TokenRepositoryProvider();
}
