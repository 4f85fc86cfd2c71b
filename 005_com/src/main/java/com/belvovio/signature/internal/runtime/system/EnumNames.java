package com.belvovio.signature.internal.runtime.system;

public final class EnumNames
{

	/**
	 * Returns string name for value of specified Enum object
	 */
	public static String toString(Class<?> clazz, long value)
	{
		// A value with no constant still returns a number string. A class that never registered
		// throws IllegalStateException.
		return EnumBase.getName(clazz, value);
	}

}
