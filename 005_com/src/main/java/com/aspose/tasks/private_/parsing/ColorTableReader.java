/*
 * Reads four 256-byte tables in fixed order (red, green, blue, then illumination), 1024 bytes in
 * all, and stores each array on a ColorTable.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.ColorTable;

/**
 * Reads a {@link ColorTable}.
 */
public class ColorTableReader {

	/**
	 * Reads the {@link ColorTable}.
	 * 
	 * @param reader
	 *            stream reader.
	 * @return The {@link ColorTable} object.
	 */
	public static ColorTable readColorTable(BinaryReader reader) {
		ColorTable table = new ColorTable();

		byte[] redOffsets = reader.readBytes(256);
		table.setRedOffsets(redOffsets);

		byte[] greenOffests = reader.readBytes(256);
		table.setGreenOffsets(greenOffests);

		byte[] blueOffsets = reader.readBytes(256);
		table.setBlueOffsets(blueOffsets);

		byte[] illuminationOffsets = reader.readBytes(256);
		table.setIlluminationOffsets(illuminationOffsets);

		return table;
	}

}
