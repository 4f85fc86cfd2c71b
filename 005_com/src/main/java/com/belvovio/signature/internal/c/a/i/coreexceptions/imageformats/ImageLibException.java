package com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidFormatException;

/**
 * This exception generated in case if some operation with the image failed.
 */
public class ImageLibException extends InvalidFormatException
{
	/**
	 * Initializes a new instance of the {@link ImageLibException} class.
	 * 
	 * @param msg The description of the error
	 */
	public ImageLibException(String msg)
	{
		// Derives from InvalidFormatException, not CoreIoException, so input-output error handlers
		// do not catch it.
		super(msg);
	}

}
