/*
 * Translates formula kind names ("normal", "array", "dataTable", "shared") into int codes and back
 * via one static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class FormulaType {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "normal",
                    "array",
                    "dataTable",
                    "shared",
            });

	/**
	 * An unlisted kind, such as "volatile", returns 0 because the membership check fails before
	 * indexOf runs.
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
