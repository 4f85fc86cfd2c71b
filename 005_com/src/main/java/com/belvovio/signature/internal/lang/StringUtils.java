/*
 * Null-tolerant string helpers: null counts as empty and becomes an empty string.
 */
package com.belvovio.signature.internal.lang;

public class StringUtils
{
	public static boolean isEmpty( CharSequence s )
	{
		return s == null || s.length() == 0;
	}

	public static String defaultString( String s )
	{
		return s == null ? "" : s;
	}
}
