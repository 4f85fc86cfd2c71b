/*
 * Reads a Palette as a count followed by that many entries from SequenceReader.readSequenceOf.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.Palette;

/**
 * Reads a palette object.
 */
class PaletteReader {

	/**
	 * Reads the palette info.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the palette.
	 */
	public static Palette readPalette(BinaryReader reader) {
		Palette palette = new Palette();
		palette.setCount(reader.readInt32());
		// With a count of zero or less, no entries are read and the entries stay unset.
		if (palette.getCount() > 0) {
			palette.setEntries(SequenceReader.readSequenceOf(
				palette.getCount(),
				reader));
		}

		return palette;
	}

}
