/*
 * Returns element 26 of the color array supplied by KnownColors.getColors.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

public final class PaletteAccess
{
	static ArgbColor[] getPalette()
	{
		return KnownColors.getColors();
	}

	public static ArgbColor getPaletteEntry()
	{
		return getPalette()[26];
	}

}
