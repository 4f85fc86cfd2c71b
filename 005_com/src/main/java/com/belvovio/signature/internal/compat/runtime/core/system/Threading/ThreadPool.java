/*
 * Scheduled executor whose finalizer interrupts every ManagedThread held in its map and clears the
 * map, then runs the executor's own finalization.
 */
package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

class ThreadPool extends ScheduledThreadPoolExecutor
{
	private HashMap<Object, ManagedThread> threads = new HashMap<>(1000);

	public ThreadPool(int corePoolSize)
	{
		super(corePoolSize);
	}

	@Override
	protected void finalize()
	{
		for(ManagedThread t : this.threads.values())
		{
			t.interrupt();
		}
		this.threads.clear();

		super.finalize();
	}
}
