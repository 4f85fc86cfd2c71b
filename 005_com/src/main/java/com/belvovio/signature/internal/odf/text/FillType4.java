/*
 * Converts fill kind names such as "solid", "gradientRadial", "tile" or "frame" to int codes and
 * back, using one static StringIndexTable for both directions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class FillType4 {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "solid",
                    "gradient",
                    "gradientRadial",
                    "tile",
                    "pattern",
                    "frame",
            });

	/**
	 * An unknown fill name like "none" yields 0.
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
