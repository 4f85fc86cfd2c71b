/*
 * Per-thread context holding a volatile interrupted flag; getCurrent returns the calling thread's
 * ThreadLocal value, which is null until one is set.
 */
package com.belvovio.signature.internal.multithreading;

public class ThreadContext {
    private volatile boolean interrupted;

    private static ThreadLocal<ThreadContext> current = new ThreadLocal<ThreadContext>();

    public static ThreadContext getCurrent() {
        return current.get();
    }

    public boolean isInterrupted() {
        return interrupted;
    }
}
