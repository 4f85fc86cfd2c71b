/*
 * Converts icon set names, each prefixed by its icon count as in "3Arrows", "4Rating" or
 * "5Quarters", to int codes and back. One static StringIndexTable of seventeen names serves both
 * directions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class IconSetType {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "3Arrows",
                    "3ArrowsGray",
                    "3Flags",
                    "3TrafficLights1",
                    "3TrafficLights2",
                    "3Signs",
                    "3Symbols",
                    "3Symbols2",
                    "4Arrows",
                    "4ArrowsGray",
                    "4RedToBlack",
                    "4Rating",
                    "4TrafficLights",
                    "5Arrows",
                    "5ArrowsGray",
                    "5Rating",
                    "5Quarters",
            });

	/**
	 * A name missing from the list, such as "3Stars" or "5Boxes", yields 0.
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
