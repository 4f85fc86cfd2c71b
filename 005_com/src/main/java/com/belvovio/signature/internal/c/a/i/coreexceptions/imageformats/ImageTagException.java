package com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;

/**
 * The exception thrown, if TIFF tags are damaged or inconsistent.
 */
public class ImageTagException extends CoreIoException
{
	/**
	 * Initializes a new instance of the {@link ImageTagException} class.
	 * 
	 * @param msg
	 *            Exception message.
	 */
	public ImageTagException(String msg)
	{
		// Both constructors hand off to CoreIoException, so handlers for input-output errors also
		// catch tag errors.
		super(msg);
	}

	/**
	 * Initializes a new instance of the {@link ImageTagException} class.
	 * 
	 * @param msg
	 *            Exception message.
	 * @param t
	 *            The nested exception.
	 */
	public ImageTagException(String msg, Throwable t)
	{
		super(msg, t);
	}
}
