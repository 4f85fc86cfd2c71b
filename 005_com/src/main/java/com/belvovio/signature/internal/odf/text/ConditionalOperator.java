/*
 * Converts comparison operator names such as "lessThan", "between" or "endsWith" to int codes and
 * back, with one static StringIndexTable serving both lookups.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ConditionalOperator {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "lessThan",
                    "lessThanOrEqual",
                    "equal",
                    "notEqual",
                    "greaterThanOrEqual",
                    "greaterThan",
                    "between",
                    "notBetween",
                    "containsText",
                    "notContains",
                    "beginsWith",
                    "endsWith",
            });

	/**
	 * Unlisted input returns 0; for example "notContains" is listed but "contains" is not, so
	 * "contains" parses to 0 while "notContains" gets its table code.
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
