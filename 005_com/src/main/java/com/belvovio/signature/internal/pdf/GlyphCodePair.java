/*
 * Pairs a character code with a glyph index and orders pairs by glyph index alone, so pairs with
 * equal indices compare as equal whatever their codes. null sorts first.
 */
package com.belvovio.signature.internal.pdf;

final class GlyphCodePair implements Comparable
{
	private int charCode;
	private int glyphIndex;
	
	GlyphCodePair(int charCode, int glyphIndex)
	{
		this.charCode = charCode;
		this.glyphIndex = glyphIndex;
	}
	
	@Override
	public final int compareTo(Object obj)
	{
		if (obj == null)
		{
			return 1;
		}
		GlyphCodePair that = (GlyphCodePair)obj;
		return CmapUtils.compare(this.glyphIndex, that.glyphIndex);
	}
	
	final int getCharCode()
	{
		return charCode;
	}
	
	final int getIndex()
	{
		return glyphIndex;
	}
}
