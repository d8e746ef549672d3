package com.amazon.vikreta.mobilecore.tests.rx

/**
 * Uncaught exception handler for unit tests that rethrows the exception wrapped in an [Exception].
 */
object RethrowingExceptionHandler : Thread.UncaughtExceptionHandler {
    /**
     * The original is kept as the cause. The return type is Nothing because this always throws.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable): Nothing =
        throw Exception(throwable)
}
