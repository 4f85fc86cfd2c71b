package com.belvovio.signature.internal.c.a.i.coreexceptions;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidFormatException;

/**
 * This class represents an error that occurs during the input-output operation.
 */
public class CoreIoException extends InvalidFormatException
{
	/**
	 * Initializes a new instance of the {@link CoreIoException} class.
	 * 
	 * @param msg Text description of the error.
	 */
	public CoreIoException(String msg)
	{
		super(msg);
	}

	/**
	 * Base of the stream, format, wrapped and most image exceptions; this overload also forwards
	 * the nested exception.
	 */
	public CoreIoException(String msg, Throwable t)
	{
		super(msg, t);
	}
}
