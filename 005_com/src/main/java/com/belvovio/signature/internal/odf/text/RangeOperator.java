/*
 * Converts range operator names, "between" and "notBetween" plus six ordinary comparisons, to int
 * codes and back via a static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class RangeOperator {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "between",
                    "notBetween",
                    "equal",
                    "notEqual",
                    "lessThan",
                    "lessThanOrEqual",
                    "greaterThan",
                    "greaterThanOrEqual",
            });

	/**
	 * Names absent from this list, such as "containsText", yield 0 even though other operator
	 * tables in the package accept them.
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
