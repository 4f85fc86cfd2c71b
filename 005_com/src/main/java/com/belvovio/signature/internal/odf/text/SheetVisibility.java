/*
 * Converts sheet visibility names "visible", "hidden" and "veryHidden" to int codes and back using
 * a static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SheetVisibility {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "visible",
                    "hidden",
                    "veryHidden",
            });

	/**
	 * Unlisted text, for example "shown", returns 0.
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
