/*
 * Handles TrueType fonts whose glyph cache is preloaded at construction with every char-map
 * entry's key and code, so mapGlyphIndex only returns the code. Raw output either reserializes the
 * font with FontSerializer or copies the stored stream, chosen by needsRebuild. Converted output
 * takes the same bytes and passes them through transcodeFont, which copies every table into a
 * NodeCopier created with the source header's version. PostScript output and glyph parsing are not
 * supported.
 */
package com.belvovio.signature.internal.pdf;

import java.util.Iterator;
import java.util.Map;

public final class TrueTypeCompactFont extends FontHandler
{
	public TrueTypeCompactFont(AdjustableShapeBase shape)
	{
		super(shape);

		this.mapDefaultGlyph();

		for (GlyphInfo item : (Iterable<GlyphInfo>)this.getSource().getCharMap().getEntries())
		{
			this.getGlyphMap().set(item.getKey(), item.getCode());
		}
	}

	@Override
	protected final int mapGlyphIndex(int code)
	{
		return code;
	}

	@Override
	public final boolean isCompact()
	{
		return true;
	}

	@Override
	public final void writeRaw(PageSource output) throws Exception
	{
		if (getSource().needsRebuild())
		{
			FontSerializer serializer = new FontSerializer();

			serializer.write(getSource(), output);
		}
		else
		{
			// Copy the original font data unchanged
			PageSource source = null;
			try
			{
				source = this.getSource().getStreamSource().openStream();

				Adapters.copyStream(source, output);
			}
			finally
			{
				if (source != null)
				{
					source.close();
				}
			}
		}
	}

	@Override
	public final void writeConverted(PageSource output) throws Exception
	{
		if (getSource().needsRebuild())
		{
			ByteArrayBuffer buffer = new ByteArrayBuffer();
			try
			{
				FontSerializer serialiser = new FontSerializer();

				serialiser.write(getSource(), buffer);

				// The buffer is rewound after serialization so transcodeFont reads the font from
				// its start.
				buffer.setPosition(0);

				transcodeFont(buffer, output);
			}
			finally
			{
				buffer.close();
			}
		}
		else
		{
			PageSource source = null;
			try
			{
				source = getSource().getStreamSource().openStream();

				transcodeFont(source, output);
			}
			finally
			{
				if (source != null)
				{
					source.close();
				}
			}
		}
	}

	private static void transcodeFont(PageSource input, PageSource target) throws Exception
	{
		FontTableReader reader = new FontTableReader(input);

		// The header is read first because the copier is created from its version.
		reader.readHeader();

		NodeCopier copier = new NodeCopier(reader.getHeader().version);

		// Copy every table of the source font into the writer
		Iterator iterator = reader.getTables().iterator();
		while (iterator.hasNext())
		{
			Map.Entry entry = (Map.Entry)iterator.next();

			String tag = (String)entry.getKey();

			copier.addTable(tag, reader.readTable(tag));
		}

		copier.writeTo(target);
	}

	@Override
	public final void writePostScript(PageSource output)
	{
		throw new UnsupportedOperationException("True Type simple subset is not supported in PostScript use True Type Compact subset instead.");
	}

	@Override
	public final GlyphList parseGlyphs(PartStyle part)
	{
		FontHandler.reportUnsupported(part, 0, "Parsing glyph data of full font is not supported.");

		return new GlyphList();
	}
}
