/*
 * Subclasses read width samples per row for height rows; rawSamples keeps values unscaled, as for
 * palette indices.
 */
package com.aspose.tasks.private_.png2;

// Base for unpacking packed samples into one byte per sample.
abstract class PixelUnpacker
{
	protected final int height;
	protected final boolean rawSamples;
	protected final int width;

	protected PixelUnpacker(int width, int height, boolean rawSamples)
	{
		this.width = width;
		this.height = height;
		this.rawSamples = rawSamples;
	}

	public abstract byte[] unpack(byte[] data);
}
