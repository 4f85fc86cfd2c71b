/*
 * Maps fill keywords such as solid, pattern, tile, frame and the gradient variants to int codes
 * and back through one static StringIndexTable; parse falls back to 0 for unlisted names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class FillType
{
	private static final StringIndexTable names;

	public static int parse(String value)
	{
		return names.containsName(value)
				? names.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return names.nameAt(value);
	}

	static
	{
		{
			names = new StringIndexTable(
					1,
					new String[]
					{ "gradientCenter", "solid", "pattern", "tile", "frame",
							"gradientUnscaled", "gradientRadial",
							"gradient", "background" });
		}
	}
}
