/*
 * Maps exactly four boolean spellings, "t", "f", "true" and "false", to int codes and back via a
 * static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class StrictBooleanLiteral {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "t",
                    "f",
                    "true",
                    "false",
            });

	/**
	 * Other strings, for example "yes", give 0.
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
