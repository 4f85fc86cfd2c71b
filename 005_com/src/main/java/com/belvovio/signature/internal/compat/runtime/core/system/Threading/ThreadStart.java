package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

import com.belvovio.signature.internal.runtime.system.Delegate;

/**
 * Represents the method that runs when a {@code ManagedThread} starts.
 */
public abstract class ThreadStart extends Delegate
{
	/**
	 * Runs on the new Java thread once ManagedThread.start() is called.
	 */
	public abstract void invoke();
}
