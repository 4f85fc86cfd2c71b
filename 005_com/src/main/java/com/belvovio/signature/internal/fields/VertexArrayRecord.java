/*
 * Stores a fixed-size array of elements for an OfficeArt complex property as three 16-bit counts
 * followed by raw element bytes. Each typed constructor sizes the array through the private
 * constructor and writes its elements into data, and a matching to-method reads that same layout
 * back into objects. readBody and writeBody move the counts and bytes to and from a stream. Apart
 * from toPoints, no reader checks that elementSize fits its own layout, so the caller must pick
 * the reader that matches how data was written.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.ByteSource;

final class VertexArrayRecord extends OfficeArtComplexProperty
{
	/**
	 * Number of elements held in data; the to-methods size their result arrays from it.
	 */
	private int elementCount;
	/**
	 * Read and written back unchanged; the typed constructors set it equal to elementCount.
	 */
	private int reservedCount;
	/**
	 * Bytes per element; data is always elementCount times this long after construction or
	 * readBody.
	 */
	private int elementSize;
	private byte[] data;

	VertexArrayRecord(final int id, final int length)
	{
		super(id, length);
	}

	// Allocates storage for count elements of the given size.
	private VertexArrayRecord(final int id, final int count, final int countBytes)
	{
		// The length given to the base is 6 bytes for the three 16-bit counts that writeBody emits
		// plus the element bytes, e.g. 3 points of 8 bytes give 30.
		super(id, 6 + count * countBytes);
		elementCount = count;
		reservedCount = count;
		elementSize = countBytes;
		data = new byte[elementSize * elementCount];
	}

	VertexArrayRecord(final int id, final LinkedValueHolder[] values) throws Exception
	{
		// 8 bytes per entry: the rawValue passed through ColorUtil.packArgb, then the index, each
		// a 32-bit int, the layout toNamedValues reads back.
		this(id, values.length, 8);
		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryWriter writer = new BinaryWriter(dataSource);
			for (int i = 0; i < values.length; i++)
			{
				writer.writeInt(ColorUtil.packArgb(values[i].rawValue));
				writer.writeInt(values[i].index);
			}
		}
		finally
		{
			// Closing in finally releases the source even when a write throws; every typed
			// constructor follows this pattern.
			dataSource.close();
		}
	}

	VertexArrayRecord(final int id, final RelationEntry[] relations) throws Exception
	{
		// 12 bytes per entry: first, second and third as 32-bit ints, in the order toVertices
		// reads them.
		this(id, relations.length, 12);
		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryWriter writer = new BinaryWriter(dataSource);
			for (int i = 0; i < relations.length; i++)
			{
				writer.writeInt(relations[i].first);
				writer.writeInt(relations[i].second);
				writer.writeInt(relations[i].third);
			}
		}
		finally
		{
			dataSource.close();
		}
	}

	VertexArrayRecord(final int id, final Point2[] points) throws Exception
	{
		// Points are always stored in the 8-byte form with each coordinate packed by packValue, so
		// toPoints takes its decoding branch for them.
		this(id, points.length, 8);
		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryWriter writer = new BinaryWriter(dataSource);
			for (int i = 0; i < points.length; i++)
			{
				writer.writeInt(packValue(points[i].getX()));
				writer.writeInt(packValue(points[i].getY()));
			}
		}
		finally
		{
			dataSource.close();
		}
	}

	VertexArrayRecord(final int id, final PathSegment[] segments) throws Exception
	{
		// 8 bytes per segment: kind and flag as one byte each, then x, y and z as 16-bit values;
		// larger values keep only their low bits.
		this(id, segments.length, 8);
		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryWriter writer = new BinaryWriter(dataSource);
			for (int i = 0; i < segments.length; i++)
			{
				writer.writeByte((byte)segments[i].kind);
				writer.writeByte((byte)segments[i].flag);

				writer.writeShort((short) segments[i].x);
				writer.writeShort((short) segments[i].y);
				writer.writeShort((short) segments[i].z);
			}
		}
		finally
		{
			dataSource.close();
		}
	}

	VertexArrayRecord(final int id, final CellFormat[] formats) throws Exception
	{
		// 36 bytes per format: the flags word, two encoded indents and six border values, nine
		// 32-bit ints in the order toShapes reads them.
		this(id, formats.length, 36);
		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryWriter writer = new BinaryWriter(dataSource);
			for (int i = 0; i < formats.length; i++)
			{
				writer.writeInt(formats[i].getFlags());
				writer.writeInt(formats[i].leftIndent.encode());
				writer.writeInt(formats[i].rightIndent.encode());
				writer.writeInt(formats[i].topBorder.getValue());
				writer.writeInt(formats[i].bottomBorder.getValue());
				writer.writeInt(formats[i].leftBorder.getValue());
				writer.writeInt(formats[i].rightBorder.getValue());
				writer.writeInt(formats[i].insideHorizontal.getValue());
				writer.writeInt(formats[i].insideVertical.getValue());
			}
		}
		finally
		{
			dataSource.close();
		}
	}

	VertexArrayRecord(final int id, final Bounds2[] bounds) throws Exception
	{
		// 16 bytes per bounds: minX, minY, maxX and maxY, each packed by packValue.
		this(id, bounds.length, 16);
		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryWriter writer = new BinaryWriter(dataSource);
			for (int i = 0; i < bounds.length; i++)
			{
				Bounds2 b = bounds[i];
				writer.writeInt(packValue(b.minX));
				writer.writeInt(packValue(b.minY));
				writer.writeInt(packValue(b.maxX));
				writer.writeInt(packValue(b.maxY));
			}
		}
		finally
		{
			dataSource.close();
		}
	}

	VertexArrayRecord(final int id, final int[] array) throws Exception
	{
		this(id, array.length, 4);
		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryWriter writer = new BinaryWriter(dataSource);
			for (int i = 0; i < array.length; i++)
			{
				writer.writeInt(array[i]);
			}
		}
		finally
		{
			dataSource.close();
		}
	}

	VertexArrayRecord(final int id, final PathCommand[] arguments) throws Exception
	{
		// 2 bytes per command, the encoded value cut to 16 bits.
		this(id, arguments.length, 2);
		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryWriter writer = new BinaryWriter(dataSource);
			for (int i = 0; i < arguments.length; i++)
			{
				writer.writeWord((short) ShapeUtils.encodeCommand(arguments[i]));
			}
		}
		finally
		{
			dataSource.close();
		}
	}

	@Override
	final void readBody(BinaryReader in) throws Exception
	{
		// An empty property carries no count header, so nothing is read and the fields keep their
		// current values.
		if (getDataLength() == 0)
		{
			return;
		}

		elementCount = in.readUInt16() & 0xFFFF;
		reservedCount = in.readUInt16() & 0xFFFF;
		elementSize = in.readUInt16() & 0xFFFF;

		// A stored size of 65520 is taken as 4-byte elements, which sends toPoints into its 16-bit
		// branch.
		if (elementSize == 65520) elementSize = 4;

		// Reads exactly elementCount times elementSize bytes, e.g. 10 elements of 8 bytes read 80.
		data = in.readBytes(elementCount * elementSize);
	}

	@Override
	final void writeBody(BinaryWriter out) throws Exception
	{
		// The counts go out as 16-bit values in the order readBody expects, followed by the raw
		// element bytes.
		out.writeShort((short)elementCount);
		out.writeShort((short)reservedCount);
		out.writeShort((short)elementSize);
		out.writeBytes(data);
	}

	final LinkedValueHolder[] toNamedValues() throws Exception
	{
		// No elements yields null rather than an empty array; the other readers except toSlices do
		// the same.
		if (elementCount == 0)
		{
			return null;
		}

		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryReader reader = new BinaryReader(dataSource);
			LinkedValueHolder[] nameNumberPairs =  new LinkedValueHolder[elementCount];
			for (int i = 0; i < nameNumberPairs.length; i++)
			{
				LinkedValueHolder nnp = new LinkedValueHolder();
				// Reverses the constructor's write: ColorUtil.fromArgb turns the first word back
				// into rawValue and the second word is the index.
				nnp.rawValue = ColorUtil.fromArgb(reader.readInt32());
				nnp.index = reader.readInt32();
				nameNumberPairs[i] = nnp;
			}
			return nameNumberPairs;
		}
		finally
		{
			dataSource.close();
		}
	}

	final RelationEntry[] toVertices() throws Exception
	{
		if (elementCount == 0)
		{
			return null;
		}

		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryReader reader = new BinaryReader(dataSource);
			RelationEntry[] vertices = new RelationEntry[elementCount];
			for (int i = 0; i < vertices.length; i++)
			{
				RelationEntry vertex = new RelationEntry();
				vertex.first = reader.readInt32();
				vertex.second = reader.readInt32();
				vertex.third = reader.readInt32();
				vertices[i] = vertex;
			}
			return vertices;
		}
		finally
		{
			dataSource.close();
		}
	}

	final Point2[] toPoints() throws Exception
	{
		if (elementCount == 0)
		{
			return null;
		}

		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryReader reader = new BinaryReader(dataSource);
			Point2[] points = new Point2[elementCount];
			// The element size picks the coding: 4 bytes hold two unsigned 16-bit coordinates used
			// as plain ints, 8 bytes hold two 32-bit words unpacked by decodeValue, and any other
			// size throws IllegalStateException.
			switch (elementSize)
			{
				default:
					throw new IllegalStateException("Unknown format for shape path.");
				case 4:
					for (int i = 0; i < points.length; i++)
					{
						int x = reader.readUInt16() & 0xFFFF;
						int y = reader.readUInt16() & 0xFFFF;
						points[i] = new Point2(x, y);
					}
					break;
				case 8:
					for (int i = 0; i < points.length; i++)
					{
						int x = reader.readInt32();
						int y = reader.readInt32();
						points[i] = new Point2(decodeValue(x), decodeValue(y));
					}
					break;
			}
			return points;
		}
		finally
		{
			dataSource.close();
		}
	}

	final CellFormat[] toShapes() throws Exception
	{
		if (elementCount == 0)
		{
			return null;
		}

		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryReader reader = new BinaryReader(dataSource);
			CellFormat[] shapes = new CellFormat[elementCount];
			for (int i = 0; i < shapes.length; i++)
			{
				CellFormat shape = new CellFormat();
				int flags = reader.readInt32();
				// Single bits of the flags word set the boolean fields, e.g. flags 0x2021 give
				// cantSplit, headerRow and locked.
				shape.cantSplit = (flags & 0x2000) != 0;
				shape.headerRow = (flags & 0x20) != 0;
				shape.keepWithNext = (flags & 0x10) != 0;
				shape.hasBorder = (flags & 0x8) != 0;
				shape.wrapText = (flags & 0x4) != 0;
				shape.hidden = (flags & 0x2) != 0;
				shape.locked = (flags & 0x1) != 0;
				// Indents are read as marked values, but only their number is kept in a
				// LengthCode.
				shape.leftIndent = new LengthCode(readFlagged(reader, true).getValue());
				shape.rightIndent = new LengthCode(readFlagged(reader, true).getValue());
				// Each border's mark comes from its own flag bit: 0x800 top, 0x1000 bottom, 0x80
				// left, 0x100 right, 0x200 inside horizontal, 0x400 inside vertical.
				shape.topBorder = readFlagged(reader, (flags & 0x800) != 0);
				shape.bottomBorder = readFlagged(reader, (flags & 0x1000) != 0);
				shape.leftBorder = readFlagged(reader, (flags & 0x80) != 0);
				shape.rightBorder = readFlagged(reader, (flags & 0x100) != 0);
				shape.insideHorizontal = readFlagged(reader, (flags & 0x200) != 0);
				shape.insideVertical = readFlagged(reader, (flags & 0x400) != 0);
				shapes[i] = shape;
			}
			return shapes;
		}
		finally
		{
			dataSource.close();
		}
	}

	/**
	 * Reads one 32-bit value and pairs it with a mark chosen by the caller, so the mark never
	 * comes from the value's own bits.
	 */
	private static MarkedValue readFlagged(BinaryReader reader, boolean marked) throws Exception
	{
		int value = reader.readInt32();
		return new MarkedValue(value, marked);
	}

	final Bounds2[] toSlices() throws Exception
	{
		// With an element size of 0, as after reading an empty property, the result is an empty
		// array rather than null.
		if (elementSize == 0)
		{
			return new Bounds2[0];
		}

		ByteSource dataSource = new ByteSource(data);
		try
		{
			Bounds2[] slices = new Bounds2[elementCount];
			for (int i = 0; i < elementCount; i++)
			{
				BinaryReader reader = new BinaryReader(dataSource);
				Bounds2 slice = new Bounds2();
				// Each slice is four 32-bit words unpacked by decodeValue in the order minX, minY,
				// maxX, maxY, matching the Bounds2 constructor.
				slice.minX = decodeValue(reader.readInt32());
				slice.minY = decodeValue(reader.readInt32());
				slice.maxX = decodeValue(reader.readInt32());
				slice.maxY = decodeValue(reader.readInt32());
				slices[i] = slice;
			}
			return slices;
		}
		finally
		{
			dataSource.close();
		}
	}

	/**
	 * Sets bit 31 on a marked value in 0 to 127 so the mark fits in one int, e.g. marked 5 becomes
	 * 0x80000005; unmarked values and marked ones outside that range are returned unchanged, so a
	 * marked 200 reads back unmarked.
	 */
	static int packValue(MarkedValue value)
	{
		int c = value.getValue();
		if (value.isMarked() && isInlineValue(c))
		{
			c |= Integer.MIN_VALUE;
		}
		return c;
	}

	/**
	 * Reverses packValue: bit 31 set with the low 31 bits in 0 to 127 gives a marked value of
	 * those bits, e.g. 0x80000005 gives marked 5; any other word, such as 0x80000200 or 7, is kept
	 * whole and unmarked.
	 */
	static MarkedValue decodeValue(int value)
	{
		int val;
		if ((value & Integer.MIN_VALUE) != 0 && isInlineValue(val = value & Integer.MAX_VALUE))
		{
			return new MarkedValue(val, true);
		}

		return new MarkedValue(value, false);
	}

	/**
	 * Sets the range that packValue marks and decodeValue unmarks; both rely on this one test, so
	 * a round trip holds only inside it.
	 */
	private static boolean isInlineValue(final int value)
	{
		return value >= 0 && value <= 0x7F;
	}

	final PathSegment[] toBytePairs() throws Exception
	{
		if (elementCount == 0)
		{
			return null;
		}

		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryReader reader = new BinaryReader(dataSource);
			PathSegment[] arguments = new PathSegment[elementCount];
			for (int i = 0; i < arguments.length; i++)
			{
				PathSegment segment = new PathSegment();
				// kind and flag come back in 0 to 255, while x, y and z are read as signed 16-bit
				// values, so a written 40000 reads back as -25536.
				segment.kind = reader.readByte() & 0xFF;
				segment.flag = reader.readByte() & 0xFF;

				segment.x = reader.readInt16();
				segment.y = reader.readInt16();
				segment.z = reader.readInt16();

				arguments[i] = segment;
			}
			return arguments;
		}
		finally
		{
			dataSource.close();
		}
	}

	final PathCommand[] toCodes() throws Exception
	{
		if (elementCount == 0)
		{
			return null;
		}

		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryReader reader = new BinaryReader(dataSource);
			PathCommand[] codes = new PathCommand[elementCount];
			for (int i = 0; i < codes.length; i++)
			{
				// Each 16-bit word is read unsigned before ShapeUtils.decodeCommand maps it back
				// to a command.
				codes[i] = ShapeUtils.decodeCommand(reader.readUInt16() & 0xFFFF);
			}
			return codes;
		}
		finally
		{
			dataSource.close();
		}
	}

	final int[] toIntArray() throws Exception
	{
		if (elementCount == 0)
		{
			return null;
		}

		ByteSource dataSource = new ByteSource(data);
		try
		{
			BinaryReader reader = new BinaryReader(dataSource);
			int[] array = new int[elementCount];
			for (int i = 0; i < array.length; i++)
			{
				// Each value is read back as the 32-bit int the int-array constructor wrote.
				array[i] = reader.readInt32();
			}
			return array;
		}
		finally
		{
			dataSource.close();
		}
	}
}
