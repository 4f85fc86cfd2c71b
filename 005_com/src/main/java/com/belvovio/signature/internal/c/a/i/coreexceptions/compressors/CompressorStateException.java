package com.belvovio.signature.internal.c.a.i.coreexceptions.compressors;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreException;

/**
 * This class represents an error that occurs during the application execution.
 */
public class CompressorStateException extends CoreException
{
	/**
	 * Initializes a new instance of the {@link CompressorStateException} class.
	 * 
	 * @param msg Text description of the error.
	 */
	public CompressorStateException(String msg)
	{
		// Also derives from CoreException, alongside the compression and decompression exceptions
		// in this package.
		super(msg);
	}
}
