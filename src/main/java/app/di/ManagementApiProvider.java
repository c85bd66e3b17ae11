/*
 * Supplies the managementRepository field with a ManagementRepository created without arguments,
 * which getManagementService returns on every later call.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import data.ManagementRepository;

import kotlin.jvm.internal.Lambda;

public final class ManagementApiProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new ManagementRepository();
    }

    public ManagementApiProvider() {
        super(0);
    }

    public static final ManagementApiProvider INSTANCE = new ManagementApiProvider();
}
