package com.belvovio.signature.internal.c.a.i.coreexceptions.compressors;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreException;

/**
 * This class represents an error that occurs during the application execution.
 */
public class DecompressionException extends CoreException
{
	/**
	 * Initializes a new instance of the {@link DecompressionException} class.
	 * 
	 * @param msg Text description of the error.
	 */
	public DecompressionException(String msg)
	{
		// Shares CoreException as parent with CompressionException, so one CoreException handler
		// covers both.
		super(msg);
	}

}
