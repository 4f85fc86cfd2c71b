/*
 * Writes the code-mapping section of a composite font's CMap. It writes bfchar entries unless the
 * font source is CID-keyed and has a CID map, in which case it writes cidchar entries that map
 * each code to a CID.
 */
package com.belvovio.signature.internal.pdf;

final class CMapWriter extends CMapBase
{
	private FontHandler font;
	
	public CMapWriter(FontHandler font)
	{
		super(false);
		this.font = font;
	}
	
	@Override
	protected final void writeCMap(Output output) throws Exception
	{
		GlyphCodePair[] glyths = GlyphTables.collect(font.getGlyphMap());

		if (!font.getSource().isCid() || !font.getSource().hasCidMap())
		{
			output.writeFormatted("{0} beginbfchar", NumberFormatter.toDecimal(glyths.length));
			for (int i = 0; i < glyths.length; i++)
			{
				GlyphCodePair keyAndValue = glyths[i];
				// Codes up to 255 map to a hex string of the code itself. Larger codes map to the
				// glyph name that GlyphTables gives for that code.
				String name = (keyAndValue.getCharCode() <= 255)
						? StringHelper.format("<{0}>", toHexCode(keyAndValue.getCharCode()))
						: StringHelper.format("/{0}", GlyphTables.nameOf(keyAndValue.getCharCode()))
						;
				output.writeFormattedLine("<{0}>{1}", toHexCode(keyAndValue.getCharCode()), name);
			}
			output.writeLine("endbfchar");
		}
		else
		{
			output.writeFormatted("{0} begincidchar", NumberFormatter.toDecimal(glyths.length));

			for (int i = 0; i < glyths.length; i++)
			{
				GlyphCodePair keyAndValue = glyths[i];
				// The CID is looked up by glyph index, and glyphs missing from the source's code
				// table map to CID 0.
				int index = keyAndValue.getIndex();
				IntKeyMap glyphCodes = font.getSource().getGlyphCodes();
				int key = glyphCodes.containsKey(index)
						? ((Integer) glyphCodes.get(index)).intValue()
						: 0;
				output.writeFormattedLine("<{0}>{1}", toHexCode(keyAndValue.getCharCode()), Integer.toString(key));
			}
			output.writeLine("endcidchar");
		}
	}

	private static String toHexCode(int code)
	{
		if (code <= 255)
		{
			return NumberFormatter.toHex2(code);
		}

		return toWideHexCode(code);
	}

}
