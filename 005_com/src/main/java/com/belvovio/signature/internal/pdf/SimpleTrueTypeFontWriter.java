/*
 * Writes a font subset that keeps every glyph's original index: mapGlyphIndex returns its input
 * unchanged, and writeSubset turns the glyph map into an identity index map for
 * SubsetEncoder.writeSimpleSubset.
 */
package com.belvovio.signature.internal.pdf;

public final class SimpleTrueTypeFontWriter extends FontHandler
{
	private boolean compact;

	public SimpleTrueTypeFontWriter(FontInfo source, boolean compact)
	{
		super(source);
		this.compact = compact;
		mapDefaultGlyph();
	}

	@Override
	public final void writeRaw(PageSource writer) throws Exception
	{
		writeSubset(writer, new Type1GlyphWriter());
	}

	@Override
	public final void writeConverted(PageSource writer) throws Exception
	{
		writeSubset(writer, new CidGlyphWriter());
	}

	@Override
	public final void writePostScript(PageSource writer)
	{
		throw new UnsupportedOperationException("True Type simple subset is not supported in PostScript use True Type Compact subset instead.");
	}

	private void writeSubset(PageSource writer, SubsetWriter glyphWriter) throws Exception
	{
		// Glyphs keep their own indices in a simple subset.
		IntKeyMap indexMap = new IntKeyMap();
		for (int i = 0; i < getGlyphMap().getCount(); i++)
		{
			// Example: a glyph map holding 3 and 17 yields indexMap entries 3 to 3 and 17 to 17,
			// so output indices match the source font.
			int c = (Integer)getGlyphMap().getByIndex(i);
			indexMap.set(c, c);
		}
		SubsetEncoder encoder = new SubsetEncoder();
		encoder.writeSimpleSubset(getSource(), indexMap, writer, glyphWriter, compact);
	}

	@Override
	public final GlyphList parseGlyphs(PartStyle encoding)
	{
		// Reports through reportUnsupported and returns an empty GlyphList instead of throwing,
		// unlike writePostScript.
		reportUnsupported(encoding, 0, "Parsing glyph data for simple font subset is not supported.");
		return new GlyphList();
	}

	@Override
	protected final int mapGlyphIndex(int index)
	{
		return index;
	}

	@Override
	public final boolean isCompact()
	{
		return false;
	}
}
