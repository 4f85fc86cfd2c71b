/*
 * Default tuning for a recognition strategy: 0.7 for the edge, corner and center tolerances, scale
 * 4, 6 iterations, zero offset, and non-strict mode. RecognitionStrategy reads these values and
 * the image and bin fields below.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.collections.CharCodeMap;

abstract class RecognitionParams extends ChainSegmentOps
{
	public float getEdgeTolerance()
	{
		return 0.7f;
	}

	public float getCornerTolerance()
	{
		return 0.7f;
	}

	public float getCenterTolerance()
	{
		return 0.7f;
	}

	public float getMaxScale()
	{
		return 4.0f;
	}

	public int getIterations()
	{
		return 6;
	}

	public float getOffset()
	{
		return 0.0f;
	}

	public boolean isStrict()
	{
		return false;
	}

	public SampleClusterer sourceImage = null;
	public CharCodeMap<Integer, Integer> horizontalBins;
	public CharCodeMap<Integer, Integer> verticalBins;
}
