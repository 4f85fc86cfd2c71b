package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

import com.belvovio.signature.internal.runtime.system.Delegate;

/**
 * Represents the method that is called by a {@code TimerHandle}.
 */
public abstract class TimerCallback extends Delegate
{
	/**
	 * Receives the state object given to the TimerHandle constructor, which may be null.
	 */
	public abstract void invoke(Object state);
}
