package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

/**
 * Represents a thread synchronization event that, when signaled, resets automatically.
 */
public final class AutoResetEvent extends EventWaitHandle
{
	/**
	 * Initializes a new instance of the {@code AutoResetEvent} class.
	 *
	 * @param initialState Specifies whether the wait handle is in the signaled state on initialization.
	 */
	public AutoResetEvent(boolean initialState)
	{
		// 0: reset automatically after a successful wait
		super(initialState, 0);
	}	
}
