/*
 * Tests equality ignoring case: true when StringHelper's comparison, called with true, returns
 * zero.
 */
package com.belvovio.signature.internal.drawing.support;

import com.belvovio.signature.internal.environment.StringHelper;

public class StringEquality
{
	public static boolean equalsIgnoreCase(String a, String b)
	{
		return StringHelper.compareIgnoreCase(a, b, true) == 0;
	}
}
