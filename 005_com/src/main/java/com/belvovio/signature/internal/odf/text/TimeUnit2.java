/*
 * Maps the names days, months and years to table indices and back. parse passes the string
 * straight to indexOf.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TimeUnit2
{
	public static int parse(String s)
	{
		return VALUES.indexOf(s);
	}

	public static String format(int v)
	{
		return VALUES.nameAt(v);
	}

	private static final StringIndexTable VALUES = new StringIndexTable(new String[]{
			"days",
			"months",
			"years"});
}
