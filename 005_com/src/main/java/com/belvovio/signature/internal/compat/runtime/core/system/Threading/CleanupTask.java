/*
 * Polls every 100 ms under TaskRunner.lock, removing finished futures from the pending list; once
 * the list is empty, it shuts the pool down and stops.
 */
package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

final class CleanupTask extends ThreadStart
{
	@Override
	public void invoke()
	{
		TaskRunner.running.set(true);
		
		while(TaskRunner.pending.size() > 0)
		{
			synchronized(TaskRunner.lock)
			{
				TaskRunner.pending.removeAll(new FutureDonePredicate(this));
				if(TaskRunner.pending.size() == 0)
				{
					if(TaskRunner.pool != null)
						TaskRunner.pool.shutdown();
					
					// Setting the pool to null lets the next queued item build a fresh executor
					// through getPool.
					TaskRunner.pool = null;
					break;
				}
			}
			
			ManagedThread.sleep(100);
		}
		
		TaskRunner.running.set(false);
	}
}
