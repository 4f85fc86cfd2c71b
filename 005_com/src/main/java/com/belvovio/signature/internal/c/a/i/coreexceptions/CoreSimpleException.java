package com.belvovio.signature.internal.c.a.i.coreexceptions;

/**
 * This class represents an error that occurs during the application execution.
 */
public class CoreSimpleException extends CoreBaseException
{
	/**
	 * Initializes a new instance of the {@link CoreSimpleException} class.
	 * 
	 * @param msg Text description of the error.
	 */
	public CoreSimpleException(String msg)
	{
		// Message only; there is no overload that accepts a nested exception.
		super(msg);
	}
}
