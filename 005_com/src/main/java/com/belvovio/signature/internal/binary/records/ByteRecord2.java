/*
 * Base for tagged value records of header type 61762: the body is one type byte followed by
 * payload bytes, read and written in that order, and subclasses decode the payload lazily through
 * readPayload.
 */
package com.belvovio.signature.internal.binary.records;

import java.io.ByteArrayOutputStream;

import com.belvovio.signature.internal.chart.layout.DocumentOperationException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public abstract class ByteRecord2 extends RecordBase
{
	private byte type;
	private byte[] data;

	ByteRecord2()
	{
		getHeader().setRecordType(61762);
		getHeader().setVersion((byte) 0);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		type = reader.readByte();
		// The type byte counts toward the record length, so the payload gets one byte less; a
		// zero-length record gives -1 and throws.
		data = readData(reader, getHeader().getRecordLength() - 1);
	}

	private static byte[] readData(BinaryReader reader, int length)
	{
		if (length < 0)
		{
			throw new DocumentOperationException("Wrong record length.");
		}
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(length, 8192));
		int remaining = length;
		while (remaining > 0)
		{
			int requested = Math.min(remaining, 8192);
			byte[] chunk = reader.readBytes(requested);
			buffer.write(chunk, 0, chunk.length);
			remaining -= chunk.length;
			if (chunk.length < requested)
			{
				break;
			}
		}
		return buffer.toByteArray();
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeByte(type);
		writer.writeBytes(data);
	}

	@Override
	public int getBodySize()
	{
		// Counts the type byte; data must be set before the record is sized or written.
		return 1 + data.length;
	}

	public final int getType()
	{
		// Masks to return the byte unsigned, e.g. a stored 0xFF gives 255.
		return type & 0xFF;
	}

	protected final void setType(int value)
	{
		type = (byte) value;
	}

	public final byte[] getData()
	{
		return data;
	}

	protected final void setData(byte[] value)
	{
		data = value;
	}

	protected abstract void readPayload();
}
