/*
 * Expands 4-bit samples, high nibble first, into one byte each, either raw (0–15) or scaled by
 * 255/15; every row begins on a fresh input byte.
 */
package com.aspose.tasks.private_.png2;

import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.io.MemoryStream;

class Depth4Unpacker extends PixelUnpacker
{
	public Depth4Unpacker(int width, int height, boolean rawSamples)
	{
		super(width, height, rawSamples);
	}

	@Override
	public byte[] unpack(byte[] data)
	{
		int i = 0;
		MemoryStream memoryStream = new MemoryStream();

		try
		{
			for (int y = 0; y < this.height; y++)
			{
				int bitsLeft = 0;
				int bitBuffer = 0;

				for (int x = 0; x < this.width; x++)
				{
					if (bitsLeft <= 0)
					{
						bitBuffer = data[i++] & 0xff;
						// Starting at 5, a shift of 4 takes the high nibble and a shift of 0 the
						// low one; bitsLeft then drops to -3 and the next byte is read.
						bitsLeft = 8 - 3;
					}

					int value = bitBuffer >> bitsLeft - 1 & 15;
					bitsLeft -= 4;

					if (this.rawSamples)
					{
						memoryStream.writeByte((byte) value);
					}
					else
					{
						memoryStream.writeByte((byte) MathHelper.floor(value * 255 / 15.0 + 0.5));
					}
				}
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
