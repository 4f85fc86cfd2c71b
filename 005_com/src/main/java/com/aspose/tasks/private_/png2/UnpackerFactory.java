/*
 * Picks the PixelUnpacker subclass for a sample bit depth, passing the image width, height and raw
 * flag through.
 */
package com.aspose.tasks.private_.png2;

// Creates the unpacker for a sample bit depth; null when none is needed.
class UnpackerFactory
{
	public static PixelUnpacker create(int bitsPerPixel, int width, int height, boolean rawSamples)
	{
		PixelUnpacker unpacker = null;

		// Depth 8 and any unlisted value fall through to null; depth 16 ignores rawSamples.
		switch (bitsPerPixel)
		{
			case 2:
				unpacker = new Depth2Unpacker(width, height, rawSamples);
				break;
			case 4:
				unpacker = new Depth4Unpacker(width, height, rawSamples);
				break;
			case 16:
				unpacker = new Depth16Unpacker(width, height);
				break;
			case 1:
				unpacker = new Depth1Unpacker(width, height, rawSamples);
				break;
		}

		return unpacker;
	}
}
