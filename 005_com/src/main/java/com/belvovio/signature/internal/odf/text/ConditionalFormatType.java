/*
 * Maps conditional format rule names, for example "cellIs", "colorScale", "top10" or "timePeriod",
 * to int codes and back. The single static StringIndexTable holds all eighteen names and serves
 * both parse and nameOf.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ConditionalFormatType {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "expression",
                    "cellIs",
                    "colorScale",
                    "dataBar",
                    "iconSet",
                    "top10",
                    "uniqueValues",
                    "duplicateValues",
                    "containsText",
                    "notContainsText",
                    "beginsWith",
                    "endsWith",
                    "containsBlanks",
                    "notContainsBlanks",
                    "containsErrors",
                    "notContainsErrors",
                    "timePeriod",
                    "aboveAverage",
            });

	/**
	 * Checks membership first, so a misspelled rule name such as "celIs" falls back to 0 instead
	 * of reaching indexOf.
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
