package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

import com.belvovio.signature.internal.compat.runtime.core.internal.Exceptions.SystemException;
import com.belvovio.signature.internal.compat.runtime.core.system.Serializable;

/**
 * Thrown by ManagedThread.sleep and WaitHandle.waitOne when the blocked Java thread is
 * interrupted, and carries the original message.
 */
@Serializable
public class ThreadInterruptedException extends SystemException
{
	/**
	 * Initializes a new instance of the ThreadInterruptedException.
	 */
	public ThreadInterruptedException()
	{
		super("Thread interrupted");
	}
	
	/**
	 * Initializes a new instance of the ThreadInterruptedException.
	 *
	 * @param message The message that describes the error.
	 */
	public ThreadInterruptedException(String message)
	{
		super(message);
	}
}
