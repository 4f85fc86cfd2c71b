/*
 * Keeps a record body as opaque bytes: readBody copies the header's declared length from the
 * reader, writeBody emits the bytes unchanged and getBodySize reports their count.
 */
package com.belvovio.signature.internal.binary.records;

import java.io.ByteArrayOutputStream;

import com.belvovio.signature.internal.chart.layout.DocumentOperationException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class BinaryRecord extends RecordBase
{
	protected byte[] data;

	BinaryRecord()
	{
	}

	BinaryRecord(int type)
	{
		getHeader().setRecordType(type);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		data = readData(reader, getHeader().getRecordLength());
	}

	private static byte[] readData(BinaryReader reader, int length)
	{
		if (length < 0)
		{
			throw new DocumentOperationException("Wrong record length.");
		}
		// Reads in chunks of at most 8192 bytes, e.g. a length of 20000 requests 8192, 8192, then
		// 3616; a short chunk stops the loop, so the result may be shorter than the declared
		// length.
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
		// Data is null until readBody runs, so a record built by either constructor writes an
		// empty body.
		if (data != null)
		{
			writer.writeBytes(data);
		}
	}

	@Override
	public int getBodySize()
	{
		return data == null ? 0 : data.length;
	}
}
