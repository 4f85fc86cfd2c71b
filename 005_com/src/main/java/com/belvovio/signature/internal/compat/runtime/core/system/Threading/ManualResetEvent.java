package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

/**
 * Represents a thread synchronization event that, when signaled, must be reset manually.
 */
public final class ManualResetEvent extends EventWaitHandle
{
	/**
	 * Initializes a new instance of the {@code ManualResetEvent} class.
	 *
	 * @param initialState Specifies whether the wait handle is in the signaled state on initialization.
	 */
	public ManualResetEvent(boolean initialState)
	{
		// 1: stays signaled until reset() is called
		super(initialState, 1);
	}
}
