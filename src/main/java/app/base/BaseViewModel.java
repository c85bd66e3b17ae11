/*
 * Base ViewModel giving subclasses an events LiveData of ActionEvent values and a Lazy
 * CompositeDisposable for collecting Rx subscriptions, which onCleared disposes when the ViewModel
 * is cleared.
 */
package app.base;

import androidx.lifecycle.ViewModel;

import app.device.ActionEvent;
import kotlin.jvm.functions.Function0;
import app.serialization.AppUtils;

import com.valnetra.livedata.OnceMutableLiveData;

import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.Lazy;

public abstract class BaseViewModel extends ViewModel {

    public final OnceMutableLiveData<ActionEvent> events;

    public final Lazy<CompositeDisposable> disposables;

    public BaseViewModel() {
        // created without being kept
        new OnceMutableLiveData<>();
        events = new OnceMutableLiveData<>();
        disposables = AppUtils.createLazyValue(DisposableFactory.INSTANCE);
    }

    // releases the collected resources once, unless they were already released
    @Override
    public void onCleared() {
        // getValue runs DisposableFactory on first access, so a model that never touched
        // disposables builds one here only to dispose it; anything later added to a disposed
        // CompositeDisposable is disposed at once.
        disposables.getValue().dispose();
    }

    /**
     * Zero-arity Kotlin lambda that the Lazy calls to build the composite; it holds no state, so
     * one INSTANCE serves every model.
     */
    public static final class DisposableFactory extends Lambda implements Function0 {
        public DisposableFactory() {super(0);}
        public static final DisposableFactory INSTANCE = new DisposableFactory();
        @Override
        public Object invoke() {
            return new CompositeDisposable();
        }
    }
}
