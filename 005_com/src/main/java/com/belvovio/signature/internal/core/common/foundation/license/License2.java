/*
 * Abstract description of a licensed product that exposes a version, family and platform, plus one
 * process-wide current instance held in a static field; getProduct joins family and platform.
 */
package com.belvovio.signature.internal.core.common.foundation.license;

import com.belvovio.signature.internal.c.a.ms.convert.Strings;

public abstract class License2
{
	private static License2 current;

	public static void setCurrent(License2 value)
	{
		current = value;
	}
	public static License2 getCurrent()
	{
		return current;
	}

	/**
	 * Get the version
	 */
	public abstract String getVersion();

	public String getProduct()
	{
		return Strings.format("{0} for {1}", getFamily(), getPlatform());
	}

	public abstract String getPlatform();

	public abstract String getFamily();
}
