/*
 * Gathers unrelated helpers that share no state. One resolves a continuation once and caches the
 * result on it. Another packs key-value pairs into a Bundle by each value's runtime type. A third
 * retries a supplier with the binder calling identity cleared. Two view callbacks do nothing, and
 * a converter turns a one-character response body into a char. The instance methods read no
 * fields, so every instance behaves alike.
 */
package app.serialization;

import a5.h_2;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import g1.p_2;
import i0.z_2;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.io.Serializable;
import n7.f0_2;
import o2.g4_2;
import o2.o9;
import s2.v2_2;
import s2.w2_2;
import s2.x2_2;
import app.coroutine.f_2;

/**
 * Library code that AppUtils once held: kotlinx.coroutines' CONDITION_FALSE symbol, Kotlin's
 * IntrinsicsKt.intercepted, androidx.core's bundleOf, the measurement SDK's calling-identity helper
 * and flag supplier, an empty ViewPropertyAnimatorListener, and retrofit's
 * CharacterResponseBodyConverter. Moved out of AppUtils as it stood, so that AppUtils builds with
 * the app's helpers; the real libraries serve in its place, and nothing calls this copy. Kept out
 * of the build.
 */
public class AppUtilsLibraryCopy implements f_2, z_2, v2_2 {

    public static final Object CONDITION_FALSE = new p_2("CONDITION_FALSE", 7);

    /**
     * Only a v6.c argument is resolved: its cached q is returned if set, else an element of its
     * context p is looked up by key and asked to wrap it, falling back to the argument itself when
     * the element or its result is null. Any other argument comes back unchanged.
     */
    public static final t6.d_2 interceptedContinuation(t6.d_2 continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        v6.c impl;
        if (continuation instanceof v6.c) {
            impl = (v6.c) continuation;
        } else {
            impl = null;
        }
        if (impl != null) {
            continuation = impl.q;
            if (continuation == null) {
                t6.f_2 context = impl.p;
                Intrinsics.checkNotNull(context);
                t6.e_2 interceptor = context.get(t6.e_2.a_2.o);
                if (interceptor == null || (continuation = interceptor.z(impl)) == null) {
                    continuation = impl;
                }
                // Caching even the fallback means the lookup runs at most once for each
                // continuation.
                impl.q = continuation;
            }
        }
        return continuation;
    }

    /**
     * Each pair's first field must be a String key, or the cast throws. The Bundle is presized to
     * the pair count, and a repeated key keeps the last value, since Bundle puts overwrite.
     */
    public static final Bundle bundleOf(r6.d_2... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        int index = 0;

        for (int count = pairs.length; index < count; ++index) {
            r6.d_2 pair = pairs[index];
            String key = (String) pair.o;
            Object value = pair.p;
            // A null value is stored as a null String, so the key is still present and reads back
            // null.
            if (value == null) {
                bundle.putString(key, (String) null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, (Byte) value);
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Short) {
                bundle.putShort(key, (Short) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof Object[]) {
                // Arrays split by declared component type, not by their elements. A String[] goes
                // to putStringArray, but an Object[] holding only strings fails every check, since
                // Object is not Serializable, and throws.
                Class componentType = value.getClass().getComponentType();
                Intrinsics.checkNotNull(componentType);
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                } else {
                    if (!Serializable.class.isAssignableFrom(componentType)) {
                        String typeName = componentType.getCanonicalName();
                        throw new IllegalArgumentException("Illegal value array type " + typeName + " for key \"" + key + '\"');
                    }

                    // Arrays of other Serializable types, such as Integer[], are stored whole as
                    // one Serializable.
                    bundle.putSerializable(key, (Serializable) value);
                }
            } else if (value instanceof Serializable) {
                // This branch sits after the array and Parcelable checks, so those values never
                // reach it; an ArrayList, for example, lands here.
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                bundle.putSize(key, (Size) value);
            } else {
                // Any type beyond Size and SizeF throws, naming its class and the key.
                if (!(value instanceof SizeF)) {
                    String typeName = value.getClass().getCanonicalName();
                    throw new IllegalArgumentException("Illegal value type " + typeName + " for key \"" + key + '\"');
                }

                bundle.putSizeF(key, (SizeF) value);
            }
        }

        return bundle;
    }

    /**
     * The supplier runs once, and only a SecurityException causes a second run with the calling
     * identity cleared. The finally block restores the identity even when the retry throws. Other
     * exceptions, and a SecurityException from the retry, reach the caller.
     */
    public static Object runWithClearedCallingIdentity(g4_2 supplier) {
        Object result;
        try {
            result = supplier.a();
        } catch (SecurityException e) {
            long token = Binder.clearCallingIdentity();

            try {
                result = supplier.a();
            } finally {
                Binder.restoreCallingIdentity(token);
            }
        }

        return result;
    }

    @Override
    public Object a() {
        w2_2 flag = x2_2.b;
        return o9.p.a().h();
    }

    @Override
    public void c(View view) {
    }

    @Override
    public void d(View view) {
    }

    /**
     * The value must be an f0_2, or the cast throws. A body of "x" yields 'x', while an empty body
     * or "xy" throws IOException with length 0 or 2.
     */
    @Override
    public Object g(Object value) {
        String body = ((f0_2) value).s();

        if (body.length() != 1) {
            // sneakyThrow always throws, so this throw is never reached; its RuntimeException
            // return type only lets the branch end in a throw statement.
            throw sneakyThrow(new IOException(h_2.i("Expected body of length 1 for Character conversion but was ").append(body.length()).toString()));
        } else {
            return body.charAt(0);
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
