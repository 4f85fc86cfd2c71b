package com.belvovio.signature.internal.c.a.i.coreexceptions;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidFormatException;

/**
 * This class represents an error that occurs during the application execution.
 */
public class CoreUnsupportedException extends InvalidFormatException
{
	/**
	 * Initializes a new instance of the {@link CoreUnsupportedException} class.
	 * 
	 * @param msg Text description of the error.
	 */
	public CoreUnsupportedException(String msg)
	{
		// Derives straight from InvalidFormatException, so handlers catching CoreBaseException or
		// CoreIoException do not catch it.
		super(msg);
	}
}
