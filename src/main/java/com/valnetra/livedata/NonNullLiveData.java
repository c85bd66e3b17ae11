/*
 * LiveData that needs an initial value and whose getValue throws NullPointerException instead of
 * returning null.
 */
package com.valnetra.livedata;

import kotlin.jvm.internal.Intrinsics;

public class NonNullLiveData<T> extends MutableValueLiveData<T> {

    public NonNullLiveData(T value) {
        super(value);
    }

    @Override
    public T getValue() {
        T value = super.getValue();
        Intrinsics.checkNotNull(value);
        return value;
    }
}
