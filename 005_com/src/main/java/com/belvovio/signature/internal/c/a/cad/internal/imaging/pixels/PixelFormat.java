/*
 * Describes a pixel layout by its per-channel bit widths, total bits per pixel and a numeric mode,
 * with a static factory for each layout. The constructor builds a text description from the layout
 * name followed by the channel widths joined by commas. Equality, hashing and toString all use
 * only that text. Two formats therefore match when their names and channel widths match, however
 * they were created.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.runtime.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

public class PixelFormat
{
	private final int mode;
	private final int[] componentBits;
	private final int bitsPerPixel;
	/**
	 * This field is not final because the constructor builds it step by step; nothing changes it
	 * after construction.
	 */
	private String description;

	private PixelFormat(int[] componentBits, int bitsPerPixel, int mode, String desription)
	{
		this.mode = mode;
		this.componentBits = componentBits;
		this.bitsPerPixel = bitsPerPixel;
		this.description = StringUtil.concat(this.description, StringUtil.concat(new String[] { desription, ", used channels: " }));
		
		// For rgb24Bpp this appends the widths after the name, so the text ends in "Rgb24Bpp, used
		// channels: 8,8,8".
		for (int i = 0; i < this.componentBits.length; i++)
		{
			description = StringUtil.concat(description, MathUtil.toString(Integer.valueOf(this.componentBits[i])));
			if (i < this.componentBits.length - 1)
			{
				description = StringUtil.concat(description, MathUtil.toString(Character.valueOf(',')));
			}
		}
	}

	public static PixelFormat rgb32Bpp()
	{
		// In every factory bitsPerPixel equals the sum of the channel widths, here 4 × 8 = 32.
		return new PixelFormat(new int[] { 8, 8, 8, 8}, 32, 1, "Rgb32Bpp");
	}

	public static PixelFormat cmyk()
	{
		return new PixelFormat(new int[] { 8, 8, 8, 8}, 32, 4, "CMYK");
	}

	public static PixelFormat rgb24Bpp()
	{
		return new PixelFormat(new int[] { 8, 8, 8}, 24, 1, "Rgb24Bpp");
	}

	public static PixelFormat rgbIndexed8Bpp()
	{
		return new PixelFormat(new int[] { 8}, 8, 1, "RgbIndexed8Bpp");
	}

	public static PixelFormat rgbIndexed1Bpp()
	{
		return new PixelFormat(new int[] { 1}, 1, 1, "RgbIndexed1Bpp");
	}

	public int getMode()
	{
		return mode;
	}

	public int getBitsPerPixel()
	{
		return bitsPerPixel;
	}

	public int getChannelCount()
	{
		return this.componentBits.length;
	}

	public static PixelFormat ycbcr()
	{
		return new PixelFormat(new int[] { 8, 8, 8}, 24, 3, "YCbCr");
	}

	public static PixelFormat grayscale()
	{
		return new PixelFormat(new int[] { 8}, 8, 0, "Grayscale");
	}

	public static PixelFormat ycck()
	{
		return new PixelFormat(new int[] { 8, 8, 8, 8}, 32, 5, "YCCK");
	}

	public static PixelFormat rgba32Bpp()
	{
		return new PixelFormat(new int[] { 8, 8, 8, 8}, 32, 2, "RGBA32Bpp");
	}

	/**
	 * This format has the same channel widths and bit count as rgb24Bpp but a different name and
	 * mode, so the two are not equal.
	 */
	public static PixelFormat rgb24BppAlt()
	{
		return new PixelFormat(new int[] { 8, 8, 8}, 24, 2, "RGB24Bpp");
	}

	public static PixelFormat grayscaleAlpha16Bpp()
	{
		return new PixelFormat(new int[] { 8, 8}, 16, 0, "GrayscaleAlpha16Bpp");
	}
	
	@Override
	public boolean equals(Object obj)
	{
		boolean result = false;

		if (MathUtil.is(obj, PixelFormat.class))
		{
			result = StringUtil.equals(((PixelFormat)obj).description, this.description);
		}

		return result;
	}
	
	@Override
	public int hashCode()
	{
		return this.description.hashCode();
	}

	@Override
	public String toString()
	{
		return this.description;
	}
}
