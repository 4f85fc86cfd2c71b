/*
 * Maps calendar system names, from "none" and "gregorian" through regional variants such as
 * "hijri" or "gregorianXlitFrench", to int codes and back. Both lookups use the same static
 * StringIndexTable, so parse and nameOf read one mapping.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class CalendarType {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "none",
                    "gregorian",
                    "gregorianUs",
                    "japan",
                    "taiwan",
                    "korea",
                    "hijri",
                    "thai",
                    "hebrew",
                    "gregorianMeFrench",
                    "gregorianArabic",
                    "gregorianXlitEnglish",
                    "gregorianXlitFrench",
            });

	/**
	 * A name that is not listed, such as "julian", yields 0.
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
