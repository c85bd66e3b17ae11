package app.di;

import app.functions.Provider;

import com.google.gson.GsonBuilder;

import lambda.Lambda;

/**
 * Lenient parsing makes Gson accept JSON that a strict parse would reject.
 */
public final class GsonProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        GsonBuilder builder = new GsonBuilder();
        builder.lenient = true;
        return builder.create();
    }

    public GsonProvider() {
        super(0);
    }

    public static final GsonProvider INSTANCE = new GsonProvider();
}
