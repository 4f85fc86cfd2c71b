/*
 * Converts date and time part names, "year" through "second", to int codes and back using one
 * static StringIndexTable read by both methods.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DateTimePart {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "year",
                    "month",
                    "day",
                    "hour",
                    "minute",
                    "second",
            });

	/**
	 * An unlisted part such as "week" parses to 0.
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
