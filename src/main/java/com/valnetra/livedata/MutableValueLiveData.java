/*
 * Makes LiveData's setters public: setValue stores the value and dispatches it at once on the main
 * thread, while postValue may run on any thread and hands the value to the main thread through
 * postValueRunnable.
 */
package com.valnetra.livedata;

import androidx.arch.core.executor.ArchTaskExecutor;

public class MutableValueLiveData<T> extends LiveData<T> {
    public MutableValueLiveData() {
        super();
    }

    public MutableValueLiveData(T value) {
        super(value);
    }

    @Override public void setValue(T value) {
        LiveData.assertMainThread("setValue");
        version++;
        this.data = value;
        dispatchValue(null);
    }

    public void postValue(T value) {
        boolean postTask;
        synchronized (dataLock) {
            // Only a post that finds no pending value schedules a task; posts that come while a
            // value is pending just overwrite pendingData.
            postTask = this.pendingData == LiveData.NOT_SET;
            this.pendingData = value;
        }
        if (postTask) {
            ArchTaskExecutor executor = ArchTaskExecutor.getInstance();
            Runnable runnable = this.postValueRunnable;
            executor.postToMainThread(runnable);
        }
    }
}
