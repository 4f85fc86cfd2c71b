/*
 * Holds the layout of one image being encoded: its size, sample depth, component count, scan
 * settings and each component's sampling factors. The writers and Resampler in this package read
 * it, and every per-component array is indexed by component number. computeScales must run after
 * the component count, width, height and both sample arrays are set. It fills the maximum factors
 * and the per-component scaled sizes that Resampler and the writers rely on.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JpegArithmeticParams;
import com.belvovio.signature.internal.core.api.imaging.internal.arithmetic.SampleMath;

public class ComponentInfo
{
	private int width;
	private int height;
	private int depth;
	private int stride;
	private int componentCount;
	private int predictor;
	private int scanType;
	private JpegArithmeticParams colorModel;
	/**
	 * Nothing in this class changes it from 0. Resampler.extractComponents reads 0 as "shift
	 * samples down to the depth" and 1 as "mask to the low bits" when the depth is below 8.
	 */
	private int restartInterval = 0;
	/**
	 * Per-component sampling factors, read as unsigned bytes (& 0xff). They need at least
	 * getComponentCount() entries.
	 */
	private byte[] horizontalSamples;
	private byte[] verticalSamples;
	/**
	 * Per-component sample counts after scaling, filled by computeScales.
	 * Resampler.downsampleComponent uses them as its row and column counts.
	 */
	private int[] horizontalScales;
	private int[] verticalScales;
	private byte maxHorizontal;
	public byte maxVertical;

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int value)
	{
		width = value;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int value)
	{
		height = value;
	}

	public int getDepth()
	{
		return depth;
	}

	public void setDepth(int value)
	{
		depth = value;
	}

	public int getStride()
	{
		return stride;
	}

	public void setStride(int value)
	{
		stride = value;
	}

	public int getComponentCount()
	{
		return componentCount;
	}

	public void setComponentCount(int value)
	{
		componentCount = value;
	}

	public int getPredictor()
	{
		return predictor;
	}

	public void setPredictor(int value)
	{
		predictor = value;
	}

	public int getScanType()
	{
		return scanType;
	}

	public void setScanType(int value)
	{
		scanType = value;
	}

	public JpegArithmeticParams getColorModel()
	{
		return colorModel;
	}

	public void setColorModel(JpegArithmeticParams value)
	{
		colorModel = value;
	}

	public int getRestartInterval()
	{
		return restartInterval;
	}

	public byte[] getHorizontalSamples()
	{
		return horizontalSamples;
	}

	public void setHorizontalSamples(byte[] value)
	{
		horizontalSamples = value;
	}

	public byte[] getVerticalSamples()
	{
		return verticalSamples;
	}

	public void setVerticalSamples(byte[] value)
	{
		verticalSamples = value;
	}

	public byte getMaxHorizontal()
	{
		return maxHorizontal;
	}

	public void setMaxHorizontal(byte value)
	{
		maxHorizontal = value;
	}

	public byte getMaxVertical()
	{
		return maxVertical;
	}

	public void setMaxVertical(byte value)
	{
		maxVertical = value;
	}

	public int[] getHorizontalScales()
	{
		return horizontalScales;
	}

	public void setHorizontalScales(int[] value)
	{
		horizontalScales = value;
	}

	public int[] getVerticalScales()
	{
		return verticalScales;
	}

	public void setVerticalScales(int[] value)
	{
		verticalScales = value;
	}

	/**
	 * Finds the largest horizontal and vertical factor over all components. Each component's size
	 * is its factor times the full width or height, divided by that maximum and rounded up by
	 * SampleMath.divideRoundUp. Example: horizontal factors {2,1,1} and width 17 give maxH 2 and
	 * horizontal scales {17, 9, 9}, since 17*1/2 = 8.5 rounds up to 9.
	 */
	public void computeScales()
	{
		int maxH = 0, maxV = 0;

		for (int i = 0; i < getComponentCount(); i++)
		{
			if ((getHorizontalSamples()[i] & 0xff) > maxH)
			{
				maxH = (getHorizontalSamples()[i] & 0xff);
			}

			if ((getVerticalSamples()[i] & 0xff) > maxV)
			{
				maxV = (getVerticalSamples()[i] & 0xff);
			}
		}

		// The maxima are kept as bytes, so readers must mask them with & 0xff to get factors above
		// 127 back.
		setMaxHorizontal((byte) maxH);
		setMaxVertical((byte) maxV);

		// Fresh arrays replace any earlier ones, so calling this again after changing the factors
		// recomputes everything.
		setHorizontalScales(new int[getComponentCount()]);
		setVerticalScales(new int[getComponentCount()]);

		for (int i = 0; i < getComponentCount(); i++)
		{
			getHorizontalScales()[i] =
					SampleMath.divideRoundUp((getHorizontalSamples()[i] & 0xff) * getWidth(), maxH);
			getVerticalScales()[i] =
					SampleMath.divideRoundUp((getVerticalSamples()[i] & 0xff) * getHeight(), maxV);
		}
	}
}
