package reactive;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.schedulers.NewThreadWorker;

/**
 * A Scheduler is an object that represents a strategy for scheduling a task.
 */
public abstract class Scheduler {

    // Reads the drift tolerance property; the converted value is not kept.
    static {
        // The property is read in minutes, defaulting to 15 when unset or unparsable.
        TimeUnit.MINUTES.toNanos(Long.getLong("rx3.scheduler.drift-tolerance", 15L));
    }

    /**
     * Creates and returns a {@link Worker} for this Scheduler.
     */
    public abstract Worker createWorker();


    /**
     * Runs as soon as possible; a zero delay in nanoseconds stands for "now".
     */
    public Disposable schedule(Runnable run) {
        return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }


    /**
     * Each call gets its own worker, and the returned handle disposes that worker once the task
     * ends.
     */
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        Worker w = this.createWorker();

        Objects.requireNonNull(run, "run is null");

        ScheduledRunnable sr = new ScheduledRunnable(run, w);

        w.schedule(sr, delay, unit);

        return sr;
    }

    public static abstract class Worker implements Disposable {
        public abstract Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit);
    }

    public static final class ScheduledRunnable implements Disposable, Runnable {

        public final Runnable runnable;

        public final Worker worker;

        public Thread runner;

        public ScheduledRunnable(Runnable run, Worker w) {
            this.runnable = run;
            this.worker = w;
        }

        @Override
        public void run() {
            // Recorded so dispose() can tell whether disposal comes from the thread running the task.
            runner = Thread.currentThread();
            try {
                runnable.run();
            } finally {
                // Disposal runs even if the task throws, so the worker is released after every
                // run.
                dispose();
                runner = null;
            }
        }

        @Override
        public void dispose() {
            // Disposed from its own thread: shut down the worker's executor directly
            if (runner == Thread.currentThread() && (Object) worker instanceof NewThreadWorker) {
                ((NewThreadWorker) (Object) worker).shutdown();
            } else {
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }


    }
}
