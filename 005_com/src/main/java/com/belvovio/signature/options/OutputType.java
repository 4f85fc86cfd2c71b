/*
 * Integer constants for output kinds, Stream 0 and String 1; no instances can be created.
 */
package com.belvovio.signature.options;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

@Public
public final class OutputType extends EnumBase
{
	public static final int Stream = 0;
	public static final int String = 1;
	
	private OutputType()
	{
	}
}
