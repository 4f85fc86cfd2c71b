package com.belvovio.signature.internal.c.a.i.coreexceptions;

/**
 * This class represents an error that occurs during the application execution.
 */
public class CoreException extends CoreBaseException
{
	/**
	 * Initializes a new instance of the {@link CoreException} class.
	 * 
	 * @param msg Text description of the error.
	 */
	public CoreException(String msg)
	{
		// Extends CoreBaseException, so handlers catching that type also catch this one.
		super(msg);
	}
}
