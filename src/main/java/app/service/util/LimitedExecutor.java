package app.service.util;

import java.util.concurrent.Executor;

/**
 * Runs only the first limit runnables, synchronously on the calling thread and under this lock.
 * Later ones are dropped.
 */
public class LimitedExecutor implements Executor {

    private final int limit;
    private int executedCount = 0;

    public LimitedExecutor(final int limit) {
        this.limit = limit;
    }

    @Override
    public synchronized void execute(final Runnable runnable) {
        executedCount++;
        if (executedCount <= limit) {
            runnable.run();
        }
    }
}
