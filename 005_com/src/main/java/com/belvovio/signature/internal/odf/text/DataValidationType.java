/*
 * Maps data validation kinds ("none", "whole", "decimal", "list", "date", "time", "textLength",
 * "custom") to int codes and back via a static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DataValidationType {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "none",
                    "whole",
                    "decimal",
                    "list",
                    "date",
                    "time",
                    "textLength",
                    "custom",
            });

	/**
	 * A kind outside that list, such as "email", yields 0.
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
