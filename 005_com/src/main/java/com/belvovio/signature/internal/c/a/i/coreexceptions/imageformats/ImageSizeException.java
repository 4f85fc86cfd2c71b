package com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;

/**
 * The exception thrown when drawing a source image,
 * in case if an image file size exceeds maximum allowed image size.
 */
public class ImageSizeException extends CoreIoException
{
	/**
	 * Initializes a new instance of the {@link ImageSizeException} class.
	 * 
	 * @param msg The detailed description of the error.
	 */
	public ImageSizeException(String msg)
	{
		super(msg);
	}

	/**
	 * Initializes a new instance of the {@link ImageSizeException} class.
	 * 
	 * @param msg The detailed description of the error.
	 * @param t Nested exception
	 */
	public ImageSizeException(String msg, Throwable t)
	{
		// PsdImageException builds on this constructor, passing null as the nested exception when
		// none is given.
		super(msg, t);
	}
}
