/*
 * Translates comment display names ("commNone", "commIndicator", "commIndAndComment") to int codes
 * and back through a static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class CommentDisplayType {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "commNone",
                    "commIndicator",
                    "commIndAndComment",
            });

	/**
	 * Returns 0 for any unlisted name, such as "commAll".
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
