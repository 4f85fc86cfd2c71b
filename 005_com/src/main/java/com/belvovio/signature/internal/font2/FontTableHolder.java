package com.belvovio.signature.internal.font2;

class FontTableHolder {
	/**
	 * A list of glyphs
	 */
	private GlyphList table;

	/**
	 * @return the table
	 */
	final GlyphList getTable() {
		return table;
	}

	public FontTableHolder() {
		// Created here so getTable never returns null.
		table = new GlyphList();
	}
}
