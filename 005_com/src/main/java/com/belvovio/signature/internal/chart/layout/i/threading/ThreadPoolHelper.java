/*
 * A static pool that runs WaitCallback tasks on a lazily created executor. queue() submits each
 * task under the shared lock and records its future. It then starts a PoolCleanupTask thread
 * unless one is marked running. That task removes finished futures and shuts the executor down
 * once none remain, after which getExecutor() builds a fresh one. executor, futures, running and
 * lock are package-visible so the cleanup task can share them.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ThreadPoolHelper
{
	private static int MAX_POOL_SIZE;
	private static int SCHEDULER_THREADS;
	private static int TIMEOUT_MS;
	private static int MIN_POOL_SIZE;
	static ThreadPoolExecutor executor;
	private static ManagedExecutor scheduler;
	static GenericList<Future<?>> futures;
	static AtomicBoolean running;
	static final Object lock;
	
	private static ThreadPoolExecutor getExecutor() {
        if (ThreadPoolHelper.executor == null) {
            // Core and maximum size are both MAX_POOL_SIZE with zero keep-alive, so up to 500
            // threads run tasks and further tasks wait in the unbounded queue.
            ThreadPoolHelper.executor = new ThreadPoolExecutor(ThreadPoolHelper.MAX_POOL_SIZE, ThreadPoolHelper.MAX_POOL_SIZE, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }
        return ThreadPoolHelper.executor;
    }
    
    public static boolean queue(final WaitCallback waitCallback) {
        return queue(waitCallback, null);
    }
    
    public static boolean queue(final WaitCallback waitCallback, final Object state) {
        // The submission and the recording of its future happen under the same lock the cleanup
        // pass holds. The cleanup therefore never sees an empty list while an executor has just
        // accepted a task.
        synchronized (ThreadPoolHelper.lock) {
            final Future future = getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    waitCallback.invoke(state);
                }
            });
            ThreadPoolHelper.futures.add(future);
        }
        startCleanup();
        // Always returns true.
        return true;
    }
    
    private static void startCleanup() {
        if (!ThreadPoolHelper.running.get()) {
            new ManagedThread(new PoolCleanupTask()).start();
        }
    }
    
    static {
        ThreadPoolHelper.MAX_POOL_SIZE = 500;
        ThreadPoolHelper.SCHEDULER_THREADS = 2;
        ThreadPoolHelper.TIMEOUT_MS = 1000;
        ThreadPoolHelper.MIN_POOL_SIZE = 2;
        ThreadPoolHelper.futures = new GenericList<Future<?>>();
        ThreadPoolHelper.running = new AtomicBoolean(false);
        lock = new Object();
        ThreadPoolHelper.scheduler = new ManagedExecutor(ThreadPoolHelper.SCHEDULER_THREADS);
    }
}
