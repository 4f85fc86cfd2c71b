package com.belvovio.signature.internal.c.a.i.coreexceptions;

/**
 * This class represents an error that occurs during the input-output operation.
 */
public class CoreStreamException extends CoreIoException
{
	/**
	 * Initializes a new instance of the {@link CoreStreamException} class.
	 * 
	 * @param msg Text description of the error.
	 */
	public CoreStreamException(String msg)
	{
		super(msg);
	}

	/**
	 * Subclass of CoreIoException; this overload forwards the nested exception together with the
	 * message.
	 */
	public CoreStreamException(String msg, Throwable t)
	{
		super(msg, t);
	}
}
