/*
 * Collects the glyphs a font needs for given code points, and supplies alternate code points that
 * share a glyph with their base. A static table, built once and shared by all instances, maps a
 * code point to one or three alternates. addGlyph looks up the base glyph first. Then, for each
 * alternate, it uses the font's own glyph if the font has one, or maps the alternate onto the base
 * glyph's index.
 */
package com.belvovio.signature.internal.pdf;

final class CharMapping
{
	/**
	 * Keys are code points; each value holds one or three alternates, all between 63232 and 63258.
	 */
	private static IntKeyMap shapingTable;
	static
	{
		shapingTable = new IntKeyMap();
		shapingTable.add(3656, new int[]
				{
					63242,
					63237,
					63251
				});
		shapingTable.add(3657, new int[]
				{
					63243,
					63238,
					63252
				});
		shapingTable.add(3658, new int[]
				{
					63244,
					63239,
					63253
				});
		shapingTable.add(3659, new int[]
				{
					63245,
					63240,
					63254
				});
		shapingTable.add(3660, new int[]
				{
					63246,
					63241,
					63255
				});
		shapingTable.add(3633, new int[]
				{
					63248
				});
		shapingTable.add(3636, new int[]
				{
					63233
				});
		shapingTable.add(3637, new int[]
				{
					63234
				});
		shapingTable.add(3638, new int[]
				{
					63235
				});
		shapingTable.add(3639, new int[]
				{
					63236
				});
		shapingTable.add(3655, new int[]
				{
					63250
				});
		shapingTable.add(3661, new int[]
				{
					63249
				});
		shapingTable.add(3640, new int[]
				{
					63256
				});
		shapingTable.add(3641, new int[]
				{
					63257
				});
		shapingTable.add(3642, new int[]
				{
					63258
				});
		shapingTable.add(3597, new int[]
				{
					63247
				});
		shapingTable.add(3600, new int[]
				{
					63232
				});
	}

	private FontHandler glyphs;

	CharMapping(FontInfo font)
	{
		glyphs = font.createFontHandler(false, false, true);
	}

	final FontHandler getGlyphs()
	{
		return glyphs;
	}

	final void addGlyph(int codePoint, boolean symbolicFont)
	{
		// composed vowels also register their component characters
		if (codePoint == 3635)
		{
			addGlyph(3661, symbolicFont);
			addGlyph(3634, symbolicFont);
		}
		else if (codePoint == 3763)
		{
			addGlyph(3789, symbolicFont);
			addGlyph(3762, symbolicFont);
		}
		// With a symbolic font, code points up to 65535 go through SymbolMapper first, and that
		// mapped value is also the key for the table lookup below.
		int index = symbolicFont && codePoint <= 65535 ? SymbolMapper.toSymbol((char) codePoint) : codePoint;
		int cid = glyphs.getGlyphIndex(index);
		int[] shapes = (int[]) shapingTable.get(index);
		if (shapes != null)
		{
			for (final int element : shapes)
			{
				int ch = element;
				if (glyphs.getFont().getCharMap().getGlyph(ch) != null)
				{
					glyphs.getGlyphIndex(ch);
				}
				else
				{
					// Example: 3656 has the alternates 63242, 63237 and 63251; any of them the
					// font has no glyph for is pointed at the glyph index found for 3656.
					glyphs.setGlyphMapping(ch, cid);
				}
			}
		}
	}
}
