package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

import com.belvovio.signature.internal.compat.runtime.core.internal.Exceptions.SystemException;
import com.belvovio.signature.internal.compat.runtime.core.system.Serializable;

/**
 * Thrown when a ManagedThread is started after an abort or while it is alive, or when Java reports
 * an illegal thread state.
 */
@Serializable
public class ThreadStateException extends SystemException
{
	
	/**
	 * Initializes a new instance of the ThreadStateException.
	 */
	public ThreadStateException()
	{
		super("Thread State Error");
	}

	/**
	 * Initializes a new instance of the ThreadStateException with the specified message text.
	 *
	 * @param message The message that describes the error.
	 */
	public ThreadStateException(String message)
	{
		super(message);
	}
}
