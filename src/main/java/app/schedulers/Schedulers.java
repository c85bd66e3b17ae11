package app.schedulers;

import java.util.Objects;

import m6.i_2;
import m6.j_2;

/**
 * Builds the shared schedulers once at class load; a null supplier result fails class
 * initialisation.
 */
public final class Schedulers {
    public static final d6.b_2 a;
    public static final d6.b_2 b;

    static {
        try {
            // Only checked for null; this instance is not kept in a field.
            Objects.requireNonNull(d_2.a, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw n6.a_2.a(th);
        }
        d6.b_2 schedulerA;
        try {
            schedulerA = a_3.a;
            Objects.requireNonNull(schedulerA, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw n6.a_2.a(th);
        }
        a = schedulerA;
        d6.b_2 schedulerB;
        try {
            schedulerB = b_2.a;
            Objects.requireNonNull(schedulerB, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw n6.a_2.a(th);
        }
        b = schedulerB;
        j_2 instance = j_2.a;
        j_2 instance2 = j_2.a;
        try {
            // As with d_2, the result is only checked and not stored.
            Objects.requireNonNull(c.a, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw n6.a_2.a(th);
        }
    }

    public static final class c {
        public static final d6.b_2 a = new m6.c();
    }

    public static final class b_2 {
        public static final d6.b_2 a = new m6.b_2();
    }

    public static final class a_3 {
        public static final d6.b_2 a = new m6.a_2();
    }

    public static final class d_2 {
        public static final d6.b_2 a = new i_2();
    }
}
