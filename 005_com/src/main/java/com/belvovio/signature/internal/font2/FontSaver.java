package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.engine.runtime.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * This class creates a specific font saver depending on the font program type
 * 
 */
public abstract class FontSaver {
	/**
	 * Creates a font saver of a specific type using the specified option
	 * 
	 * @param fontFile
	 *            The FontProgram instance to persist
	 * @param options
	 *            The save options for the font
	 */
	public static FontSaver createSaver(FontProgram fontFile, RandomAccessStream options) {
		FontSaver saver = null;

		// The checks run in this order, and the first type that matches picks the saver.
		if (TypeHelper.Is(fontFile, CffFont.class)) {
			saver = new GlyphClosureProcessor();
		}
		else if (TypeHelper.Is(fontFile, TtfFont.class)) {
			saver = new TtfFontEmbedder();
		}
		else if (TypeHelper.Is(fontFile, BoolOperand.class)) {
			saver = new Type1FontEmbedder();
		}
		else if (TypeHelper.Is(fontFile, TrueTypeFont.class)) {
			saver = new TableRewriter();
		} else {
			// Unsupported programs throw before any field is set, so a null saver is never
			// returned.
			throw new FontFormatException2(
					"Font saving error. Saving of requested font type is not supported.");
		}

		// Setup font file
		saver.fontFile = fontFile;
		// Both values are stored as given; subclasses read them in save.
		saver.saveOptions = options;
		return saver;
	}

	/**
	 * Saves a font
	 */
	public abstract void save();

	/**
	 * a font file to process
	 */
	protected FontProgram fontFile;

	/**
	 * Save options
	 */
	protected RandomAccessStream saveOptions;
}
