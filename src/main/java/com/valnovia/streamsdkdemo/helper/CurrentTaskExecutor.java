package com.valnovia.streamsdkdemo.helper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds only the latest task and, between startExecution and stopExecution, runs it on a
 * background thread every period. A task runs once: it is taken out when it runs, so an unchanged
 * value is not sent again.
 */
public class CurrentTaskExecutor {

    private final AtomicReference<Runnable> _currTask = new AtomicReference<>();
    private ScheduledExecutorService _scheduler;

    /**
     * Replaces the pending task, if any.
     */
    public void setCurrTask(Runnable task) {
        _currTask.set(task);
    }

    public synchronized void startExecution(int periodMs) {
        stopExecution();
        _scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first run comes at once. periodMs must be above 0, or scheduleAtFixedRate throws.
        _scheduler.scheduleAtFixedRate(() -> {
            // getAndSet takes the task atomically: a task set at the same moment either runs now
            // or waits for the next tick, and is never run twice.
            Runnable task = _currTask.getAndSet(null);
            if (task != null) {
                task.run();
            }
        }, 0, periodMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Ends the periodic runs; a task that has not run yet is dropped. Calling it without a
     * running execution does nothing.
     */
    public synchronized void stopExecution() {
        if (_scheduler != null) {
            _scheduler.shutdown();
            _scheduler = null;
        }
        _currTask.set(null);
    }
}
