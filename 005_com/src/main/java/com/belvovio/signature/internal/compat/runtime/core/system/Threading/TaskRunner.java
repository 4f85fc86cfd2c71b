/*
 * Runs callbacks on a lazily created executor and records each returned future in a shared pending
 * list; the pool and the list are guarded by lock, which CleanupTask also takes. After each
 * submission, a cleanup thread is started unless one is already flagged as running. That thread
 * shuts the pool down once every pending future is done, and the next submission creates a new
 * pool.
 */
package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

import com.belvovio.signature.internal.compat.runtime.core.system.collections.Generic.ObjectList;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TaskRunner
{
	private static int poolSize = 500;
	private static int queueSize = 2;
	private static int waitTimeout = 1000;
	private static int schedulerSize = 2;
	static ThreadPoolExecutor pool;
	
	private static ThreadPool scheduler = new ThreadPool(queueSize);
	static ObjectList<Future<?>> pending = new ObjectList<Future<?>>();
	
	static AtomicBoolean running = new AtomicBoolean(false);
	static final Object lock = new Object();

	private static ThreadPoolExecutor getPool()
	{
		if(pool == null)
		{
			// Core and maximum sizes are both poolSize (500) with an unbounded queue, so at most
			// 500 threads run and further work waits in the queue.
			pool = new ThreadPoolExecutor(poolSize, poolSize, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
		}
		
		return pool;
	}

	public static boolean queueUserWorkItem(final WaitCallback callback) {
		return queueUserWorkItem(callback, null);
	}

	public static boolean queueUserWorkItem(final WaitCallback callback, final Object state)
	{
		synchronized(lock)
		{
			Future<?> future = getPool().submit(new Runnable()
			{
				public void run()
				{
					callback.invoke(state);
				}
			});
			
			pending.add(future);
		}
		
		startCleanup();
		
		return true;
	}
	
	// Starts a thread that drops finished tasks and shuts the pool down once none are left.
	private static void startCleanup()
	{
		if(!running.get())
		{	
			new ManagedThread(new CleanupTask()).start();
		}
	}
}
