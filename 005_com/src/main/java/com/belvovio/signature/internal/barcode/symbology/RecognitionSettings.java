/*
 * Holds fixed defaults for the thresholds, block and step sizes, scale, width and height bounds,
 * padding, retries and iterations. Each default is returned by a non-final getter. The two source
 * fields start null.
 */
package com.belvovio.signature.internal.barcode.symbology;

abstract class RecognitionSettings extends ChainSegmentOps
{
	public float getThresholdLow()
	{
		return 0.7f;
	}

	public float getThresholdHigh()
	{
		return 0.7f;
	}

	public boolean isAdaptive()
	{
		return true;
	}

	public int getBlockSize()
	{
		return 6;
	}

	public int getStepSize()
	{
		return 6;
	}

	public float getMinScale()
	{
		return 0.85f;
	}

	public boolean isInverted()
	{
		return false;
	}

	public int getMinWidth()
	{
		return 4;
	}

	public int getMaxWidth()
	{
		return 6;
	}

	public int getMaxHeight()
	{
		return 8;
	}

	public int getMinHeight()
	{
		return 2;
	}

	public int getPadding()
	{
		return 2;
	}

	public int getRetries()
	{
		return 1;
	}

	public boolean isEnabled()
	{
		return true;
	}

	public int getMaxIterations()
	{
		return 10;
	}

	public SampleClusterer currentSource = null;
	public SampleClusterer sourceImage = null;
}
