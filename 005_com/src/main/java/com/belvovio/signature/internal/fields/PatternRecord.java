/*
 * Holds a font name plus a size and two unsigned bytes, read in that order from a BinaryReader,
 * which then skips padding.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class PatternRecord {
	String fontName;
	int size;
	int leadByte;
	int trailByte;

	PatternRecord() {
		super();
	}

	PatternRecord(String name, BinaryReader reader) throws Exception {
		super();
		this.fontName = name;
		this.size = reader.readInt();
		// Masking with 0xFF keeps each byte in 0 to 255 rather than a negative value.
		this.leadByte = reader.readByte() & 0xFF;
		this.trailByte = reader.readByte() & 0xFF;
		reader.skipPadding();
	}
}
