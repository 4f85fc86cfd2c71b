/*
 * Read-only JPEG XR encoding parameters (bit-rate scale and maximum, quantizer bounds, tile
 * count), with only the band count settable.
 */
package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

public class JpegXrParams
{
	private int bppScale;
	private double bppMax;
	private int maxQ;
	private int minQ;
	private int bands;
	private int tileCount;

	public int getBppScale()
	{
		return bppScale;
	}

	public double getBppMax()
	{
		return bppMax;
	}

	public int getMaxQ()
	{
		return maxQ;
	}

	public int getMinQ()
	{
		return minQ;
	}

	/**
	 * The product is truncated by the int cast, so a scale of 3 and a maximum of 0.5 give 1, not
	 * 1.5.
	 */
	public int getDiscretizedBppMax()
	{
		return (int) (getBppScale() * getBppMax());
	}

	public int getBands()
	{
		return bands;
	}

	public void setBands(int value)
	{
		bands = value;
	}

	public int getTileCount()
	{
		return tileCount;
	}

}
