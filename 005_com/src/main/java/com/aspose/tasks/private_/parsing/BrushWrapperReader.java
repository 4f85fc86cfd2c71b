/*
 * Reads a BrushWrapper as an int size followed by BrushData. Unlike BrushDescriptorReader, the
 * size is stored but never compared with the bytes read.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.BrushData;
import com.aspose.tasks.private_.model.BrushWrapper;

/**
 * Reads the {@link BrushWrapper}.
 */
class BrushWrapperReader {

	/**
	 * Reads the {@link BrushWrapper}.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the brush wrapper.
	 */
	public static BrushWrapper readBrushWrapper(BinaryReader reader) {
		BrushWrapper brush = new BrushWrapper();
		brush.setSize(reader.readInt32());

		BrushData brushData = BrushDataReader.readBrushData(reader);
		brush.setData(brushData);
		return brush;
	}

}
