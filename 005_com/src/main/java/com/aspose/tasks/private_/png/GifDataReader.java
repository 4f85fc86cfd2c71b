/*
 * Reads and writes big-endian integers on a stream wrapped as a SubStream. readShort and readInt
 * fill a small buffer and combine its bytes with the first one most significant, and throw
 * WriteError when fewer bytes arrive. writeInt splits the low 32 bits of a long into four bytes in
 * the same order and writes them.
 */
package com.aspose.tasks.private_.png;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.streamerrors.WriteError;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.io.Stream;

public class GifDataReader extends SubStream {
	public GifDataReader(Stream stream) {
		super(stream);
	}

	public int readShort() {
		byte[] buffer = new byte[2];
		// A partial read is an error, so callers never get a value built from missing bytes.
		if (read(buffer, 0, buffer.length) < buffer.length) {
			throw new WriteError("Could not read data.");
		}
		// Example: bytes 0x01, 0x02 give (1 << 8) + 2 = 258.
		return ArrayConverter
				.toUInt16((ArrayConverter.toInt32(buffer[0], 6) << 8) + ArrayConverter.toInt32(buffer[1], 6), 9);
	}

	public int readInt() {
		byte[] buffer = new byte[4];
		if (read(buffer, 0, buffer.length) < buffer.length) {
			throw new WriteError("Could not read data.");
		}
		return (ArrayConverter.toInt32(buffer[0], 6) << 24) + (ArrayConverter.toInt32(buffer[1], 6) << 16)
				+ (ArrayConverter.toInt32(buffer[2], 6) << 8) + ArrayConverter.toInt32(buffer[3], 6);
	}

	public void writeInt(long value) {
		byte[] buffer = new byte[4];
		// Each shift and mask picks one byte, so 0x01020304 is written as 01 02 03 04.
		buffer[0] = ArrayConverter
				.toByte(ArrayConverter.toUInt32(ArrayConverter.toUInt32(ArrayConverter.toUInt32(value, 10) >> 24, 10) & 0xFFL, 10), 10);
		buffer[1] = ArrayConverter
				.toByte(ArrayConverter.toUInt32(ArrayConverter.toUInt32(ArrayConverter.toUInt32(value, 10) >> 16, 10) & 0xFFL, 10), 10);
		buffer[2] = ArrayConverter
				.toByte(ArrayConverter.toUInt32(ArrayConverter.toUInt32(ArrayConverter.toUInt32(value, 10) >> 8, 10) & 0xFFL, 10), 10);
		buffer[3] = ArrayConverter
				.toByte(ArrayConverter.toUInt32(ArrayConverter.toUInt32(value, 10) & 0xFFL, 10), 10);
		write(buffer, 0, buffer.length);
	}
}
