/*
 * Maps dynamic filter names to int codes and back, covering averages, relative periods such as
 * "nextWeek" or "yearToDate", quarters "Q1" to "Q4" and months "M1" to "M12". Both directions read
 * one static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DynamicFilterType2 {

    /**
     * The first entry is the four-letter text "null", an ordinary string and not the same thing as
     * a Java null reference passed to parse.
     */
    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "null",
                    "aboveAverage",
                    "belowAverage",
                    "tomorrow",
                    "today",
                    "yesterday",
                    "nextWeek",
                    "thisWeek",
                    "lastWeek",
                    "nextMonth",
                    "thisMonth",
                    "lastMonth",
                    "nextQuarter",
                    "thisQuarter",
                    "lastQuarter",
                    "nextYear",
                    "thisYear",
                    "lastYear",
                    "yearToDate",
                    "Q1",
                    "Q2",
                    "Q3",
                    "Q4",
                    "M1",
                    "M2",
                    "M3",
                    "M4",
                    "M5",
                    "M6",
                    "M7",
                    "M8",
                    "M9",
                    "M10",
                    "M11",
                    "M12",
            });

	/**
	 * Names just past the listed ranges, such as "M13" or "Q5", return 0 like any other unknown
	 * input.
	 */
	public static int parse(String value)
	{
		return names.containsName(value) ? names.indexOf(value) : 0;
	}

	/**
	 * Hands the code directly to nameAt without checking it against the list length here.
	 */
	public static String nameOf(int value)
	{
		return names.nameAt(value);
	}

}
