package com.belvovio.signature.internal.c.a.i.coreexceptions.compressors;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreException;

/**
 * This class represents an error that occurs during the application execution.
 */
public class CompressionException extends CoreException
{
	/**
	 * Initializes a new instance of the {@link CompressionException} class.
	 * 
	 * @param msg Text description of the error.
	 */
	public CompressionException(String msg)
	{
		// Catchable as CoreException or CoreBaseException; only a message constructor exists.
		super(msg);
	}

}
