/*
 * Renders an enum value as its registered name, or as its flag combination, through
 * EnumBase.getName.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public final class EnumFormatter
{
	public static String toString(Class<?> clazz, long value)
	{
		return EnumBase.getName(clazz, value);
	}
}
