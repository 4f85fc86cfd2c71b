package com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;

/**
 * The exception thrown for an invalid image index.
 */
public class ImageIndexException extends CoreIoException
{

	/** Field index. */
	private int index = 0;

	/**
	 * Initializes a new instance of the {@link ImageIndexException} class.
	 * 
	 * @param msg
	 *            The message that describes a particular error.
	 */
	public ImageIndexException(String msg)
	{
		super(msg);
	}

	/**
	 * Initializes a new instance of the {@link ImageIndexException} class.
	 * 
	 * @param message
	 *            The message that describes the error.
	 * @param index
	 *            index - The exceptional index object value.
	 */
	public ImageIndexException(String message, int index)
	{
		super(message);
		// The message-only constructor leaves the index at 0, the same value as a real index zero.
		this.index = index;
	}

}
