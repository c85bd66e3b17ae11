package com.valnetra.livedata;

/**
 * Observer for LiveData
 */
public interface ValueObserver<T> {
    /**
     * Receives the new data.
     * @param model  The new data
     */
    void onChanged(T model);
}
