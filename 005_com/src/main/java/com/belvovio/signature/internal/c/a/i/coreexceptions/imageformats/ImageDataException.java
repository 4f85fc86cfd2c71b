package com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;

/**
 * This exception generated in case if data of the image is incorrect.
 */
public class ImageDataException extends CoreIoException
{
	/**
	 * Initializes a new instance of the {@link ImageDataException} class.
	 * 
	 * @param msg The description of the exception.
	 */
	public ImageDataException(String msg)
	{
		// Extends CoreIoException directly and, unlike ImageHeaderException, has no constructor
		// taking a nested exception.
		super(msg);
	}
}
