package com.belvovio.signature.internal.c.a.i.coreexceptions;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.SystemException;

/**
 * Exception that carries a factor by which memory usage should be reduced.
 */
public class MemoryReductionException extends SystemException
{
	/**
	 * Starts at 1, but the constructor always overwrites it with the caller's factor, including
	 * zero or negative values.
	 */
	private long reduceMemoryFactor = 1;

	/**
	 * Initializes a new instance of the {@link MemoryReductionException} class.
	 * 
	 * @param msg
	 *            Text description of the error.
	 * @param factor
	 *            The memory reduction factor.
	 */
	public MemoryReductionException(String msg, long factor)
	{
		super(msg);

		this.reduceMemoryFactor = factor;
	}

	public long getReduceMemoryFactor()
	{
		return reduceMemoryFactor;
	}
}
