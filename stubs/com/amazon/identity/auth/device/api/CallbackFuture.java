// Part of the plain local stand-in for the sign-in SDK (see README): the future handed back by
// the stand-in's calls, completed through the Callback interface.
package com.amazon.identity.auth.device.api;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future that completes once, when onSuccess or onError is called, and forwards to a caller's callback. */
public final class CallbackFuture implements MAPFuture<Bundle>, Callback {
    private final CountDownLatch mDone = new CountDownLatch(1);
    private final Callback mCallerCallback;
    private Bundle mResult;
    private Bundle mError;

    public CallbackFuture(final Callback callerCallback) {
        mCallerCallback = callerCallback;
    }

    @Override
    public void onSuccess(final Bundle result) {
        synchronized (this) {
            if (mDone.getCount() == 0) {
                return;
            }
            mResult = result;
            mDone.countDown();
        }
        if (mCallerCallback != null) {
            mCallerCallback.onSuccess(result);
        }
    }

    @Override
    public void onError(final Bundle errorBundle) {
        synchronized (this) {
            if (mDone.getCount() == 0) {
                return;
            }
            mError = errorBundle;
            mDone.countDown();
        }
        if (mCallerCallback != null) {
            mCallerCallback.onError(errorBundle);
        }
    }

    @Override
    public Bundle get() throws MAPCallbackErrorException, InterruptedException, ExecutionException {
        mDone.await();
        return result();
    }

    @Override
    public Bundle get(final long timeout, final TimeUnit unit)
            throws MAPCallbackErrorException, InterruptedException, ExecutionException, TimeoutException {
        if (!mDone.await(timeout, unit)) {
            throw new TimeoutException("No result within " + timeout + " " + unit);
        }
        return result();
    }

    private synchronized Bundle result() throws MAPCallbackErrorException {
        if (mError != null) {
            throw new MAPCallbackErrorException(mError);
        }
        return mResult;
    }
}
