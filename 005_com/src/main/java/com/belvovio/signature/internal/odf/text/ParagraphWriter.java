/*
 * Maps the four names ld, lu, rd and ru to table indices and back. parse passes any string
 * straight to indexOf.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ParagraphWriter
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
			"ld",
			"lu",
			"rd",
			"ru"});
}
