/*
 * Singleton coroutine context element that is also its own key, so the one instance can be added
 * to a context and used to look itself up; fold, get, minusKey and plus delegate to the standard
 * Kotlin DefaultImpls helpers.
 */
package app.coroutines2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class Unconfined implements CoroutineContext.Element, CoroutineContext.Key<Unconfined> {

    public static final Unconfined instance = new Unconfined();

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        // Returning this means get with Unconfined.instance as the key finds this same instance
        // once it is in a context.
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }
}
