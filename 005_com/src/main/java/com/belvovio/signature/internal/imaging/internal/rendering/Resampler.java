/*
 * Moves pixel data between interleaved bitmaps and separate component planes at each component's
 * sampling rate. extractComponents splits an interleaved rectangle into one plane per component,
 * pads it by edge replication to the size from SampleMath.roundUp and the maximum factors, and
 * reduces depth for samples under 8 bits. It then box-averages each plane down with
 * downsampleComponent. resampleComponents goes the other way and expands subsampled planes back to
 * full size by repeating samples. Both rely on ComponentInfo.computeScales having filled the
 * maxima and scales.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.core.api.imaging.internal.arithmetic.SampleMath;

public class Resampler
{
	public static byte[][] extractComponents(byte[] data, int bitmapIndex, ComponentInfo params, Rectangle2 rect)
	{
		int componentCount = params.getComponentCount();
		int width = rect.getWidth();
		int height = rect.getHeight();
		int cmpWidth = SampleMath.roundUp(width, (params.getMaxHorizontal() & 0xff));
		int cmpHeight = SampleMath.roundUp(height, (params.getMaxVertical() & 0xff));

		byte[] rawComponent = new byte[cmpWidth * cmpHeight];
		byte[][] result = new byte[componentCount][];

		// The source bitmap is interleaved and row-major across the full image width, starting at
		// bitmapIndex. Example: 3 components, image width 100, rectangle width 40 at (10,5) gives
		// rawIndex = bitmapIndex + (5*100+10)*3, and rowSkip = 60*3 = 180 bytes to reach the next
		// row.
		int rawIndex = bitmapIndex + (rect.getTop() * params.getWidth() + rect.getLeft()) * componentCount;
		int rowSkip = (params.getWidth() - width) * componentCount;

		for (int component = 0; component < componentCount; component++)
		{
			int index = rawIndex + component;
			int pos = 0;

			for (int row = 0; row < height; row++)
			{
				for (int col = 0; col < width; col++)
				{
					rawComponent[pos++] = data[index];
					index += componentCount;
				}

				// The last real sample of the row is repeated into the padding columns, so
				// averaging near the right edge uses edge values instead of zeros.
				byte normalizeValue = rawComponent[pos - 1];

				for (int col = width; col < cmpWidth; col++)
				{
					rawComponent[pos++] = normalizeValue;
				}

				index += rowSkip;
			}

			// The last real row is copied into every padding row below it, which pads the bottom
			// edge the same way.
			int rowIndex = (height - 1) * cmpWidth;
			int offset = rowIndex + cmpWidth;

			for (int row = height; row < cmpHeight; row++)
			{
				System.arraycopy(rawComponent, rowIndex, rawComponent, offset, cmpWidth);
				offset += cmpWidth;
			}

			// Samples under 8 bits are reduced in place. Mode 0 keeps the high bits and mode 1 the
			// low bits. Example at depth 4: 0xF3 becomes 0x0F by shifting and 0x03 by masking.
			if (params.getDepth() < 8)
			{
				switch (params.getRestartInterval())
				{
					case 0:
						int shift = 8 - params.getDepth();
						for (int i = 0; i < rawComponent.length; i++)
						{
							rawComponent[i] = (byte) ((rawComponent[i] & 0xff) >> shift);
						}
						break;
					case 1:
						int andBits = (1 << params.getDepth()) - 1;
						for (int i = 0; i < rawComponent.length; i++)
						{
							rawComponent[i] = (byte) ((rawComponent[i] & 0xff) & andBits);
						}
						break;
					default:
						throw new com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentException2();
				}
			}

			// rawComponent is a scratch buffer reused for every component. This is safe because
			// downsampleComponent always returns a new array.
			result[component] = downsampleComponent(rawComponent, cmpWidth, cmpHeight, component, params);
		}

		return result;
	}

	public static byte[][] resampleComponents(byte[][] components, ComponentInfo params, Rectangle2 rect)
	{
		int componentCount = params.getComponentCount();
		byte[][] result = new byte[componentCount][];

		int height = rect.getHeight();
		int width = rect.getWidth();
		int maxH = params.getMaxHorizontal() & 0xff;
		byte[] horizontalSamples = params.getHorizontalSamples();
		int maxV = params.getMaxVertical() & 0xff;
		byte[] verticalSamples = params.getVerticalSamples();

		for (int component = 0; component < componentCount; component++)
		{
			byte[] out = new byte[width * height];

			// Nearest-neighbour upsampling: each output pixel takes the source sample at (x /
			// xStep, y / yStep). Example: width 17 with factor 1 of max 2 gives xStep 2 and
			// rowStride 9, so x = 16 reads sample 8 of its source row.
			int xStep = maxH / (horizontalSamples[component] & 0xff);
			int yStep = maxV / (verticalSamples[component] & 0xff);
			int rowStride = SampleMath.divideRoundUp(width * (horizontalSamples[component] & 0xff), maxH);

			byte[] source = components[component];

			for (int y = 0; y < height; y++)
			{
				int rowStart = y * width;
				int srcRow = (y / yStep) * rowStride;

				for (int x = 0; x < width; x++)
				{
					out[rowStart + x] = source[srcRow + x / xStep];
				}
			}
			result[component] = out;
		}

		return result;
	}

	private static byte[] downsampleComponent(byte[] data, int componentWidth, int componentHeight, int component, ComponentInfo params)
	{
		byte[] result;
		int horizontalSamples = params.getHorizontalSamples()[component] & 0xff;
		int maxH = params.getMaxHorizontal() & 0xff;
		int verticalSamples = params.getVerticalSamples()[component] & 0xff;
		int maxV = params.getMaxVertical() & 0xff;

		// A component at full sampling is copied unchanged.
		if (horizontalSamples == maxH && verticalSamples == maxV)
		{
			result = new byte[data.length];
			System.arraycopy(data, 0, result, 0, data.length);
		}
		else
		{
			// Otherwise each output sample is the truncated mean of an xFactor by yFactor block.
			// The row and column counts come from the scales set by computeScales. Example: a 2x2
			// block of 10, 11, 12, 13 sums to 46, and 46 / 4 gives 11.
			result = new byte[componentWidth * horizontalSamples / maxH * (componentHeight * verticalSamples / maxV)];

			int xFactor = maxH / horizontalSamples;
			int yFactor = maxV / verticalSamples;
			int area = xFactor * yFactor;
			int index = 0;
			int rowsCount = params.getVerticalScales()[component];
			int colsCount = params.getHorizontalScales()[component];

			for (int r = 0; r < rowsCount; r++)
			{
				int rowIndex = r * yFactor * componentWidth;
				for (int c = 0; c < colsCount; c++)
				{
					int pos = rowIndex + c * xFactor;
					int sum = 0;

					// The outer loop walks yFactor rows and the inner loop adds xFactor samples
					// from each row.
					for (int xCell = 0; xCell < yFactor; xCell++)
					{
						for (int yCell = 0; yCell < xFactor; yCell++)
						{
							sum += (data[pos + yCell] & 0xff);
						}
						pos += componentWidth;
					}

					int average = sum / area;
					result[index++] = (byte) average;
				}
			}
		}

		return result;
	}
}
