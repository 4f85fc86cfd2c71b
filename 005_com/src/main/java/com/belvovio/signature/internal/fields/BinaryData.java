/*
 * Holds raw bytes, either given directly or read as a signed 32-bit length followed by that many
 * bytes, which the constructor stores with setData.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

import java.io.ByteArrayOutputStream;

final class BinaryData extends EmbeddedDataBlock
{
	
	
	BinaryData(byte[] data)
	{
		super(data);
	}
	
	
	BinaryData(BinaryReader reader) throws Exception
	{
		int dataLen = reader.readInt32();
		if (dataLen < 0)
			throw new IllegalStateException("Invalid binary data length.");
		setData(readData(reader, dataLen));
	}
	
	
	// Reads the data in chunks so that the buffer only grows as far as the stream actually provides bytes.
	private static byte[] readData(BinaryReader reader, int length) throws Exception
	{
		final int chunkSize = 8192;
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunkSize));
		int remaining = length;
		while (remaining > 0)
		{
			byte[] chunk = reader.readBytes(Math.min(remaining, chunkSize));
			// A short stream stops the loop, so fewer bytes than declared may come back without an
			// error; 20000 bytes are requested as 8192, 8192 and 3616.
			if (chunk == null || chunk.length == 0)
				break;
			
			out.write(chunk, 0, chunk.length);
			remaining -= chunk.length;
		}
		return out.toByteArray();
	}
	
	
}
