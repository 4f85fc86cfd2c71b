/*
 * Provides glyph lookups and scaled widths for one font, backed by a GlyphEncoder that collects
 * the characters passed to encode. getSortedChars builds the glyph map and the ascending character
 * list once and caches both, so characters encoded afterwards are not included. getGlyph reads
 * that map, so getSortedChars or indexOfChar must run first; until then glyphIndexes is null.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;
import com.belvovio.signature.internal.c.a.s.i.fonts.FontFile;
import com.belvovio.signature.internal.c.a.s.i.fonts.Glyph;
import com.belvovio.signature.internal.c.a.s.i.fonts.GlyphEncoder;

public class FontMetrics2
{
	private GlyphEncoder encoder;
	private FontFile font;
	private Dictionary2<Integer, Glyph> glyphIndexes;
	private char[] sortedChars;

	public FontMetrics2(FontFile font)
	{
		this.font = font;
		this.encoder = new GlyphEncoder(font, false);
	}

	public final void encode(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			encoder.getGlyphIndex(text.charAt(i));
		}
	}

	/**
	 * Searches the sorted list in order. A character that is not found gives the last index, so
	 * for A, B, C a lookup of Z returns 2; an empty list returns -1.
	 */
	public final int indexOfChar(char charCode)
	{
		int index = getSortedChars().length - 1;
		for (int i = 0; i < getSortedChars().length; i++)
		{
			if (getSortedChars()[i] == charCode)
			{
				index = i;
				break;
			}
		}

		return index;
	}


	public final Glyph getGlyph(char charCode)
	{
		return glyphIndexes.get_Item(encoder.getGlyphIndex(charCode));
	}

	public final short getWidth(char charCode)
	{
		return scale(font.getGlyphMap().getMetrics(charCode).getAdvanceWidth(), 1024);
	}

	public final short getScaledWidth(char charCode, float fontSize)
	{
		return scale(font.getGlyphMap().getMetrics(charCode).getAdvanceWidth(), fontSize);
	}

	/**
	 * Multiplies by fontSize and divides by the font's getDescent in float arithmetic before
	 * converting to twips. For example, 500 at size 1024 with a descent of 2048 gives 250 before
	 * conversion.
	 */
	private short scale(int value, float fontSize)
	{
		return (short) UnitConverter.toTwips(value * fontSize / font.getDescent());
	}

	/**
	 * Swaps any smaller later element into position i, which leaves the array in ascending order;
	 * duplicates stay adjacent.
	 */
	private static void sortChars(char[] array)
	{
		for (int i = 0; i < array.length; i++)
		{
			for (int j = i; j < array.length; j++)
			{
				if (array[j] < array[i])
				{
					char tmp = array[i];
					array[i] = array[j];
					array[j] = tmp;
				}
			}
		}
	}

	public final char[] getSortedChars()
	{
		if (sortedChars == null)
		{
			glyphIndexes = encoder.buildGlyphMap();

			sortedChars = new char[glyphIndexes.size()];
			for (int i = 0; i < glyphIndexes.size(); i++)
				sortedChars[i] = (char) encoder.getCharToGlyph().getKeyAt(i);

			sortChars(sortedChars);
		}
		return sortedChars;
	}

	public final short getAscent()
	{
		return scale(font.getUnitsPerEm(), 1024);
	}

	public final short getDescent()
	{
		return scale(font.getCapHeight(), 1024);
	}

	public final short getBottom()
	{
		return getDescent();
	}
}
