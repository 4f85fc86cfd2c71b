/*
 * Gives access to font folder paths and raw in-memory font byte arrays through two getters.
 */
package com.belvovio.signature.internal.chart.layout;

public class FontSources implements FontSources2 {
	private String[] fontFolders;
	private byte[][] memoryFonts;

	@Override
	public final String[] getFontFolders() {
		return this.fontFolders;
	}

	@Override
	public final byte[][] getMemoryFonts() {
		return this.memoryFonts;
	}
}
