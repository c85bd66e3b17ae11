package app.base;

import androidx.lifecycle.d0_2;

import app.device.ActionEvent;
import kotlin.jvm.functions.Function0;
import app.serialization.AppUtils;

import collections.OpenSet;

import com.valnetra.livedata.OnceMutableLiveData;

import kotlin.jvm.internal.Lambda;

import resource.PageData;
import resource.Resource;

import kotlin.Lazy;

public abstract class BaseViewModel extends d0_2 {

    public final OnceMutableLiveData<ActionEvent> events;

    public final Lazy<PageData> disposables;

    public BaseViewModel() {
        // created without being kept
        new OnceMutableLiveData<>();
        events = new OnceMutableLiveData<>();
        // DisposableFactory supplies the PageData held here, one per view model.
        disposables = AppUtils.createLazyValue(DisposableFactory.INSTANCE);
    }

    // releases the collected resources once, unless they were already released
    @Override
    public void b() {
        PageData pageData = (PageData) disposables.getValue();
        // This first check skips the lock when the holder is already marked disposed.
        if (!pageData.disposed) {
            OpenSet<Resource> dsp;
            synchronized (pageData) {
                // Checked again under the lock so that, of two concurrent calls, only one takes
                // the set.
                if (!pageData.disposed) {
                    dsp = pageData.resources;
                    // Clearing the field hands the set to this call alone; releaseAll then runs
                    // outside the lock.
                    pageData.resources = null;
                } else {
                    return;
                }
            }
            pageData.releaseAll(dsp);
        }
    }

    /**
     * Returns a new PageData on each invoke, so view models never share one.
     */
    public static final class DisposableFactory extends Lambda implements Function0 {
        public DisposableFactory() {super(0);}
        public static final DisposableFactory INSTANCE = new DisposableFactory();
        @Override
        public Object invoke() {
            return new PageData();
        }
    }
}
