/*
 * Fixed-layout header: a type byte, a flags byte whose low four bits hold four booleans, then
 * three 16-bit values. write emits the fields in the same order the reading constructor consumes
 * them, so a header read and then written keeps its layout.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

final class EntryHeader
{
	int type;
	boolean visible;
	private boolean locked;
	private boolean printable;
	private boolean hidden;
	int originX;
	int originY;
	int extent;

	 EntryHeader(){}

	 EntryHeader(BinaryReader reader) throws Exception 
	{
		// Masking with 0xFF keeps the type in 0..255 instead of a negative sign-extended byte.
		type = reader.readByte() & 0xFF;
		int flagsByte = reader.readByte() & 0xFF;
		// For example a flags byte of 0x05 sets visible and printable and clears locked and
		// hidden; bits above the fourth are ignored.
		visible = (flagsByte & 1) != 0;
		locked = (flagsByte & 2) != 0;
		printable = (flagsByte & 4) != 0;
		hidden = (flagsByte & 8) != 0;
		originX = reader.readInt16();
		originY = reader.readInt16();
		extent = reader.readInt16();
	}

	final void write(BinaryWriter writer) throws Exception 
	{
		writer.writeByte((byte)type);
		int flags = 0;
		int flagsByte = flags | (visible ? 1 : 0);
		flagsByte = flagsByte | (locked ? 2 : 0);
		flagsByte = flagsByte | (printable ? 4 : 0);
		flagsByte = flagsByte | (hidden ? 8 : 0);
		writer.writeByte((byte)flagsByte);
		// The short casts keep only the low 16 bits of each value.
		writer.writeInt16((short)originX);
		writer.writeInt16((short)originY);
		writer.writeInt16((short)extent);
	}
}
