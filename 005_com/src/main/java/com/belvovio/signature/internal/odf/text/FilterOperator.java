/*
 * Maps filter comparison names from "equal" to "greaterThan" to int codes and back through a
 * single static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class FilterOperator {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "equal",
                    "lessThan",
                    "lessThanOrEqual",
                    "notEqual",
                    "greaterThanOrEqual",
                    "greaterThan",
            });

	/**
	 * "between" is not listed here, so it parses to 0 like any other unknown operator.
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
