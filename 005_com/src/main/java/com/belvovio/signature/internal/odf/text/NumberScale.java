/*
 * Maps scale keywords from hundreds up to trillions to int codes and back via a static
 * StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class NumberScale
{
	private static final StringIndexTable names;

	/**
	 * Unlike the guarded tables, the result of indexOf is returned as is, with no containsName
	 * check.
	 */
	public static int parse(String value)
	{
		return names.indexOf(value);
	}

	public static String format(int value)
	{
		return names.nameAt(value);
	}

	static
	{
		{
			names = new StringIndexTable(1, new String[]
			{ "hundreds", "thousands", "tenThousands", "hundredThousands",
					"millions", "tenMillions", "hundredMillions", "billions",
					"trillions" });
		}
	}
}
