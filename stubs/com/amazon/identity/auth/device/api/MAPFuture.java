// Stand-in for the sign-in SDK's result future (plain local stand-in, see README).
package com.amazon.identity.auth.device.api;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The result of an asynchronous sign-in call. {@code get} blocks until the call has finished and
 * throws {@link MAPCallbackErrorException} carrying the error bundle when it failed.
 */
public interface MAPFuture<T> {
    T get() throws MAPCallbackErrorException, InterruptedException, ExecutionException;

    T get(long timeout, TimeUnit unit)
            throws MAPCallbackErrorException, InterruptedException, ExecutionException, TimeoutException;
}
