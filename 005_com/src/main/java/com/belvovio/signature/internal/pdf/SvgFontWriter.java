/*
 * Writes a font's glyphs as SVG in one of two ways. writeFont emits a full font element with a
 * font-face description and one glyph per mapped code point. writeGlyphs emits bare path elements
 * whose ids SvgPageRenderer references with use elements in text output mode 2. Both go through
 * writeGlyphPaths, which walks the font's glyph map and converts each outline with
 * OutlinePathConverter and PathDataBuilder. Every metric is rescaled by toFontUnits to a fixed
 * 20480-unit em, the same units-per-em the font-face declares.
 */
package com.belvovio.signature.internal.pdf;

final class SvgFontWriter extends DocumentPart
{
	private PageSizeUtil writer;
	
	public SvgFontWriter(SvgRenderContext context, PageSizeUtil xmlWriter)
	{
		super(context);
		this.writer = context.getXmlWriter();
	}
	
	public final void writeFont(FontHandler font) throws Exception
	{
		final FontInfo source = font.getFontInfo();
		// The registered id names the font element here and also prefixes the glyph path ids in
		// writeGlyphPaths.
		final String fontId = this.getManager().registerFont(source);
		this.writer.startElement("font");
		this.writer.setAttribute("id", fontId);
		// The default advance becomes the font-wide horiz-adv-x. Each glyph element below
		// overrides it with its own advance.
		this.writer.setAttribute("horiz-adv-x", Integer.toString(toFontUnits(source.getDefaultAdvance(), source)));
		this.writer.startElement("font-face");
		this.writer.setAttribute("font-family", source.getFamilyName());
		this.writer.setAttribute("font-weight", Adapters.fontWeightName(source.getStyle()));
		this.writer.setAttribute("font-style", Adapters.fontStyleName(source.getStyle()));
		// This matches the toFontUnits target, so every scaled metric agrees with the declared em.
		this.writer.setAttribute("units-per-em", "20480");
		this.writer.setAttribute("cap-height", Integer.toString(toFontUnits(source.getCapHeight(), source)));
		this.writer.setAttribute("x-height", Integer
				.toString(toFontUnits(source.getAscent() + source.getDescent(), source)));
		this.writer.setAttribute("ascent", Integer.toString(toFontUnits(source.getAscent(), source)));
		this.writer.setAttribute("descent", Integer.toString(toFontUnits(source.getDescent(), source)));
		this.writer.startElement("font-face-src");
		this.writer.startElement("font-face-name");
		this.writer.setAttribute("name", source.getPostScriptName());
		// These three ends close font-face-name, font-face-src and font-face. The glyphs must
		// still land inside font, so the outer end comes only after writeGlyphPaths.
		this.writer.endElement();
		this.writer.endElement();
		this.writer.endElement();
		this.writeGlyphPaths(font, false);
		this.writer.endElement();
	}
	
	public final void writeGlyphs(FontHandler font) throws Exception
	{
		this.writeGlyphPaths(font, true);
	}
	
	/**
	 * Scales a font-unit value to a 20480-unit em. For example, 1000 with unitsPerEm 2048 gives
	 * 10000.
	 */
	public static int toFontUnits(int value, FontInfo source)
	{
		return Adapters.toInt(value * 20480.0f / source.getUnitsPerEm());
	}
	
	private void writeGlyphPaths(FontHandler font, boolean writePaths) throws Exception
	{
		final FontInfo source = font.getFontInfo();
		final GlyphList glyphs = font.parseGlyphs(this.getManager().getStyle());
		final PathDataBuilder pathBuilder = new PathDataBuilder();
		final String fontId = this.getManager().registerFont(source);
		// Inside a font element, the first entry of the parsed glyph list becomes missing-glyph.
		// Bare path output has no such entry.
		if (!writePaths)
		{
			final PathSource missingGlyph = (PathSource) glyphs.get(0);
			this.writer.startElement("missing-glyph");
			this.writer.setAttribute("d",
					pathBuilder.build(OutlinePathConverter.convert(missingGlyph, false)));
			this.writer.endElement();
		}
		// Each glyph map entry pairs a code point with an index into the parsed glyph list. The
		// code point names the output element and the index picks the outline.
		for (int i = 0; i < font.getGlyphMap().getCount(); ++i)
		{
			final int unicode = font.getGlyphMap().getCodePoint(i);
			final PathSource path = (PathSource) glyphs.get((Integer) font.getGlyphMap().getGlyphIndex(i));
			if (writePaths)
			{
				this.writer.startElement("path");
				// The id is the font id, then c, then the decimal code point. For example, font id
				// F and 'A' give Fc65, which is exactly the href SvgPageRenderer builds in mode 2.
				this.writer.setAttribute("id", StringHelper.format("{0}c{1}", fontId, Integer.valueOf(unicode)));
			}
			else
			{
				this.writer.startElement("glyph");
				this.writer.setAttribute("unicode", Adapters.toUnicodeName(unicode));
				// The per-glyph advance is looked up by code point and scaled like the other
				// metrics.
				this.writer.setAttribute("horiz-adv-x",
						Integer.toString(toFontUnits(
								source.getGlyphTable().getGlyph(unicode).getAdvance(), source)));
			}
			// the space glyph gets an empty path
			this.writer.setAttribute("d",
					(unicode != 32) ? pathBuilder.build(OutlinePathConverter.convert(path, writePaths)) : "M0,0");
			this.writer.endElement();
		}
	}
}
