/*
 * read fills the fields in stream order and returns the size stated in the first 16-bit value.
 * write emits the same fields in the same order but always stores 24 in that first slot. Values
 * read unsigned into int fields are written back through a short cast, so their 16-bit pattern
 * survives a read-write round trip.
 */
package com.aspose.tasks.private_.structures;

/**
 * A fixed 24-byte record header made of twelve 16-bit values.
 */
public final class RecordHeader
{
	int ShapeTag;

	int Width;

	int Height;

	int OffsetX;

	int OffsetY;

	int Count;

	int unknownFlag0;
	short flagsHigh;
	short reserved;
	short extra;
	short extraHigh;

	/**
	 * Reads the header and returns the stated record size, never less than 24.
	 */
	public int read(byte[] data, int index)
	{
		// The stated size is only returned, never kept in a field; a stored 10 returns 24, while a
		// stored 40 returns 40.
		int postPos = com.aspose.tasks.private_.io.BinaryIO.readUInt16(data, index);
		index += 2;
		this.unknownFlag0 = com.aspose.tasks.private_.io.BinaryIO.readUInt16(data, index);
		index += 2;
		this.ShapeTag = com.aspose.tasks.private_.io.BinaryIO.readUInt16(data, index);

		index += 2;
		this.Width = com.aspose.tasks.private_.io.BinaryIO.readUInt16(data, index);
		index += 2;
		this.Height = com.aspose.tasks.private_.io.BinaryIO.readUInt16(data, index);
		index += 2;
		this.OffsetX = com.aspose.tasks.private_.io.BinaryIO.readUInt16(data, index);
		index += 2;
		this.OffsetY = com.aspose.tasks.private_.io.BinaryIO.readUInt16(data, index);
		index += 2;
		this.Count = com.aspose.tasks.private_.io.BinaryIO.readUInt16(data, index);
		index += 2;

		// Unlike the first eight values, the last four are read signed and kept as short.
		this.flagsHigh = com.aspose.tasks.private_.io.BinaryIO.readInt16(data, index);
		index += 2;
		this.reserved = com.aspose.tasks.private_.io.BinaryIO.readInt16(data, index);
		index += 2;
		this.extra = com.aspose.tasks.private_.io.BinaryIO.readInt16(data, index);
		index += 2;
		this.extraHigh = com.aspose.tasks.private_.io.BinaryIO.readInt16(data, index);
		index += 2;

		if (postPos < 24) postPos = 24;
		return postPos;
	}

	public int getHeaderSize()
	{
		return 24;
	}


	public int write(byte[] data, int index)
	{
		// The constant 24 is written here rather than the size read earlier, so a header read with
		// a stated size of 40 is written back with 24.
		com.aspose.tasks.private_.io.BinaryIO.writeInt16(data, index, (short) 24);
		index += 2;
		com.aspose.tasks.private_.io.BinaryIO.writeInt16(data, index, (short) this.unknownFlag0);
		index += 2;
		com.aspose.tasks.private_.io.BinaryIO.writeInt16(data, index, (short) this.ShapeTag);
		index += 2;

		com.aspose.tasks.private_.io.BinaryIO.writeInt16(data, index, (short) this.Width);
		index += 2;
		com.aspose.tasks.private_.io.BinaryIO.writeInt16(data, index, (short) this.Height);
		index += 2;
		com.aspose.tasks.private_.io.BinaryIO.writeInt16(data, index, (short) this.OffsetX);
		index += 2;
		com.aspose.tasks.private_.io.BinaryIO.writeInt16(data, index, (short) this.OffsetY);
		index += 2;
		com.aspose.tasks.private_.io.BinaryIO.writeInt16(data, index, (short) this.Count);
		index += 2;
		com.aspose.tasks.private_.io.BinaryIO.writeInt16(data, index, this.flagsHigh);
		index += 2;
		com.aspose.tasks.private_.io.BinaryIO.writeInt16(data, index, this.reserved);
		index += 2;
		com.aspose.tasks.private_.io.BinaryIO.writeInt16(data, index, this.extra);
		index += 2;
		com.aspose.tasks.private_.io.BinaryIO.writeInt16(data, index, this.extraHigh);
		index += 2;

		// The returned index is the starting index plus 24, the position just after the header.
		return index;
	}
}
