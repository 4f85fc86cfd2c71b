/*
 * Translates size names "short", "medium" and "long" to int codes and back through a static
 * StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SizeType {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "short",
                    "medium",
                    "long",
            });

	/**
	 * Any other size, such as "large", yields 0.
	 */
	public static int parse(String value)
	{
		return names.containsName(value) ? names.indexOf(value) : 0;
	}

	public static String nameOf(int value)
	{
		return names.nameAt(value);
	}

}
