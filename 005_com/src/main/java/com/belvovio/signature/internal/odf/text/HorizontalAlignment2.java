/*
 * Maps horizontal alignment names such as "left", "centerContinuous" or "distributed" to int codes
 * and back; parse and nameOf both read the one static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class HorizontalAlignment2 {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "general",
                    "left",
                    "center",
                    "right",
                    "fill",
                    "justify",
                    "centerContinuous",
                    "distributed",
            });

	/**
	 * An alignment not in the list, for example "start", parses to 0.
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
