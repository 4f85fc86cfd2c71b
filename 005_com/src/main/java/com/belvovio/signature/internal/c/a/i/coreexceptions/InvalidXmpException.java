package com.belvovio.signature.internal.c.a.i.coreexceptions;

/**
 * This class represents an error that occurs during the application execution.
 */
public class InvalidXmpException extends CoreBaseException
{
	/**
	 * Delegates to the message constructor so the default text reaches CoreBaseException the same
	 * way.
	 */
	public InvalidXmpException()
	{
		this("Invalid XMP structure");
	}

	/**
	 * Initializes a new instance of the {@link InvalidXmpException} class.
	 * 
	 * @param msg Text description of the error.
	 */
	public InvalidXmpException(String msg)
	{
		super(msg);
	}

	public InvalidXmpException(String msg, Throwable t)
	{
		super(msg, t);
	}
}
