package app.colors;

import android.content.Context;

import app.functions.a_2;
import b7.g_2;

public final class CounterColorsFactory extends g_2 implements a_2 {
    public final Context context;


    public CounterColorsFactory(Context context) {
        super(0);
        this.context = context;
    }

    /**
     * Builds a new DisabledColorProvider on each call, using the context captured at construction.
     */
    @Override
    public Object a() {
        return new DisabledColorProvider(this.context);
    }
}
