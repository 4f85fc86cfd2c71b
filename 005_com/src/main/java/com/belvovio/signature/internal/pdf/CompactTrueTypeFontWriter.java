/*
 * Writes and reads a font subset whose glyphs are renumbered densely, in the order they are first
 * mapped. mapGlyphIndex fills indexMap, and every write or parse call passes that same map, with
 * the source font, to a new SubsetEncoder.
 */
package com.belvovio.signature.internal.pdf;

public final class CompactTrueTypeFontWriter extends FontHandler
{
	private IntKeyMap indexMap;
	private boolean compact;

	public CompactTrueTypeFontWriter(FontInfo fontInfo, boolean compact)
	{
		super(fontInfo);
		indexMap = new IntKeyMap();
		this.compact = compact;
		// indexMap is assigned only after super(fontInfo) returns, so index mapping works from
		// here on but not inside the base constructor.
		mapDefaultGlyph();
	}

	@Override
	public final void writeRaw(PageSource writer) throws Exception
	{
		SubsetEncoder encoder = new SubsetEncoder();
		encoder.writeCompactSubset(getSource(), getGlyphMap(), indexMap, writer, new Type1GlyphWriter(), compact);
	}

	@Override
	public final void writeConverted(PageSource writer) throws Exception
	{
		SubsetEncoder encoder = new SubsetEncoder();
		encoder.writeCompactSubset(getSource(), getGlyphMap(), indexMap, writer, new CidGlyphWriter(), compact);
	}

	@Override
	public final void writePostScript(PageSource writer) throws Exception
	{
		SubsetEncoder encoder = new SubsetEncoder();
		encoder.writePostScriptSubset(getSource(), getGlyphMap(), indexMap, writer);
	}

	/** 
	 Reads the subset font's glyphs.
	 */
	@Override
	public final GlyphList parseGlyphs(PartStyle style) throws Exception
	{
		SubsetEncoder reader = new SubsetEncoder();
		return reader.readGlyphs(getSource(), indexMap, getSource().getFontData());
	}

	/** 
	 Map the code to the equivalent glyph used in the subset font; new codes get the next free index.
	*/
	@Override
	protected final int mapGlyphIndex(int index)
	{
		if (indexMap.containsKey(index))
		{
			return (Integer)indexMap.get(index);
		}
		else
		{
			// Example: on an empty map, index 7 gets 0 and index 42 gets 1; asking for 7 again
			// returns 0 from the map.
			int mapIndex = indexMap.getCount();
			indexMap.add(index, mapIndex);
			return mapIndex;
		}
	}

	@Override
	public final boolean isCompact()
	{
		return false;
	}
}
