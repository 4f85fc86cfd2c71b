/*
 * Maps comment printing modes ("none", "asDisplayed", "atEnd") to int codes and back using one
 * static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class PrintCommentsMode {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "none",
                    "asDisplayed",
                    "atEnd",
            });

	/**
	 * An unlisted mode such as "atStart" parses to 0.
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
