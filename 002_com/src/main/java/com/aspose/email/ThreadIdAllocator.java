/*
 * Gives each thread an integer id from a shared counter the first time that thread asks. Ids
 * therefore run 0, 1, 2 in order of first use and stay fixed for each thread.
 */
package com.aspose.email;

import com.aspose.email.internal.ah.ResetEvent;

import java.util.concurrent.atomic.AtomicInteger;

class ThreadIdAllocator
{
	private final static ResetEvent threadSignal = new ResetEvent(false);
	private final static AtomicInteger threadCounter = new AtomicInteger(0);
	private final static ThreadLocal<Integer> threadIds = new ThreadLocal<Integer>()
	{
		protected Integer allocate()
		{
			return ThreadIdAllocator.threadCounter.getAndIncrement();
		}

		@Override
		protected Integer initialValue()
		{
			return allocate();
		}
	};

	public static int currentThreadId()
	{
		return threadIds.get().intValue();
	}

	public static void waitForSignal(int timeout)
	{
		threadSignal.waitOne(timeout);
	}
}
