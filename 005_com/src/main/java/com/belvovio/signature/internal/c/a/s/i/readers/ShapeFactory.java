/*
 * Reads a DeviceContextRecord as a transform header, a fixed run of 32-bit integers and floats,
 * and then geometry sized by two of those fields. The reads follow the stream's field order
 * exactly, so moving any setter call shifts every later field.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.DeviceContextRecord;
import com.belvovio.signature.internal.shaded.vendor.core.graphics.conversion.NumericCasts;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * Shape record factory
 */
public class ShapeFactory {
	/**
	 * Read shape
	 * 
	 * @param reader
	 * @return shape record
	 */
	public static DeviceContextRecord readShape(BinaryReader reader) {
		DeviceContextRecord result = new DeviceContextRecord();
		result.setClip(EmfPlusTransformReader.readHeader(reader));
		result.setTimestamp(reader.readInt32());
		// Alpha mode, and mode below it, arrive as 32-bit values and are narrowed with
		// NumericCasts.toShort.
		result.setAlphaMode(NumericCasts.toShort(reader.readInt32()));
		result.setFontIndex(reader.readInt32());
		result.setPenIndex(reader.readInt32());
		result.setFlags(reader.readInt32());
		result.setMode(NumericCasts.toShort(reader.readInt32()));
		result.setScaleX(reader.readSingle());
		result.setColorIndex(reader.readInt32());
		result.setScaleY(reader.readSingle());
		result.setOffsetY(reader.readSingle());
		result.setOffsetX(reader.readSingle());
		result.setLineWidth(reader.readInt32());
		// Sequence and brush index must be set before the geometry read, since ItemListReader
		// sizes its weights and tokens from them.
		result.setSequence(reader.readInt32());
		result.setBrushIndex(reader.readInt32());

		// read shape geometry
		result.setGeometry(new ItemListReader(result).readItems(reader));

		return result;
	}
}
