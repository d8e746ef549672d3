// Stand-in for the sign-in SDK's background executor (plain local stand-in, see README).
package com.amazon.identity.auth.device;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the calling thread. */
public final class AsyncExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        final Thread thread = new Thread(runnable, "IdentityAsyncExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private AsyncExecutor() {
    }

    public static void execute(final Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
