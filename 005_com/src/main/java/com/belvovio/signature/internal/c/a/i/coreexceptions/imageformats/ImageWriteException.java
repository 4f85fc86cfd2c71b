package com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;

/**
 * This exception generated in case if some operation with the image failed.
 */
public class ImageWriteException extends CoreIoException
{
	/**
	 * Initializes a new instance of the {@link ImageWriteException} class.
	 * 
	 * @param msg The description of the error
	 */
	public ImageWriteException(String msg)
	{
		// Extends CoreIoException directly; catching ImageException or ImageReadException does not
		// cover it.
		super(msg);
	}

}
