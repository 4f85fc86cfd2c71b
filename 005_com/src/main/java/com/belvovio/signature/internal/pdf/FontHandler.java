/*
 * Keeps a lazily filled cache from character codes to glyph indices. getGlyphIndex looks a code up
 * in the source's char map, passes the result through the subclass's mapGlyphIndex and stores the
 * outcome, so later lookups skip that work. mapAllGlyphs fills the cache for every code point of a
 * string, while subclasses supply raw, converted and PostScript output and glyph parsing.
 */
package com.belvovio.signature.internal.pdf;

import java.util.Iterator;

public abstract class FontHandler
{
	protected FontHandler(AdjustableShapeBase shape)
	{
		this.source = shape;
	}
	private AdjustableShapeBase source;
	private IntKeyMap glyphMap = new IntKeyMap();
	private int style;
	private String fontName;

	protected final void mapDefaultGlyph()
	{
		// Looking up the char map's default entry key puts that entry into the cache before any
		// text is mapped.
		int code = this.source.getCharMap().getDefaultEntry().getKey();

		this.getGlyphIndex(code);
	}

	public final int getGlyphIndex(int code)
	{
		if (this.glyphMap.containsKey(code))
		{
			return (Integer)this.glyphMap.get(code);
		}
		else
		{
			int index = this.mapGlyphIndex(this.source.getCharMap().lookup(code).getCode());

			this.glyphMap.set(code, index);

			return index;
		}
	}

	public final void mapAllGlyphs(String text)
	{
		Iterator iterator = new CodePointIterable(text).iterator();
		while (iterator.hasNext())
		{
			this.getGlyphIndex((Integer)iterator.next());
		}
	}

	public final void setGlyphMapping(int code, int glyph)
	{
		this.glyphMap.set(code, glyph);
	}

	protected static void reportUnsupported(PartStyle part, int code, String message)
	{
		// With a null part nothing is reported and the call does nothing.
		if (part != null)
		{
			part.report(0, 12, message);
		}
	}

	public abstract void writeRaw(PageSource output) throws Exception;

	public abstract void writeConverted(PageSource output) throws Exception;

	public abstract void writePostScript(PageSource output) throws Exception;

	public abstract GlyphList parseGlyphs(PartStyle part) throws Exception;

	protected abstract int mapGlyphIndex(int code);

	public final AdjustableShapeBase getSource()
	{
		return source;
	}

	public final IntKeyMap getGlyphMap()
	{
		return glyphMap;
	}

	public abstract boolean isCompact();

	public final int getStyle()
	{
		return style;
	}

	public final void setStyle(int value)
	{
		style = value;
	}

	public final String getName()
	{
		return fontName;
	}

	public final void setName(String value)
	{
		fontName = value;
	}
}
