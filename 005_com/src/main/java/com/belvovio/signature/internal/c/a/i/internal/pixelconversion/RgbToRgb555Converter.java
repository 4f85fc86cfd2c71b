/*
 * Converts three-byte YCbCr pixels to 16-bit RGB555, written low byte first. The constructor
 * builds a fixed-point table from the luma weights. convertRow sums the table entries for each
 * channel, clamps each result to 0-255 and scales it to five bits.
 */
package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.types.TypeHelper;

/**
 * Converts 24bpp YCbCr pixels to packed 16-bit RGB555.
 */
public class RgbToRgb555Converter extends YCbCrConverterBase {
	/**
	 * Luma weights from which the chroma factors are derived. Field initializers run before the
	 * constructor body, so initTables sees these values.
	 */
	protected double redWeight = 0.299;

	protected double greenWeight = 0.587;

	protected double blueWeight = 0.114;


	protected int[] lookupTable;

	public RgbToRgb555Converter()
	{
		initTables();
	}

	private void initTables()
	{
		// With the default weights these come to vr = 1.402, ug ≈ 0.34414, vg ≈ 0.71414 and ub =
		// 1.772.
		double vr = 2.0 - 2.0 * redWeight;
		double ug = blueWeight * ( 2.0 - 2.0 * blueWeight ) / greenWeight;
		double vg = redWeight * ( 2.0 - 2.0 * redWeight ) / greenWeight;
		double ub = ( 2.0 - 2.0 * blueWeight );

		lookupTable = new int[256 * 7];

		for (int i = 0; i < 256; i++)
		{
			// Seven 256-entry tables: three copies of luma in 16.16 fixed point, then Cr-to-red,
			// Cb-to-green, Cr-to-green and Cb-to-blue, each centered on 128.
			lookupTable[0 + i] = (i) * 65536;
			lookupTable[256 + i] = (i) * 65536;
			lookupTable[512 + i] = (i) * 65536;
			lookupTable[768 + i] = toFixedPoint( vr ) * ( i - 128 );
			lookupTable[1024 + i] = -toFixedPoint( ug ) * ( i - 128 );
			lookupTable[1280 + i] = -toFixedPoint( vg ) * ( i - 128 );
			lookupTable[1536 + i] = toFixedPoint( ub ) * ( i - 128 );
		}
	}

	private static int toFixedPoint(double value) {
		return  TypeHelper.castToInt(value * ( 1 << 16 ) + 0.5, 14);
	}

	@Override
	protected void convertRow(byte[] sourceBuffer, int sourceOffset, int y, int width, int height, byte[] destinationBuffer, int destinationOffset, int destinationStride)
	{
		// The local stride is the 3-byte pixel size and shadows the row stride, which is read as
		// this.stride.
		int stride = 3;
		int lowerBound = 0;
		int upperBound = 255;

		for (int row = 0; row < height; row++)
		{
			int inputIndex = sourceOffset + row * this.stride;
			int outputIndex = row * destinationStride + destinationOffset;

			for (int i = 0; i < width; i++)
			{
				int opIndex = i * stride + inputIndex;
				byte luma = sourceBuffer[opIndex++];
				byte cb = sourceBuffer[opIndex++];
				byte cr = sourceBuffer[opIndex++];

				int r = ( lookupTable[TypeHelper.castToInt(luma, 6) + 0] + lookupTable[TypeHelper.castToInt(cr, 6) + 768] ) >> 16;
				int g = ( lookupTable[TypeHelper.castToInt(luma, 6) + 256] + lookupTable[TypeHelper.castToInt(cb, 6) + 1024]
						+ lookupTable[TypeHelper.castToInt(cr, 6) + 1280] ) >> 16;
				int b = ( lookupTable[TypeHelper.castToInt(luma, 6) + 512] + lookupTable[TypeHelper.castToInt(cb, 6) + 1536] ) >> 16;

				// Clamping matters at the extremes: luma 255 with Cr 255 gives about 255 + 178 =
				// 433, which is clamped to 255.
				if (r < 0){
					r = 0;
				}else if (r > 255){
					r = 255;
				}

				if (g < 0){
					g = 0;
				}else if (g > 255){
					g = 255;
				}

				if (b < 0){
					b = 0;
				}else if (b > 255){
					b = 255;
				}

				// scale each 8-bit channel to 5 bits (255 / 31)
				int rgb555 = (31 & TypeHelper.castToInt(b / 8.225806451612904 + 0.5, 14))
						| ((31 & TypeHelper.castToInt(g / 8.225806451612904 + 0.5, 14)) << 5)
						| ((31 & TypeHelper.castToInt(r / 8.225806451612904 + 0.5, 14)) << 10);
				// Blue occupies bits 0-4, green bits 5-9 and red bits 10-14, leaving bit 15 zero;
				// the low byte is stored first.
				destinationBuffer[outputIndex++] = (byte) (rgb555 & 255);
				destinationBuffer[outputIndex++] = (byte) ((rgb555 & 65280) >> 8);
			}
		}
	}
}
