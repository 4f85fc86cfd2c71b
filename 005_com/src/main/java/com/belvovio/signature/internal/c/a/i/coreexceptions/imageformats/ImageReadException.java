package com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;

/**
 * This exception generated in case if some operation with the image failed.
 */
public class ImageReadException extends CoreIoException
{
	/**
	 * Initializes a new instance of the {@link ImageReadException} class.
	 * 
	 * @param msg The description of the error
	 */
	public ImageReadException(String msg)
	{
		// Extends CoreIoException directly rather than ImageException, so ImageException handlers
		// do not catch it.
		super(msg);
	}

}
