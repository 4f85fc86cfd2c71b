/*
 * Expands 1-bit samples, most significant bit first, into one byte each: 0 or 1 when rawSamples is
 * set, otherwise 0 or 255.
 */
package com.aspose.tasks.private_.png2;

import com.aspose.tasks.private_.io.MemoryStream;

class Depth1Unpacker extends PixelUnpacker
{
	public Depth1Unpacker(int width, int height, boolean rawSamples)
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
				// Reset for every row, so each row starts on a fresh input byte and any unused low
				// bits at the end of a row are skipped.
				int bitsLeft = 0;
				int bitBuffer = 0;

				for (int x = 0; x < this.width; x++)
				{
					if (bitsLeft == 0)
					{
						bitBuffer = data[i++] & 0xff;
						bitsLeft = 8;
					}

					// With byte 0xA0 the first three samples are 1, 0 and 1.
					int value = bitBuffer >> bitsLeft - 1 & 1;
					bitsLeft--;

					if (this.rawSamples)
					{
						memoryStream.writeByte((byte) value);
					}
					else
					{
						memoryStream.writeByte((byte) (value * 255));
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
