package com.belvovio.signature.internal.font2;

/**
 * This class creates a specific font loader depending on font type
 * 
 */
public abstract class FontFactory {
	/**
	 * Creates a font loader for a specific font type
	 * 
	 * @param type
	 *            A type of the font
	 * @return FontFactory instance
	 */
	public static FontFactory create(int type) {
		// Type1 font
		if (type == 1) {
			return new Type1FontLoader();
		}

		// TTF font
		if (type == 0) {
			// These codes match the FontType constants: TTF 0, Type1 1, CFF 2.
			return new FontLoader();
		}
		
		// CFF font
		if (type == 2) {
			return new TrueTypeFontLoader();
		}

		// Any other type code throws, so null is never returned.
		throw new com.belvovio.signature.internal.animation.exceptions.NotSupportedException();
	}

	/**
	 * Creates a FontProgram instance
	 * 
	 * @return FontProgram instance
	 */
	public abstract FontProgram createProgram(FontDefinition fontDescriptor);
}
