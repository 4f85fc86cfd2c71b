/*
 * Translates arrowhead style names such as "oval" or "diamond" to int codes and back, using a
 * single static StringIndexTable that both methods read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ArrowheadType {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "none",
                    "block",
                    "classic",
                    "oval",
                    "diamond",
                    "open",
            });

	/**
	 * An unlisted style name such as "stealth" maps to 0.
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
