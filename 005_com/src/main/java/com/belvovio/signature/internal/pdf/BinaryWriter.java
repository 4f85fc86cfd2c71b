/*
 * Serializes primitive values, float arrays, packed pairs, rectangles, matrices and raw bytes by
 * forwarding each to the wrapped IntParser stream in call order. Floats go out as their raw IEEE
 * 754 bit pattern through the 32-bit integer path, and compound values are written as consecutive
 * floats.
 */
package com.belvovio.signature.internal.pdf;

final class BinaryWriter
{
	private IntParser out;

	public BinaryWriter(IntParser stream)
	{
		this.out = stream;
	}

	public final void writeInt(int value) throws Exception
	{
		this.out.writeInt32(value);
	}

	public final void writeIntNative(int value) throws Exception
	{
		this.out.writeInt32Native(value);
	}

	public final void writeShort(short value) throws Exception
	{
		this.out.writeInt16( value);
	}

	public final void writeShortNative(short value) throws Exception
	{
		this.out.writeInt16Native(value);
	}

	public final void writeFloat(float value) throws Exception
	{
		this.out.writeInt32(Float.floatToIntBits(value));
	}

	public final void writeFloatArray(float[] value) throws Exception
	{
		// The element count is written first as a 32-bit int, so a reader knows how many floats
		// follow; an empty array writes only a zero count.
		this.writeInt(value.length);

		for (float item : value)
		{
			this.writeFloat(item);
		}
	}

	public final void writeByte(byte value) throws Exception
	{
		this.out.writeByte(value);
	}

	public final void writeFloatPair(long value) throws Exception
	{
		// The low 32 bits of the packed value hold the first float's bit pattern; the second float
		// comes from PackedPoint.getY.
		this.writeFloat(Float.intBitsToFloat((int)value));
		this.writeFloat(PackedPoint.getY(value));
	}

	public final void writeRectangle(EmfPlusPoint value) throws Exception
	{
		this.writeFloat(value.getX());
		this.writeFloat(value.getY());
		this.writeFloat(value.getWidth());
		this.writeFloat(value.getHeight());
	}

	public final void writeHeaderMagic() throws Exception
	{
		this.out.writeInt32Native(-608169982);
	}

	public final void writeIdentifier(Brush2 id) throws Exception
	{
		this.out.writeInt32(id.getValue());
	}

	public final void writeMatrix(Matrix matrix) throws Exception
	{
		this.writeFloat(matrix.getM11());
		this.writeFloat(matrix.getM12());
		this.writeFloat(matrix.getM21());
		this.writeFloat(matrix.getM22());
		this.writeFloat(matrix.getDx());
		this.writeFloat(matrix.getDy());
	}

	public final void writeBytes(byte[] buffer) throws Exception
	{
		this.out.writeBytes(buffer);
	}

	public final void writeBytesRange(byte[] buffer, int offset, int length) throws Exception
	{
		this.out.writeRange(buffer, offset, length);
	}

	public final void writePadding(int size) throws Exception
	{
		// Pads up to the next multiple of 4: a size of 5 gives 5 % 4 = 1, so 3 zero bytes; a size
		// of 8 gives none.
		int padding = ((size % 4) == 0) ? 0 : (4 - (size % 4));

		for (int i = 0; i < padding; i++)
		{
			this.writeByte((byte)0);
		}
	}
}
