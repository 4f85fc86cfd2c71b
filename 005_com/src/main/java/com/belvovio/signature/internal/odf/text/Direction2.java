package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/** 
 Direction values: in or out.
 
*/
public class Direction2
{
	private static final StringIndexTable VALUES;
        static {
                VALUES = new StringIndexTable(new String[]{"in", "out"});
        }

	public static int parse(String value)
	{
		// There is no contains check and no fallback to 0, so the raw indexOf result is returned.
		return VALUES.indexOf(value);
	}

	public static String format(int value)
	{
		return VALUES.nameAt(value);
	}
}
