/*
 * Builds four RxJava schedulers once, when this class is initialized: single, computation, I/O and
 * new-thread, each created in its own holder class. Reading each holder's field in the static
 * block initializes that holder. Each holder's scheduler is null-checked, and any failure is
 * passed through ExceptionHelper.wrapOrThrow, so class initialization fails. Only the computation
 * scheduler, as a, and the I/O scheduler, as b, are kept in fields for callers.
 */
package app.schedulers;

import java.util.Objects;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

public final class Schedulers {
    public static final Scheduler a;
    public static final Scheduler b;

    static {
        try {
            Objects.requireNonNull(d_2.a, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(th);
        }
        Scheduler schedulerA;
        try {
            schedulerA = a_3.a;
            Objects.requireNonNull(schedulerA, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(th);
        }
        a = schedulerA;
        Scheduler schedulerB;
        try {
            schedulerB = b_2.a;
            Objects.requireNonNull(schedulerB, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(th);
        }
        b = schedulerB;
        TrampolineScheduler instance = TrampolineScheduler.instance();
        TrampolineScheduler instance2 = TrampolineScheduler.instance();
        try {
            Objects.requireNonNull(c.a, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(th);
        }
    }

    /**
     * Each holder builds its scheduler when its own class is first initialized, which here happens
     * from the Schedulers static block.
     */
    public static final class c {
        public static final Scheduler a = new io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler();
    }

    public static final class b_2 {
        public static final Scheduler a = new io.reactivex.rxjava3.internal.schedulers.IoScheduler();
    }

    public static final class a_3 {
        public static final Scheduler a = new io.reactivex.rxjava3.internal.schedulers.ComputationScheduler();
    }

    public static final class d_2 {
        public static final Scheduler a = new io.reactivex.rxjava3.internal.schedulers.SingleScheduler();
    }
}
