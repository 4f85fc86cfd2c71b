package com.belvovio.signature.internal.c.a.i.coreexceptions;

/**
 * This class represents an error that occurs during the application execution.
 */
public class CoreOperationException extends CoreBaseException
{
	/**
	 * Initializes a new instance of the {@link CoreOperationException} class.
	 * 
	 * @param msg Text description of the error.
	 */
	public CoreOperationException(String msg)
	{
		super(msg);
	}

	/**
	 * Derives from CoreBaseException; this overload forwards the nested exception along with the
	 * message.
	 */
	public CoreOperationException(String msg, Throwable t)
	{
		super(msg, t);
	}
}
