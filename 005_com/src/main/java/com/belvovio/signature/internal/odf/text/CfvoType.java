/*
 * Converts value object type names like "percent", "percentile" or "formula" to int codes and
 * back, using one static StringIndexTable for both directions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class CfvoType {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "num",
                    "percent",
                    "max",
                    "min",
                    "formula",
                    "percentile",
            });

	/**
	 * Anything not in the list, for example "auto", parses to 0.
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
