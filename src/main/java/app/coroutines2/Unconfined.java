package app.coroutines2;

/**
 * Context element that is its own key, so the single instance is both what is stored and what
 * looks it up.
 */
public final class Unconfined implements t6.f_2.a_2, t6.f_2.b_2<Unconfined> {

    public static final Unconfined instance = new Unconfined();

    @Override
    public <R> R fold(R initial, a7.p_2<? super R, ? super t6.f_2.a_2, ? extends R> operation) {
        return t6.f_2.a_2.a_3.a(this, initial, operation);
    }

    @Override
    public <E extends t6.f_2.a_2> E get(t6.f_2.b_2<E> key) {
        return t6.f_2.a_2.a_3.b(this, key);
    }

    @Override
    public t6.f_2 minusKey(t6.f_2.b_2<?> key) {
        return t6.f_2.a_2.a_3.c(this, key);
    }

    @Override
    public t6.f_2.b_2<?> getKey() {
        return this;
    }
}
