/*
 * Maps input method mode names, from "noControl", "off" and "on" to width and script variants like
 * "fullKatakana" or "halfHangul", to int codes and back. Both lookups read one static
 * StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ImeMode {

    private static final StringIndexTable names = new StringIndexTable(1,

            new String[] {

                    "noControl",
                    "off",
                    "on",
                    "disabled",
                    "hiragana",
                    "fullKatakana",
                    "halfKatakana",
                    "fullAlpha",
                    "halfAlpha",
                    "fullHangul",
                    "halfHangul",
            });

	/**
	 * Unlisted modes such as "halfHiragana" return 0.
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
