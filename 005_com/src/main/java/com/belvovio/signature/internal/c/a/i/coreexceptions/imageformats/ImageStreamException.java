package com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidFormatException;

/**
 * The exception generated in case if input Stream contains invalid data.
 */
public class ImageStreamException extends InvalidFormatException
{
	/**
	 * Initializes a new instance of the {@link ImageStreamException} class.
	 * 
	 * @param msg The description of the error.
	 */
	public ImageStreamException(String msg)
	{
		super(msg);
	}

	/**
	 * Initializes a new instance of the {@link ImageStreamException} class.
	 * 
	 * @param msg The description of the error.
	 * @param t Nested exception
	 */
	public ImageStreamException(String msg, Throwable t)
	{
		// Derives from InvalidFormatException rather than CoreIoException, so input-output
		// handlers miss it; this overload forwards the nested exception.
		super(msg, t);
	}
}
