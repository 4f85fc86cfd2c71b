package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.common.adapted.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.font2.FontDefinition;
import com.belvovio.signature.internal.font2.FontProgram;
import com.belvovio.signature.internal.font2.ParserContext;
import com.belvovio.signature.internal.font2.RangeProvider;

/**
 * Container with indexed fonts for search by name.
 */
class FontSourceIndex {
	/**
	 * Filled once in the constructor and never changed afterwards.
	 */
	private final Dictionary2<String, FontDefinition> fontsByName;

	/**
	 * Initializes a new instance of the {@link FontSourceIndex} class.
	 *
	 * @param source
	 *            Font source.
	 */
	public FontSourceIndex(RangeProvider source) {
		if (null == source) {
			throw new ArgumentNullException2("source");
		}

		fontsByName = new Dictionary2<String, FontDefinition>();

		for (FontDefinition def : source.getRanges()) {
			// The first definition of a name wins; later ones with the same name are ignored.
			if (!fontsByName.containsKey(def.getName())) {
				fontsByName.addItem(def.getName(), def);
			}
		}
	}

	/**
	 * Creates parser context from the font definition with the given name.
	 *
	 * @param name
	 *            Font name
	 * @return Font loaded for definition otherwise null.
	 */
	ParserContext findFont(String name) {
		// Each hit builds a new parser context; nothing is cached here.
		if (fontsByName.containsKey(name)) {
			return FontProgram.createFromDefinition(fontsByName.get_Item(name));
		}
		return null;
	}
}
