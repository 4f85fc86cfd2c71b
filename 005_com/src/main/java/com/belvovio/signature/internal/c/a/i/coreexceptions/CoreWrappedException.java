package com.belvovio.signature.internal.c.a.i.coreexceptions;

/**
 * This class represents an error that occurs during the application execution.
 */
public class CoreWrappedException extends CoreIoException
{
	/**
	 * Initializes a new instance of the {@link CoreWrappedException} class.
	 * 
	 * @param msg Text description of the error.
	 * @param t The nested exception.
	 */
	public CoreWrappedException(String msg, Throwable t)
	{
		// There is no message-only constructor, so callers always supply a nested exception
		// argument.
		super(msg, t);
	}
}
