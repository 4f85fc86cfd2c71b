/*
 * Converts line width names "narrow", "medium" and "wide" to int codes and back via a static
 * StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class LineWidth {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "narrow",
                    "medium",
                    "wide",
            });

	/**
	 * Any other width, for example "thin", gives 0.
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
