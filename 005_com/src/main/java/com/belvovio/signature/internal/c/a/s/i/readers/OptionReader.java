/*
 * Reads an Attributes2 whose present fields are chosen by the constructor's flag bits 0 to 12.
 * Fields sit back to back in the stream in ascending bit order, so the tests must keep this order;
 * a clear bit reads nothing and leaves its field unset, and bits above 12 are ignored.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Attributes2;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * Reads the fields selected by flag bits
 */
class OptionReader {
	private final int flags;

	public OptionReader(int flags) {
		this.flags = flags;
	}

	/**
	 * Reads each field whose flag bit is set, in bit order
	 * 
	 * @param reader
	 * @return attributes
	 */
	public final Attributes2 readOptions(BinaryReader reader) {
		Attributes2 result = new Attributes2();

		// Flags 0x12 sets bits 1 and 4, so this reads a 32-bit width and then a float scale, eight
		// bytes in all.
		if ((this.flags & (1 << 0)) > 0) {
			result.setTarget(ColorReader.readColor(reader));
		}
		if ((this.flags & (1 << 1)) > 0) {
			result.setWidth(reader.readInt32());
		}
		if ((this.flags & (1 << 2)) > 0) {
			result.setHeight(reader.readInt32());
		}
		if ((this.flags & (1 << 3)) > 0) {
			result.setDepth(reader.readInt32());
		}
		if ((this.flags & (1 << 4)) > 0) {
			result.setScale(reader.readSingle());
		}
		if ((this.flags & (1 << 5)) > 0) {
			result.setOffset(reader.readInt32());
		}
		if ((this.flags & (1 << 6)) > 0) {
			result.setLength(reader.readInt32());
		}
		if ((this.flags & (1 << 7)) > 0) {
			result.setRatio(reader.readSingle());
		}
		// Bits 8, 10, 11 and 12 pass the reader to nested record readers, which decide for
		// themselves how many bytes they consume.
		if ((this.flags & (1 << 8)) > 0) {
			result.setBrush(EmfPlusGraphicsReader
					.readGraphicsRecord(reader));
		}
		if ((this.flags & (1 << 9)) > 0) {
			result.setCount(reader.readInt32());
		}
		if ((this.flags & (1 << 10)) > 0) {
			result.setFont(FontReader.readFont(reader));
		}
		if ((this.flags & (1 << 11)) > 0) {
			result.setPen(EmfPlusPenDataReader.readPenData(reader));
		}
		if ((this.flags & (1 << 12)) > 0) {
			result.setImage(ImageReader.readImage(reader));
		}

		return result;
	}
}
