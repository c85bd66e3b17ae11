package paging;

import androidx.arch.core.executor.ArchTaskExecutor;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app-wide scope that async.Tasks runs tasks in: worker is where a task runs, main is where
 * its result or error is handed back.
 */
public final class PagerRequest {

    public final Scheduler worker = Schedulers.io();
    /**
     * Main-thread executor from ArchTaskExecutor, which tests can swap for one that runs tasks at
     * once.
     */
    public final Scheduler main = Schedulers.from(ArchTaskExecutor.getMainThreadExecutor());
}
