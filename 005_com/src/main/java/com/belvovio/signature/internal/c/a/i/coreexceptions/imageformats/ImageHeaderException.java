package com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;

/**
 * This exception generated in case if data of the image is incorrect.
 */
public class ImageHeaderException extends CoreIoException
{
	/**
	 * Initializes a new instance of the {@link ImageHeaderException} class.
	 * 
	 * @param msg The description of the exception.
	 */
	public ImageHeaderException(String msg)
	{
		super(msg);
	}

	/**
	 * Forwards the nested exception; ImageReasonException builds on this class but uses only the
	 * message constructor.
	 */
	public ImageHeaderException(String msg, Throwable t)
	{
		super(msg, t);
	}
}
