/*
 * Supplies managementServiceProvider with a ManagementService made without arguments;
 * CacheServiceProvider passes it as the first argument of NoteService.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import data.ManagementService;

import kotlin.jvm.internal.Lambda;

public final class SessionServiceProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new ManagementService();
    }

    public SessionServiceProvider() {
        super(0);
    }

    public static final SessionServiceProvider INSTANCE = new SessionServiceProvider();
}
