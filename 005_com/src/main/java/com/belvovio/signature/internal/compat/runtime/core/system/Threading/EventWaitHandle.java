package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

/**
 * Represents a thread synchronization event.
 */
public class EventWaitHandle extends WaitHandle
{
	/**
	 * Initializes a new instance of the {@code EventWaitHandle} class.
	 *
	 * @param initialState Specifies whether the wait handle is in the signaled state on initialization.
	 * @param mode 0 if the event resets automatically after a successful wait; 1 if it must be reset manually.
	 */
	public EventWaitHandle(boolean initialState, int mode)
	{
		this.isReady = initialState;
		this.eventResetMode = mode;
	}
	
	/**
	 * Sets the state of the event to nonsignaled, which causes threads to block.
	 *
	 * @return Always {@code true}.
	 */
	public boolean reset()
	{
		synchronized (syncObj)
		{
			this.isReady = false;
		}
		
		return true;
	}
	
	/**
	 * Sets the state of the event to signaled, which allows one or more waiting threads to proceed.
	 *
	 * @return Always {@code true}.
	 */
	public boolean set()
	{
		// Setting the flag, waking waiters and counting the latch down all happen under syncObj,
		// so a woken waiter sees isReady true.
		synchronized (syncObj)
		{
			this.isReady = true;
			// notifyAll rather than notify, so a manual-reset event releases every waiter.
			syncObj.notifyAll();
			// The latch starts at 1, so one countDown opens it.
			this.getLatch().countDown();
		}
		
		return true;
	}
}
