/*
 * Translates update level names "none", "major" and "minor" to int codes and back through a static
 * StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class UpdateLevel {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "none",
                    "major",
                    "minor",
            });

	/**
	 * An unlisted level such as "patch" parses to 0.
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
