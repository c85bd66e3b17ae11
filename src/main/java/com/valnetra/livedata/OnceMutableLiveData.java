package com.valnetra.livedata;

// Dispatches at most once for each value that is set.
public class OnceMutableLiveData<T> extends MutableValueLiveData<T> {
    public boolean hasDispatched;

    @Override
    public void dispatchValue(LiveData<T>.ObserverWrapper initiator) {
        if (hasDispatched) {
            return;
        }
        // The flag is set only after the super call, so a dispatch started from inside it still
        // goes through.
        super.dispatchValue(initiator);
        hasDispatched = true;
    }

    @Override
    public void setValue(T value) {
        // Clearing the flag before storing the value lets the new value be dispatched once.
        hasDispatched = false;
        super.setValue(value);
    }
}
