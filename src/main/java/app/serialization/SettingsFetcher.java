package app.serialization;

import android.util.Log;

import n7.f0_2;

import o2.o9;

import s2.v2_2;
import s2.w2_2;
import s2.x2_2;

import t2.a_2;
import t2.g_2;

import app.coroutine.f_2;

/**
 * One class serving three roles; each shared instance is used only through the interface its name
 * suggests.
 */
public class SettingsFetcher implements f_2, a_2, v2_2 {
    public static final SettingsFetcher BOOLEAN_CONVERTER = new SettingsFetcher();
    public static final SettingsFetcher SETTINGS_CALLBACK = new SettingsFetcher();

    @Override
    public Object a() {
        w2_2 flag = x2_2.b;
        return o9.p.a().d();
    }

    /**
     * A failed settings task is only logged; the callback always yields null, so a failure is not
     * propagated.
     */
    @Override
    public Object d(g_2 task) {
        if (!task.k()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.g());
        }

        return null;
    }

    /**
     * Reads the whole response body and parses it with Boolean.valueOf, so any text other than
     * "true", ignoring case, becomes false.
     */
    @Override
    public Object g(Object value) {
        return Boolean.valueOf(((f0_2) value).s());
    }
}
