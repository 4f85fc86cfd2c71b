package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

/**
 * Provides the value that stands for an infinite timeout.
 */
public class Timeout
{
	/**
	 * Sleep, waitOne and TimerHandle accept this as no limit and reject other negative values.
	 */
	public static int Infinite = -1;
}
