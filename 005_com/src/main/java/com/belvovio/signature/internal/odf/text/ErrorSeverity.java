/*
 * Translates severity names "stop", "warning" and "information" to int codes and back through a
 * static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ErrorSeverity {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "stop",
                    "warning",
                    "information",
            });

	/**
	 * Any other string, for example "error", gives 0.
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
