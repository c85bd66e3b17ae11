/*
 * Builds the single Gson shared by both Retrofit clients and getGson; lenient mode accepts loosely
 * formed JSON such as unquoted names or single-quoted strings.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        return builder.create();
    }

    public GsonProvider() {
        super(0);
    }

    public static final GsonProvider INSTANCE = new GsonProvider();
}
