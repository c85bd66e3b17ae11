package app.di;

import app.functions.Provider;

import data.ManagementRepository;

import lambda.Lambda;

/**
 * Feeds the managementRepository field with a ManagementRepository instance.
 */
public final class ManagementApiProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return new ManagementRepository();
    }

    public ManagementApiProvider() {
        super(0);
    }

    public static final ManagementApiProvider INSTANCE = new ManagementApiProvider();
}
