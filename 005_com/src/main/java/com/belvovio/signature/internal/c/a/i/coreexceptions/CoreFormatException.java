package com.belvovio.signature.internal.c.a.i.coreexceptions;

/**
 * This class represents an error that occurs during the loading of content.
 */
public class CoreFormatException extends CoreIoException
{
	/**
	 * Initializes a new instance of the {@link CoreFormatException} class.
	 * 
	 * @param msg Text description of the error.
	 */
	public CoreFormatException(String msg)
	{
		super(msg);
	}

	/**
	 * Handlers catching CoreIoException also catch this type; this overload forwards the nested
	 * exception.
	 */
	public CoreFormatException(String msg, Throwable t)
	{
		super(msg, t);
	}
}
