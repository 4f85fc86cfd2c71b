/*
 * Thin wrapper over BufferWriter backed by a CountingBuffer, narrowing int arguments to bytes
 * before handing them to the base writer.
 */
package com.aspose.email;

class ByteIndexedCharBuffer extends BufferWriter
{
	public ByteIndexedCharBuffer(char[] chars, int start)
	{
		this(new CountingBuffer(), chars, start);
	}

	public ByteIndexedCharBuffer(CountingBuffer store, char[] chars, int start)
	{
		super(store, chars, start);
	}

	@Override
	public final void emitOffset(long value, int index, int count)
	{
		super.emitRaw(1073741824L, 0L, value, this.offset, index, count);
	}

	/**
	 * The cast keeps only the low 8 bits, so 300 becomes 44.
	 */
	public final int grow(int value)
	{
		return super.setByte((byte) value);
	}

	public final int indexOfByteFrom(int value, int from)
	{
		return super.setByteAndLimit((byte) value, from);
	}

	public final CountingBuffer getStore()
	{
		return (CountingBuffer) super.getBuffer();
	}
}
