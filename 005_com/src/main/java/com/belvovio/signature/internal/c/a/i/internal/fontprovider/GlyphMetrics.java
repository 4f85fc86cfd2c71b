/*
 * Derives two vertical measurements for a TrueTypeFont. Each method first returns a value already
 * stored on the font, and otherwise measures one glyph's outline. To measure, it maps a character
 * to a glyph id and takes the built glyph from the glyph map. It then reduces the vertical spread
 * of that glyph's contour points to a tenth.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.common.core.graphics.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.common.core.graphics.system.collections.Generic.ObjectEnumerator;

public class GlyphMetrics
{
	public static int getCapHeight(TrueTypeFont font)
	{
		// When getAdvanceWidthMax is nonzero, that value is returned as is and no outline is
		// scanned.
		int ret = font.getAdvanceWidthMax();
		if (ret != 0)
		{
			return ret;
		}

		CharToGlyphMap charToGlyphMap = new CharToGlyphMap(font, false);
		int nGlyphID = charToGlyphMap.getGlyphId('X');
		GlyphPathBuilder glyph = (GlyphPathBuilder) charToGlyphMap.buildGlyphMap().get(TypeHelper.asKey(Integer.valueOf(nGlyphID)));
		int max = 0;
		int min = 0;
		ObjectEnumerator iter = glyph.getContours().getEnumerator();
		// With no contour points, max and min stay 0 and the result is 0. Otherwise, for example,
		// Y from -10 to 700 gives 710 / 10 = 71 by integer division.
		if (iter.hasNext())
		{
			max = min = ((PathPoint)iter.next()).getY();
			while (iter.hasNext())
			{
				int y = ((PathPoint)iter.next()).getY();
				if (y > max)
				{
					max = y;
				}
				if (y < min)
				{
					min = y;
				}
			}
		}

		return (max - min) / 10;
	}

	public static int getXHeight(TrueTypeFont font)
	{
		// This has the same shape as getCapHeight, but it is keyed on font.getFlags() and on the
		// lowercase 'x' glyph.
		int ret = font.getFlags();
		if (ret != 0)
		{
			return ret;
		}

		CharToGlyphMap charToGlyphMap = new CharToGlyphMap(font, false);
		int nGlyphID = charToGlyphMap.getGlyphId('x');
		GlyphPathBuilder glyph = (GlyphPathBuilder) charToGlyphMap.buildGlyphMap().get(TypeHelper.asKey(Integer.valueOf(nGlyphID)));
		int max = 0;
		int min = 0;
		ObjectEnumerator iter = glyph.getContours().getEnumerator();
		if (iter.hasNext())
		{
			max = min = ((PathPoint)iter.next()).getY();
			while (iter.hasNext())
			{
				int y = ((PathPoint)iter.next()).getY();
				if (y > max)
				{
					max = y;
				}
				if (y < min)
				{
					min = y;
				}
			}
		}

		return (max - min) / 10;
	}
}
