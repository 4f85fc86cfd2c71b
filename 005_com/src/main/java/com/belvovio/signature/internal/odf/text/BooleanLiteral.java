/*
 * Maps boolean spellings, the short forms "t" and "f" as well as "true" and "false", to int codes
 * and back through one static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BooleanLiteral {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "t",
                    "f",
                    "true",
                    "false",
                    "",
            });

	/**
	 * Input outside the list, such as "yes", gives 0.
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
