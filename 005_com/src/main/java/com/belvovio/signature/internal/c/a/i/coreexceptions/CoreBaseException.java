package com.belvovio.signature.internal.c.a.i.coreexceptions;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidFormatException;

/**
 * This class represents an error that occurs during the application execution.
 */
public class CoreBaseException extends InvalidFormatException
{
	/**
	 * Initializes a new instance of the {@link CoreBaseException} class.
	 * 
	 * @param msg Text description of the error.
	 */
	public CoreBaseException(String msg)
	{
		super(msg);
	}

	/**
	 * Passes the nested exception on to InvalidFormatException together with the message.
	 */
	public CoreBaseException(String msg, Throwable t)
	{
		super(msg, t);
	}
}
