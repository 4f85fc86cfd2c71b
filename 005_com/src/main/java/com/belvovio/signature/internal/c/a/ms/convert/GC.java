package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * Lets call sites stay unchanged; nothing here affects garbage collection.
 */
public class GC
{
	// no-op: finalization is left to the JVM
	public static void suppressFinalize(Object obj)
	{
	}
}
