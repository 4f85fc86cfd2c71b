/*
 * Converts calculation mode names ("manual", "auto", "autoNoTable") to int codes and back via a
 * static StringIndexTable shared by parse and nameOf.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class CalculationMode {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "manual",
                    "auto",
                    "autoNoTable",
            });

	/**
	 * An unknown mode string returns 0.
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
