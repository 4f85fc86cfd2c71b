/*
 * Reads the character code and font name from the symbol field behind a font source, so callers
 * can get them as a char and a string.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberFormatter;

final class FontInfo3 {

	// Fields
	private int charCode;
	private String fontName = "";

	// Static Methods
	static FontInfo3 fromFont(FontSource fontSource) {
		SymbolField symbolField = (SymbolField) ShapeUtils.toField(fontSource);

		FontInfo3 fontInfo = new FontInfo3();

		int val;
		// tryParseInt reports failure as Integer.MIN_VALUE, so an unparsable code leaves charCode
		// at its default of 0.
		if ((val = NumberFormatter.tryParseInt(symbolField.getCharacterCode())) != Integer.MIN_VALUE) {
			fontInfo.charCode = val;
		}

		fontInfo.fontName = symbolField.getFontName();

		NumberFormatter.tryParseDouble(symbolField.getFontSize());

		return fontInfo;
	}

	// Property Accessor Methods
	final char getChar() {
		// The cast keeps only the low 16 bits; for example 65601 becomes 65.
		return (char) charCode;
	}
	
	final String getFontName() {
		return fontName;
	}
	
}
