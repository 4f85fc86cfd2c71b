/*
 * Reads and writes a binary record of sizes and offsets, and derives a byte size from it. readFrom
 * picks one of three layouts by the leading int, while writeTo always writes the widest one, so a
 * record read in a short form is written back in the long form.
 */
package com.belvovio.signature.internal.bitmap.transform;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class GlyphMetrics
{
	public boolean hasFlag = false;

	public int recordType = 0x28;

	public int width;

	public int height;

	public int ascent;

	public int descent;

	public long xAdvance;

	public long yAdvance;

	public int xOffset;

	public int yOffset;

	public long xMin;

	public long yMin;

	public final void readFrom(BinaryReader reader)
	{
		recordType = reader.readInt();

		switch (recordType)
		{
			case 0x0C:

				// Setting the type to 0x28 matches what writeTo emits, and reading that output
				// back takes the default branch.
				recordType = 0x28;
				// Width and height are read as unsigned 16-bit values here.
				width = reader.readShort() & 0xFFFF;
				height = reader.readShort() & 0xFFFF;
				ascent = reader.readShort();
				descent = reader.readShort();

				break;
			case 0x13:
				// the fields of this record are read and discarded
				reader.readInt();
				reader.readInt();
				reader.readShort();
				reader.readShort();
				reader.readUInt();
				reader.readUInt();
				reader.readInt();
				reader.readInt();
				reader.readUInt();
				reader.readUInt();
				// The other fields keep whatever values they held before this call.
				hasFlag = true;

				break;
			default:

				width = reader.readInt();
				height = reader.readInt();
				ascent = reader.readShort();
				descent = reader.readShort();
				xAdvance = reader.readUInt();
				yAdvance = reader.readUInt();
				xOffset = reader.readInt();
				yOffset = reader.readInt();
				xMin = reader.readUInt();
				yMin = reader.readUInt();

				break;
		}
	}

	public final void writeTo(BinaryWriter writer)
	{
		writer.writeInt(this.recordType);
		writer.writeInt(this.width);
		writer.writeInt(this.height);
		writer.writeShort((short)this.ascent);
		writer.writeShort((short)this.descent);
		writer.writeInt((int)this.xAdvance);
		writer.writeInt((int)this.yAdvance);
		writer.writeInt(this.xOffset);
		writer.writeInt(this.yOffset);
		writer.writeInt((int)this.xMin);
		writer.writeInt((int)this.yMin);
	}

	public final int getSize()
	{
		if ((descent & 0xFFFF) == 0x20)
		{
			return ((xAdvance & 0xFFFFFFFFL) == 3) ? 12 : 0;
		}

		if ((descent & 0xFFFF) == 0x18)
		{
			return 0;
		}

		// With xMin zero, the entry count is two to the power of descent: descent 8 gives 256
		// entries, or 1024 bytes, while xMin 16 gives 64 bytes.
		int xMinBits = ((xMin & 0xFFFFFFFFL) == 0) ? 1 << (descent & 0xFFFF) : (int)xMin;

		// four bytes per entry
		int entrySize = 4;

		return xMinBits * entrySize;
	}
}
