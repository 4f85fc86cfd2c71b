package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.Resolution;

/**
 * Class that contains Bitmap encoder settings.
 * 
 */
public class BmpOptions extends ImageOptionsBase
{
	/**
	 * No setter exists in this class, so getCompression always returns 0.
	 */
	private long compression = 0;

	/**
	 * Initializes a new instance of the {@link BmpOptions}.
	 */
	public BmpOptions()
	{
		// Every new instance starts with encoder settings of 96 by 96, and the deprecated
		// resolution getters read their values back from these settings.
		this.setEncoderSettings(new Resolution(96.0, 96.0));
	}

	/**
	 * Gets the bits per pixel of generated image. Default value is 32.
	 * 
	 */
	private int privateBitsPerPixel = 32; 
	public int getBitsPerPixel()
	{
		return privateBitsPerPixel;
	}

	public void setBitsPerPixel(int value)
	{
		privateBitsPerPixel = value;
	}

	/**
	 * Gets the compression.
	 * 
	 */
	public long getCompression()
	{
		return compression;
	}

	/**
	 * Gets the horizontal resolution of generated image
	 * using {@link ImageOptionsBase#getEncoderSettings()}
	 * 
	 */
	@Deprecated
	public double getHorizontalResolution()
	{
		return this.getEncoderSettings().getHorizontalResolution();
	}
	/**
	 * Gets the vertical resolution of generated image
	 * using {@link ImageOptionsBase#getEncoderSettings()}
	 * 
	 */
	@Deprecated
	public double getVerticalResolution()
	{
		return this.getEncoderSettings().getVerticalResolution();
	}
}
