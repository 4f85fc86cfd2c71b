package com.belvovio.signature.internal.font2;

/**
 * Provides access to the symbols (glyphs) in a font.
 */
public class CharacterMapper implements SymbolTable {
	private TtfFont owner;

	private char[] buffer = null;

	/**
	 * @param ttfFont
	 *            The font whose glyphs are mapped.
	 */
	CharacterMapper(TtfFont ttfFont) {
		this.owner = ttfFont;
	}

	/**
	 * Bind a Unicode value to a glyph.
	 * 
	 * @param index
	 *            The index of the glyph in the font.
	 * @param unicode
	 *            The unicode.
	 */
	@Override
	public final void put(int index, char unicode) {
		// The cmap mapping takes the character first and the glyph index second, the reverse of
		// this method's parameters.
		this.owner.getFontData().getCmap().addMapping(unicode, index);
	}

	/**
	 * Returns information about a glyph, given a Unicode value.
	 * 
	 * @param unicode
	 *            The unicode.
	 * @return An instance of the AbstractObjectReference class if the lookup
	 *         succeeded, or null if no mapping was found.
	 */
	@Override
	public final AbstractObjectReference lookupSymbol(char unicode) {
		return lookupOperator(unicode);
	}

	/**
	 * Gets the glyph index for the specified character.
	 * 
	 * @param unicode
	 *            The unicode.
	 * @return The glyph index, or null if the font has no cmap subtable.
	 */
	@Override
	public final AbstractObjectReference lookupOperator(char unicode) {
		// The result is null only when the font has no cmap subtable. Otherwise a holder is always
		// returned, with 0 meaning no glyph.
		Int32Holder ret = null;
		CmapSubtable2 cmap_ = owner.getFontData().getCmap().getSubtable();
		int idx = (cmap_ != null) ? cmap_.getGlyphIndex(unicode) : 0;
		if (null != cmap_) {
			// A glyph index at or beyond the font's glyph count is replaced by 0.
			if (idx < this.owner.getGlyphCount()) {
				// For example, an unmapped 0x41 is retried as 0xF041.
				if (idx == 0 && unicode < 256) {
					// Retry with the character mapped into the 0xF000 range
					idx = cmap_.getGlyphIndex((char) (0xF000 | unicode));
				}
			} else {
				// glyph ID exceeds glyph list
				idx = 0;
			}
			ret = new Int32Holder(idx);
		}
		return ret;
	}

}
