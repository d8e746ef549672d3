/*
 * Each create call starts a new HandlerThread named by the tag and returns a Handler on its
 * looper, so posted work runs serially on that thread. Uncaught exceptions on that thread are
 * logged through Log.wtf rather than reaching the default handler.
 */
package com.amazon.switchyard.logging.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import javax.inject.Inject;

public class HandlerFactory {
    @Inject
    HandlerFactory() {

    }

    public Handler create(final String tag) {
        final HandlerThread handlerThread = new HandlerThread(tag);
        handlerThread.start();
        handlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Log.wtf(tag, "Swallowed exception in logging framework.", ex);
            }
        });
        final Looper looper = handlerThread.getLooper();
        return new Handler(looper);
    }
}
