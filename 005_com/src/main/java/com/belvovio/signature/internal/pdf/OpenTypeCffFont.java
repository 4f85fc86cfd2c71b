/*
 * Handles CFF-flavoured OpenType fonts whose glyph indices equal their codes. Raw and converted
 * output both serialize a subset built from the cached codes and differ only in the SubsetFormat
 * passed. PostScript output wraps the raw subset in a hex-encoded block, and glyph parsing reports
 * itself unsupported.
 */
package com.belvovio.signature.internal.pdf;

public final class OpenTypeCffFont extends FontHandler
{
	public OpenTypeCffFont(AdjustableShapeBase shape, boolean embedFlag)
	{
		super(shape);

		this.mapDefaultGlyph();

		this.embedFlag = embedFlag;
	}

	private boolean embedFlag;

	@Override
	public final void writeRaw(PageSource output) throws Exception
	{
		this.writeSubset(output, new CffSubsetFormat());
	}

	@Override

	public final void writeConverted(PageSource output) throws Exception
	{
		this.writeSubset(output, new NodeCopier());
	}

	@Override
	public final void writePostScript(PageSource output) throws Exception
	{
		// Spaces are removed so the font name forms a single PostScript name token.
		String name = this.getSource().getFontName().replace(" ", "");

		StreamWriter writer = new StreamWriter(output);

		writer.writeLine("/FontSetInit /ProcSet findresource begin");

		ByteArrayBuffer buffer = new ByteArrayBuffer();

		byte[] data;
		try
		{
			StreamWriter streamWriter = new StreamWriter(buffer);

			streamWriter.writeLine("StartData");
			streamWriter.flush();

			// Flushing first keeps the StartData line ahead of the font bytes in the same buffer,
			// so data.length counts both.
			this.writeRaw(buffer);

			data = buffer.toArray();
		}
		finally
		{
			buffer.close();
		}

		writer.writeFormat("/{0} {1}", name, data.length);

		writer.writeLine("currentfile /ASCIIHexDecode filter cvx exec");

		byte[] content = data;

		StringBuilder hexText = new StringBuilder();

		// Each byte becomes two hex digits, with a line break before every 36th byte; 100 bytes
		// give lines of 36, 36 and 28 bytes.
		for (int i = 0; i < content.length; i++)
		{
			if (i > 0 && i % 36 == 0)
			{
				StringBuilder current = hexText;
				hexText.append("\r\n");
			}

			Adapters.appendFormat(hexText, "{0:x2}", new Object[]{(content[i] & 0xFF)});
		}

		writer.writeLine(hexText.toString());
		writer.writeLine(">");
		writer.flush();
	}

	private void writeSubset(PageSource target, SubsetFormat context) throws Exception
	{
		IntKeyMap glyphMap = new IntKeyMap();

		// Each cached code is used as both key and value, matching mapGlyphIndex, which returns
		// the code unchanged.
		for (int i = 0; i < this.getGlyphMap().getCount(); i++)
		{
			int code = (Integer)this.getGlyphMap().getKeyAt(i);

			glyphMap.set(code, code);
		}

		FontSerializer serialiser = new FontSerializer();

		serialiser.writeSubset(getSource(), glyphMap, target, this.embedFlag, context);
	}

	@Override
	public final GlyphList parseGlyphs(PartStyle part)
	{
		FontHandler.reportUnsupported(part, 0, "Parsing glyph data of OpenType(CFF) font is not supported.");

		return new GlyphList();
	}

	@Override
	protected final int mapGlyphIndex(int code)
	{
		return code;
	}

	@Override
	public final boolean isCompact()
	{
		return false;
	}
}
