/*
 * Supplies the hostRepository field, which getHostRepository casts to PermissionRequester; the
 * Lazy keeps the value, so every caller shares one requester.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.device.PermissionRequester;

/**
 * Creates PermissionRequester with no arguments on first read.
 */
public final class HostRepositoryProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new PermissionRequester();
    }

    public HostRepositoryProvider() {
        super(0);
    }

    public static final HostRepositoryProvider INSTANCE = new HostRepositoryProvider();
}
