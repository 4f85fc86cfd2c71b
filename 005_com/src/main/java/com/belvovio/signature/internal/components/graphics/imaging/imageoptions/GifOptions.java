package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.xmp.XmpMetadata;

/**
 * Class that contains GIF encoder settings.
 * 
 */
public class GifOptions extends ImageOptionsBase
{
	/**
	 * None of these fields has a setter here, so the getters always return their defaults: trailer
	 * and palette correction true, everything else false or 0.
	 */
	private boolean trailer = true;
	private byte backgroundColorIndex;

	/**
	 * This value defines the byte value of the applied pixel aspect ratio.
	 * Default value is 0
	 */
	private byte pixelAspectRatio;
	private boolean paletteSorted;
	private boolean interlaced;
	private boolean doPaletteCorrection = true;
	/**
	 * Number of bits per primary color available to the original image, minus 1.
	 */
	private byte colorResolution;
	/**
	 * This value defines max difference, when correcting palette.
	 * Default value is 0
	 */
	private int maxDiff;

	/**
	 * XMP data is kept in the inherited xmpMetadata field and returned exactly as it was stored.
	 */
	@Override
	public XmpMetadata getXmpData() { return this.xmpMetadata;}
	@Override
	public void setXmpData(XmpMetadata value) {this.xmpMetadata = value;}

	/**
	 * defines if colour correction is done
	 */
	public boolean getDoPaletteCorrection()
	{
		return doPaletteCorrection;
	}

	/**
	 * Number of bits per primary color available to the original image, minus 1. 
	 * */
	public byte getColorResolution()
	{
		return colorResolution;
	}

	/**
	 * Indicates whether the global color table is sorted
	 */
	public boolean isPaletteSorted()
	{
		return paletteSorted;
	}
	/**
	 * Factor used to compute an approximation of the aspect ratio of the pixel in the original image.  
	 * */
	public byte getPixelAspectRatio()
	{
		return pixelAspectRatio;
	}
	/**
	 * Background color index
	 */
	public byte getBackgroundColorIndex()
	{
		return backgroundColorIndex;
	}
	/**
	 * Defines the end of the Gif
	 */
	public boolean hasTrailer()
	{
		return trailer;
	}

	/**
	 * Gets a value indicating whether the image is interlaced.
	 */
	public boolean getInterlaced()
	{
		return this.interlaced;
	}
	/**
	 * This value defines max difference, when correcting palette.
	 * Default value is 0
	 * */
	public int getMaxDiff()
	{
		return this.maxDiff;
	}
}
