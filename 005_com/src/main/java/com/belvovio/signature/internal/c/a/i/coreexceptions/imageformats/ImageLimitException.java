package com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidFormatException;

/**
 * The exception generated in case if the image limit is exceeded
 */
public class ImageLimitException extends InvalidFormatException
{
	/**
	 * Initializes a new instance of the {@link ImageLimitException} class.
	 * 
	 * @param msg The message that describes the error.
	 */
	public ImageLimitException(String msg)
	{
		// Extends InvalidFormatException directly, so it sits outside both the CoreIoException and
		// ImageException families.
		super(msg);
	}
}
