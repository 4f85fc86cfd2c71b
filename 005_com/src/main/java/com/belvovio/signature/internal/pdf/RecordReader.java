/*
 * Reads typed values from a page source on top of BinaryReader, building arrays, long values,
 * colours, boxes and strings out of successive 16-bit words or bytes.
 */
package com.belvovio.signature.internal.pdf;

final class RecordReader extends BinaryReader
{
	RecordReader(PageSource stream)
	{
		super(stream);
	}

	private int[] readInts(int count) throws Exception
	{
		int[] values = new int[count];
		for (int i = 0; i < count; i++)
		{
			// Each word is read as signed 16-bit, so values range from -32768 to 32767.
			values[i] = super.readInt16();
		}
		return values;
	}

	final int[] readIntArray(int count) throws Exception
	{
		int[] values = new int[count];
		for (int i = 0; i < count; i++)
		{
			values[i] = super.readInt16();
		}
		return values;
	}

	final String readString(int bytes, TextEncoding type) throws Exception
	{
		byte[] data = super.readBytes(bytes);
		return type.getString(data);
	}

	final long readLongPairA() throws Exception
	{
		short aL = super.readInt16();
		short aH = super.readInt16();
		// The low word comes first in the stream and is passed second.
		return Metrics.makeLong(aH, aL);
	}

	final long readLongPairB() throws Exception
	{
		short aL = super.readInt16();
		short aH = super.readInt16();
		return PageSizeUtil.makeLong(aH, aL);
	}

	final EmfPlusPoint readColor() throws Exception
	{
		int[] colors = readInts(4);
		return EmfPlusPoint.create(colors[0], colors[1], colors[2], colors[3]);
	}

	final EmfPlusPoint readColorReversed() throws Exception
	{
		int[] colors = readInts(4);
		return EmfPlusPoint.create(colors[3], colors[2], colors[1], colors[0]);
	}

	final EmfPlusPoint readColorNew() throws Exception
	{
		int[] colors = readInts(4);
		// Same word order as readColorReversed, but built with the constructor rather than create.
		return new EmfPlusPoint(colors[3], colors[2], colors[1], colors[0]);
	}

	final Brush2 readRgb() throws Exception
	{
		// Masking with 255 turns a signed byte such as -1 into 255.
		int r = super.readByte() & 255;
		int g = super.readByte() & 255;
		int b = super.readByte() & 255;
		// fourth byte is read and discarded
		super.readByte();
		return new Brush2(r, g, b);
	}

	final long[] readLongArray() throws Exception
	{
		// The count is unsigned, so a raw word of -1 yields 65535 entries.
		int count = super.readUInt16() & 65535;
		return readLongs(count);
	}

	private long[] readLongs(int count) throws Exception
	{
		long[] values = new long[count];
		for (int j = 0; j < count; j++)
		{
			// Arguments are evaluated left to right, so the first word read becomes the first
			// argument, which readLongPairA uses as the high part.
			values[j] = Metrics.makeLong(super.readInt16(), super.readInt16());
		}
		return values;
	}

	final long[][] readLongArrays() throws Exception
	{
		short count = super.readUInt16();
		long[][] array = new long[count & 65535][];
		// All lengths come before any data: counts 3 and 1 mean the count, 2 lengths, then 4
		// pairs, 11 words in all. A negative length makes the allocation in readLongs throw.
		int[] counts = readInts(count & 65535);
		for (int i = 0; i < (count & 65535); i++)
		{
			array[i] = readLongs(counts[i]);
		}
		return array;
	}

	final Operand readBox() throws Exception
	{
		short x = readInt16();
		short y = readInt16();
		short width = readInt16();
		short height = readInt16();
		return new Operand(x, y, width, height);
	}
}
