/*
 * Converts between the six trendline type tokens, exp through power, and integer codes through a
 * StringIndexTable built from this array in its listed order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TrendlineTypeMapper
{
	private static final StringIndexTable NAMES = new StringIndexTable(new String[]
	{
		"exp", "linear", "log", "movingAvg", "poly", "power"
	});

	public static int parse(String name)
	{
		return NAMES.parse(name);
	}

	public static String format(int value)
	{
		return NAMES.format(value);
	}
}
