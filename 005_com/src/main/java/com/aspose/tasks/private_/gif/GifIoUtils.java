/*
 * Reads and writes the raw pieces of a GIF stream: color tables as RGB triples, fixed-length byte
 * runs, and data split into length-prefixed sub-blocks ended by a zero byte. Reads throw
 * ClosedError when the stream yields fewer bytes than needed.
 */
package com.aspose.tasks.private_.gif;

import com.aspose.tasks.private_.streamerrors.ClosedError;
import com.aspose.tasks.private_.codec.ColorTable;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.NotSupportedException;
import com.aspose.tasks.private_.imaging2.ColorUtils;
import com.aspose.tasks.private_.imaging2.IndexedPalette;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.palette.ArrayUtils;

public class GifIoUtils 
{

	public static ColorTable readPalette(
			SubStream stream, int palSize)
	{
		if (stream == null) throw new ArgumentNullException2("stream");
		// palSize must be positive; 256 entries read 768 bytes.
		if (palSize <= 0) throw new NotSupportedException("palSize");
		int bytesCount = 3 * palSize;

		int[] pixels = ArrayUtils.createIntArray(palSize);
		byte[] buffer = new byte[bytesCount];
		if (bytesCount != stream.read(buffer))
		{
			throw new ClosedError("Cannot load palette. Not enough bytes to read from the stream.");
		}

		for (int i = 0; i < palSize; i++)
		{
			// Each triple is red, green, blue, combined into one ARGB int by ColorUtils.
			pixels[i] = ColorUtils.toArgb(
					ColorUtils.toColor((buffer[3 * i] & 0xFF), (buffer[3 * i + 1] & 0xFF), (buffer[3 * i + 2] & 0xFF)));
		}

		return new IndexedPalette(pixels);
	}

	public static void writePalette(
			SubStream stream, ColorTable palette)
	{
		if (stream == null) throw new ArgumentNullException2("stream");
		if (palette == null) throw new ArgumentNullException2("palette");
		int[] pixels = palette.table();

		int bytesCount = pixels.length * 3;
		byte[] buffer = new byte[bytesCount];
		byte temp1;
		byte temp2;
		byte temp3;
		int counter = 0;
		for (int i = 0; i < pixels.length; i++)
		{
			// Only bits 16-23, 8-15 and 0-7 are written, so each entry's alpha byte is dropped.
			temp1 = (byte) ((pixels[i] >> 16) & 0xFF);
			temp2 = (byte) ((pixels[i] >> 8) & 0xFF);
			temp3 = (byte) (pixels[i] & 0xFF);
			buffer[counter++] = temp1;
			buffer[counter++] = temp2;
			buffer[counter++] = temp3;
		}
		stream.write(buffer);
	}

	public static byte[] readBytes(
			SubStream streamContainer, int bytesCount)
	{
		if (streamContainer == null) throw new ArgumentNullException2("streamContainer");
		byte[] buffer = new byte[bytesCount];
		if (streamContainer.read(buffer) != bytesCount)
		{
			throw new ClosedError(
					"Cannot load data. There is not enough bytes to read from stream.");
		}
		return buffer;
	}

	// Write byte array and add "empty" sub-block.
	public static void writeSubBlocks(byte[] data, Stream output)
	{
		// Chunks are at most 255 bytes so each length fits in one byte: 600 bytes go out as 255,
		// 255 and 90, each after its length byte, then the terminator; null data writes only the
		// terminator.
		if (data != null)
		{
			for (int dataProcessedCount = 0; dataProcessedCount < SystemArray
					.wrap(data).getLength();)
			{
				int size = MathHelper.minInt(255, SystemArray.wrap(data)
						.getLength()
						- dataProcessedCount);
				output.writeByte((byte) size);
				output.write(data, dataProcessedCount, size);
				dataProcessedCount += size;
			}
		}
		output.writeByte((byte) 0); // end of block
	}

	public static byte[] readSubBlocks(SubStream stream)
	{
		// Reads from the SubStream's base stream at that stream's own current position.
		return readSubBlockData(stream.getBaseStream());
	}

	public static byte[] readSubBlockData(Stream stream)
	{
		// Works in two passes: the first skips each block to sum the payload sizes, then the
		// stream seeks back here to copy them into one array.
		long initialPosition = stream.getPosition();
		int byteCount = stream.readByte();

		// read from stream while the data block size is not zero
		int totalByteCount = 0;
		while (byteCount != 0)
		{
			totalByteCount += byteCount;
			stream.seek(byteCount, 1);
			byteCount = stream.readByte();

			// If the stream ends before a zero length byte, a single zero byte is returned in
			// place of the data.
			if (byteCount == -1)
			{
				return new byte[] { 0 };
			}
		}

		// cache all the read data
		byte[] data = new byte[totalByteCount];
		stream.seek(initialPosition, 0);

		int position = 0;
		while (position < data.length)
		{
			byteCount = stream.readByte();
			// For sizes 3, 2 and 0 the total is 5, and the two payloads land at offsets 0 and 3.
			if (stream.read(data, position, byteCount) != byteCount)
			{
				throw new ClosedError(
						"Cannot load application data. There is not enough bytes to read from stream.");
			}
			position += byteCount;
		}
		// Consumes the zero terminator so the stream is left just past the sub-blocks.
		stream.readByte();
		return data;
	}
}
