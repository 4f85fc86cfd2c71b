package com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;

/**
 * This class represents an error that occurs during a particular image operation.
 */
public class ImageException extends CoreIoException
{
	/**
	 * Initializes a new instance of the {@link ImageException} class.
	 * 
	 * @param msg The message that describes a particular error.
	 */
	public ImageException(String msg)
	{
		// Derives from CoreIoException, so handlers for input-output errors also catch general
		// image errors.
		super(msg);
	}
}
