/*
 * Maps shadow style names ("single", "double", "emboss", "perspective") to int codes and back via
 * one static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ShadowStyle {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "single",
                    "double",
                    "emboss",
                    "perspective",
            });

	/**
	 * An unknown style like "inner" parses to 0.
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
