package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

import com.belvovio.signature.internal.compat.runtime.core.internal.Exceptions.ArgumentException;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.compat.runtime.core.internal.helpers.TimeSpan;

import java.util.concurrent.CountDownLatch;

/**
 * Encapsulates objects that wait for exclusive access to shared resources.
 */
public abstract class WaitHandle implements Disposable
{
	/**
	 * Initializes a new instance of the {@code WaitHandle} class.
	 */
	protected WaitHandle()
	{
		// The latch starts at 1 so that a single set() opens it; autoReset puts a new one in its
		// place.
		latch = new CountDownLatch(1);
	}
	
	protected final Object syncObj = new Object();
	
	protected boolean isReady = false;
	
	// 0: auto reset, 1: manual reset
	protected int eventResetMode = 0;

	private CountDownLatch latch = null;

	CountDownLatch getLatch()
	{
		return this.latch;
	}

	void setLatch(CountDownLatch latch)
	{
		this.latch = latch;
	}

	protected static final TimeSpan infiniteTimeSpan = new TimeSpan(-1L);

	private boolean disposed = false;
	
	public void close()
	{
		dispose();
	}
	
	@Override
	public void dispose()
	{
		disposed = true;
	}

	/**
	 * Blocks the current thread until the current {@code WaitHandle} receives a signal.
	 *
	 * @return {@code true} if the current instance receives a signal; otherwise, {@code false}.
	 */
	public boolean waitOne()
	{
		return waitOne(-1, false);
	}
	
	/**
	 * Determines whether the current instance receives a signal, using a 32-bit signed integer to specify the time interval in milliseconds.
	 *
	 * @param millisecondsTimeout The number of milliseconds to wait, or Timeout.Infinite(-1) to wait indefinitely.
	 * @param exitContext Not used.
	 *
	 * @return {@code true} if the current instance receives a signal; otherwise, {@code false}.
	 */
	public boolean waitOne(int millisecondsTimeout, boolean exitContext)
	{
		// The only negative value allowed is -1, which waits with no timeout.
		if (millisecondsTimeout < -1)
		{
			throw new ArgumentException("timeout");
		}
		
		synchronized(syncObj)
		{
			if(!this.isReady)
			{
				try
				{
					if (millisecondsTimeout == -1)
					{
						while (!this.isReady)
						{
							this.syncObj.wait();
						}
						autoReset();
						
						return true;
						
					}
					else
					{
						// A timeout of 0 becomes 1 ms because Object.wait(0) would wait forever.
						this.syncObj.wait(millisecondsTimeout == 0 ? 1 : millisecondsTimeout);
						
						// Read before autoReset clears it, so the caller learns whether set()
						// arrived within the timeout.
						boolean signaled = isReady;
						autoReset();
						return signaled;
					}
				}
				catch (InterruptedException ex)
				{
					throw new ThreadInterruptedException(ex.getMessage());
				}
			}
			else
			{
				// When already signaled there is no blocking; an auto-reset event is consumed by
				// this call, and a manual-reset one stays signaled.
				autoReset();
				return true;
			}
		}
	}

	/**
	 * Clears only auto-reset events (mode 0) and renews the latch, so the next set() counts down a
	 * fresh latch.
	 */
	private void autoReset()
	{
		// Reentrant on syncObj, which waitOne already holds.
		synchronized (syncObj)
		{
			if (this.eventResetMode == 0)
			{
				if(this.isReady)
				{
					this.isReady = false;
					this.setLatch(new CountDownLatch(1));
				}
			}
		}
	}

}
