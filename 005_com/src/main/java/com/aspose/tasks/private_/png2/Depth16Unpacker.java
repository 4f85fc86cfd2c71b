/*
 * Reduces big-endian 16-bit samples to 8 bits each by rounded scaling; width, height and
 * rawSamples play no part.
 */
package com.aspose.tasks.private_.png2;

import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.io.MemoryStream;

class Depth16Unpacker extends PixelUnpacker
{
	public Depth16Unpacker(int width, int height)
	{
		super(width, height, false);
	}

	@Override
	public byte[] unpack(byte[] data)
	{
		MemoryStream memoryStream = new MemoryStream();

		try
		{
			for (int x = 0; x < data.length; x += 2)
			{
				// Example: bytes 0x80 0x00 give 32768 * 255 / 65535 + 0.5 = 128.0, so 128. An
				// odd-length array fails on its last pair.
				memoryStream.writeByte((byte) MathHelper.floor((((data[x] & 0xff) << 8) + (data[x + 1] & 0xff)) * 255 / 65535.0 + 0.5));
			}

			return memoryStream.toByteArray();
		}
		finally
		{
			if (memoryStream != null)
			{
				memoryStream.dispose();
			}
		}
	}
}
