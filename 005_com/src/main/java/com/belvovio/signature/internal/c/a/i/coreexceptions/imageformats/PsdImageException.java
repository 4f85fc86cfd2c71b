package com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats;

import com.belvovio.signature.internal.fileformats.psd.PsdResource;

/**
 * The exception thrown when an error occurs with a PSD resource.
 */
public class PsdImageException extends ImageSizeException
{
	private final PsdResource psdImage;

	/**
	 * Initializes a new instance of the {@link PsdImageException} class.
	 * 
	 * @param msg The error description.
	 * @param psdImage The PSD resource that raised this exception.
	 */
	public PsdImageException(String msg, PsdResource psdImage)
	{
		// Delegates with a null nested exception so both constructors share one initialization
		// path.
		this(msg, psdImage, null);
	}

	/**
	 * Initializes a new instance of the {@link PsdImageException} class.
	 * 
	 * @param msg The error description.
	 * @param psdImage The PSD resource that raised this exception.
	 * @param t Nested exception
	 */
	public PsdImageException(String msg, PsdResource psdImage, Throwable t)
	{
		super(msg, t);
		// Assigned exactly once, after super, as the field is final; a null resource is accepted
		// as is.
		this.psdImage = psdImage;
	}
}
