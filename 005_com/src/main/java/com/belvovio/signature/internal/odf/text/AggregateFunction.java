/*
 * Converts aggregate function names such as "sum" or "stdDev" to int codes and back, with both
 * directions going through one static StringIndexTable built from the name list below.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AggregateFunction {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "average",
                    "count",
                    "countNums",
                    "max",
                    "min",
                    "product",
                    "stdDev",
                    "stdDevp",
                    "sum",
                    "var",
                    "varp",
            });

	/**
	 * Any name the table does not contain, for example "median", yields 0 because the membership
	 * check fails before indexOf runs.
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
