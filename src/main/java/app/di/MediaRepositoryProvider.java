/*
 * Supplies the sessionRepository field with a SessionManager, built without arguments the first
 * time that field's value is read.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import session.SessionManager;

public final class MediaRepositoryProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new SessionManager();
    }

    public MediaRepositoryProvider() {
        super(0);
    }

    public static final MediaRepositoryProvider INSTANCE = new MediaRepositoryProvider();
}
