/*
 * Chooses and builds the BitDepthConverter that turns rows of pixels in one PixelFormat into
 * another, keyed on each format's numeric code and bits per pixel. createConverter tries a
 * caller-supplied FrameTransform first. It then tries a plain copy when both formats share a code
 * and isDirectCopy agrees. Otherwise it walks nested tests on the source code, the destination
 * code and the two depths to pick one concrete converter class. isDirectCopy and palettesMatch
 * decide whether the palettes and depths let pixels pass through unchanged, and they throw when a
 * palette needed for a depth of 8 or less is missing. Any pair that reaches no branch throws
 * NotImplementedException naming both formats.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.codec.BlockProcessor;
import com.aspose.tasks.private_.codec.ColorTable;
import com.aspose.tasks.private_.codec.FrameTransform;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.helpers.StringHelper;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

/**
 * Has only static members: callers use createConverter and get back a converter already set up
 * with the line geometry and offsets, plus the palettes, transform mode, BlockProcessor and
 * alphaThreshold for the classes that take them.
 */
public class ConverterFactory
{
	/**
	 * Builds the converter for one source and destination format pair. lineWidthPixels, rowCount,
	 * sourceLineStride and destinationBitOffset are passed unchanged to whichever class is picked.
	 * sourcePalette reaches only isDirectCopy and the palette-expanding classes at the end of the
	 * code-1 case, and transformer reaches only PaletteRemapper, BitDepthReducer and
	 * IndexedBitDepthConverter. The order of the tests matters: a pair that satisfies an earlier
	 * test never reaches a later one, so a new branch added below an existing one can be shadowed
	 * by it.
	 */
	public static BitDepthConverter createConverter(int lineWidthPixels, int rowCount, int sourceLineStride, ColorTable sourcePalette, PixelFormat sourceFormat, Rectangle2 sourceRectangle, ColorTable destinationPalette, PixelFormat destinationFormat, int destinationBitOffset, int transformType, BlockProcessor transformer, FrameTransform colorConverter, int alphaThreshold)
	{
		// Both depths are read once and reused by isDirectCopy, the fallback-index check and the
		// depth tests of the code-1 case.
		int sourceBits = sourceFormat.getBitsPerPixel();
		int destinationBits = destinationFormat.getBitsPerPixel();
		BitDepthConverter converter;
		// A non-null colorConverter with transformType 2 wins over every other rule, even when
		// both formats are identical, and the palettes, transformer and alphaThreshold are not
		// used on this path. With transformType 2 and a null colorConverter the code falls
		// through, and isDirectCopy then returns false, so no plain copy is chosen either.
		if (transformType == 2 && colorConverter != null)
		{
			converter = new CustomColorConverter(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset, colorConverter);
		}
		else if (sourceFormat.getCode() == destinationFormat.getCode() && ConverterFactory.isDirectCopy(sourcePalette, destinationPalette, transformType, sourceBits, destinationBits))
		{
			// DirectCopyConverter takes a single format, used for both sides, since the two codes
			// match here.
			converter = new DirectCopyConverter(lineWidthPixels, rowCount, sourceLineStride, sourceRectangle.copy(), destinationBitOffset, sourceFormat);
		}
		else if (sourceFormat.getCode() == 0)
		{
			if (destinationFormat.getCode() == 4)
			{
				converter = new RgbToCmyk(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			}
			else if (destinationFormat.getCode() == 0 && destinationFormat.getBitsPerPixel() == 16)
			{
				converter = new GrayToGrayAlpha(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			}
			else if (destinationFormat.getCode() == 3 && sourceFormat.getBitsPerPixel() == 8)
			{
				converter = new GrayToIndexed8(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			}
			else if (destinationFormat.getBitsPerPixel() == 24 && destinationFormat.getCode() == 1 && sourceFormat.getBitsPerPixel() == 8)
			{
				converter = new GrayToRgb(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			}
			else if (destinationFormat.getBitsPerPixel() == 32 && destinationFormat.getCode() == 1 && sourceFormat.getBitsPerPixel() == 8)
			{
				converter = new GrayToRgbPadded(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			}
			else if (destinationFormat.getCode() == 2 && destinationFormat.getBitsPerPixel() == 32 && sourceFormat.getBitsPerPixel() == 8)
			{
				converter = new GrayToBgra(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			}
			else if (sourceFormat.getBitsPerPixel() == 16)
			{
				if (destinationFormat.getCode() == 3)
				{
					converter = new GrayToYuvNeutral(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
				}
				else if (destinationFormat.getBitsPerPixel() == 24 && destinationFormat.getCode() == 1)
				{
					converter = new Gray8ToRgb24Converter(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
				}
				else if (destinationFormat.getBitsPerPixel() == 32 && destinationFormat.getCode() == 1)
				{
					converter = new GrayAlphaToOpaqueRgba(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
				}
				else if (destinationFormat.getBitsPerPixel() == 16 && destinationFormat.getCode() == 1)
				{
					converter = new Gray8ToRgb16Converter(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
				}
				else if (destinationFormat.getCode() == 2 && destinationFormat.getBitsPerPixel() == 32)
				{
					converter = new GrayAlphaToRgba(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
				}
				else if (destinationFormat.getCode() == 2 && destinationFormat.getBitsPerPixel() == 24)
				{
					converter = new GrayAlphaToRgb(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
				}
				else
				{
					// Last resort for a 16-bit source: an 8-bit destination not matched above goes
					// to EvenByteExtractor, and any other depth throws. Example: a code-0
					// destination at 8 bits fails every earlier test and lands here.
					if (destinationFormat.getBitsPerPixel() != 8)
						throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
					converter = new EvenByteExtractor(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
				}
			}
			else
				throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
		}
		else if (sourceFormat.getCode() == 3)
		{
			if (destinationFormat.getBitsPerPixel() == 24 && destinationFormat.getCode() == 2)
				converter = new IndexedToBgr24(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getBitsPerPixel() == 32 && destinationFormat.getCode() == 2)
				converter = new IndexedToBgra32(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getBitsPerPixel() == 24 && destinationFormat.getCode() == 1)
				converter = new IndexedToRgb24(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getBitsPerPixel() == 16 && destinationFormat.getCode() == 1)
				converter = new IndexedToRgb16(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getBitsPerPixel() == 32 && destinationFormat.getCode() == 1)
				converter = new IndexedToRgba32(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getCode() == 4)
				converter = new IndexedToCmyk(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getCode() == 0 && destinationFormat.getBitsPerPixel() == 8)
				converter = new IndexedToGray8(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getCode() == 0 && destinationFormat.getBitsPerPixel() == 16)
				converter = new IndexedToGray16(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getBitsPerPixel() == 8)
				converter = new IndexedToPalette8(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset, destinationPalette, alphaThreshold);
			else
				throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
		}
		else if (sourceFormat.getCode() == 4)
		{
			if (destinationFormat.getCode() == 1 && destinationFormat.getBitsPerPixel() == 24)
				converter = new CmykToRgb24(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getCode() == 1 && destinationFormat.getBitsPerPixel() == 16)
				converter = new CmykToRgb16(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getCode() == 1 && destinationFormat.getBitsPerPixel() == 32)
				converter = new CmykToBgra32(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getCode() == 2 && destinationFormat.getBitsPerPixel() == 32)
				converter = new CmykToPackedRgba32(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getCode() == 2 && destinationFormat.getBitsPerPixel() == 24)
				converter = new CmykToPackedRgb24(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getCode() == 0 && destinationFormat.getBitsPerPixel() == 16)
				converter = new CmykToGrayAlpha(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getCode() == 0 && destinationFormat.getBitsPerPixel() == 8)
				converter = new CmykToGray8(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getCode() == 3)
				converter = new CmykToPalette(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else
				throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
		}
		else if (sourceFormat.getCode() == 0)
		{
			if ((destinationFormat.getCode() == 1 || destinationFormat.getCode() == 2) && destinationFormat.getBitsPerPixel() == 24)
				converter = new GrayToRgb(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if ((destinationFormat.getCode() == 1 || destinationFormat.getCode() == 2) && destinationFormat.getBitsPerPixel() == 32)
				converter = new GrayToRgbPadded(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else if (destinationFormat.getCode() == 3)
				converter = new GrayToIndexed8(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else
				throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
		}
		else if (sourceFormat.getCode() == 5)
		{
			if (destinationFormat.getCode() == 4)
				converter = new RgbConverter(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
			else
				throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
		}
		else
		{
			// Source codes 2 and 1 are dispatched by switch; any other code that gets this far
			// hits the default and throws.
			switch (sourceFormat.getCode())
			{
				case 2:
					// Source code 2 is accepted only at 24 or 32 bits. Within each depth the
					// destination code, then the destination depth, select the class; other source
					// depths throw from the default.
					switch (sourceFormat.getBitsPerPixel())
					{
						case 24:
							switch (destinationFormat.getCode())
							{
								case 0:
									// From a 24-bit source, a code-0 destination is accepted only
									// at 8 or 16 bits.
									switch (destinationFormat.getBitsPerPixel())
									{
										case 8:
											converter = new Rgb24ToGray8(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
											break;
										case 16:
											converter = new Rgb24ToGray16(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
											break;
										default:
											throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
									}
									break;
								case 1:
									// Code-1 destinations from a 24-bit source are accepted at 16,
									// 24 and 32 bits; other depths throw.
									switch (destinationFormat.getBitsPerPixel())
									{
										case 16:
											converter = new Rgb24ToRgb16(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
											break;
										case 24:
											converter = new Rgb24ToRgb24(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
											break;
										case 32:
											converter = new Rgb24ToRgb32(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
											break;
										default:
											throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
									}
									break;
								// Destination code 2 from a 24-bit source is accepted only at 32
								// bits. The break sits inside the if, so any other depth falls
								// through to the throw.
								case 2:
									if (destinationFormat.getBitsPerPixel() == 32)
									{
										converter = new Rgb24ToBgra32(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
										break;
									}
									throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
								// Destination codes 3 and 4 take any depth from a 24-bit source.
								case 3:
									converter = new Rgb24ToPalette(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
									break;
								case 4:
									converter = new Rgb24ToCmyk(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
									break;
								default:
									throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
							}
							break;
						// A 32-bit source uses the same layout as the 24-bit one and adds an 8-bit
						// code-1 target, PackedPaletteRgb. That class is the only one in this
						// block given destinationPalette and alphaThreshold.
						case 32:
							switch (destinationFormat.getCode())
							{
								case 0:
									switch (destinationFormat.getBitsPerPixel())
									{
										case 8:
											converter = new Rgba32ToGray8(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
											break;
										case 16:
											converter = new Rgba32ToGrayAlpha(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
											break;
										default:
											throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
									}
									break;
								case 1:
									switch (destinationFormat.getBitsPerPixel())
									{
										case 8:
											converter = new PackedPaletteRgb(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset, destinationPalette, alphaThreshold);
											break;
										case 16:
											converter = new Rgba32ToRgb16(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
											break;
										case 24:
											converter = new Rgba32ToBgr24(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
											break;
										case 32:
											converter = new Rgba32ToRgba32(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
											break;
										default:
											throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
									}
									break;
								// Only 24 bits is accepted for destination code 2 from a 32-bit
								// source; the break inside the if leaves every other depth to the
								// throw.
								case 2:
									if (destinationFormat.getBitsPerPixel() == 24)
									{
										converter = new Rgba32ToBgrPacked(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
										break;
									}
									throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
								// Destination codes 3 and 4 take any depth from a 32-bit source.
								case 3:
									converter = new Rgba32ToPalette(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
									break;
								case 4:
									converter = new CmykToRgbaInit(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
									break;
								default:
									throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
							}
							break;
						default:
							throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
					}
					break;
				// Source code 1: isDirectCopy is evaluated before the destination code is tested.
				// With transformType 1, a missing palette for a depth of 8 or less therefore
				// throws here whatever the destination code is.
				case 1:
					if (ConverterFactory.isDirectCopy(sourcePalette, destinationPalette, transformType, sourceBits, destinationBits) && destinationFormat.getCode() == 1)
					{
						converter = new DirectCopyConverter(lineWidthPixels, rowCount, sourceLineStride, sourceRectangle.copy(), destinationBitOffset, sourceFormat);
						break;
					}
					// Rejects an alphaThreshold that is not a valid index for a destination of 8
					// or fewer bits, unless transformType is 2. Example: destinationBits 4 gives
					// 2^4 = 16, so an alphaThreshold of 15 passes and 16 throws
					// ArgumentOutOfRangeException2. The check runs before any depth test, so it
					// applies to every converter chosen below in this case.
					if (transformType != 2 && destinationBits <= 8 && alphaThreshold >= (int)MathHelper.pow(2.0, destinationBits))
						throw new ArgumentOutOfRangeException2("fallbackIndex", StringHelper.concatObjects(new Object[]{"Cannot use fallback index since the index value is out of range for the ", destinationFormat, " format."}));
					// A 16-bit source ignores the destination code. A depth of 8 or fewer goes to
					// Rgb16ToPalette, exactly 24 goes to Rgb16ToRgb24, and any other depth, 16 and
					// 32 included, goes to Rgb16ToRgb32.
					if (sourceBits == 16)
					{
						if (destinationBits <= 8)
							converter = new Rgb16ToPalette(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset, destinationPalette, alphaThreshold);
						else if (destinationBits == 24)
							converter = new Rgb16ToRgb24(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
						else
							converter = new Rgb16ToRgb32(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
						break;
					}
					// A 24-bit source tries code-1 destinations at 8 bits or fewer, 16 and 32
					// first. Other codes then go through the switch, and a code-1 destination at
					// any other depth falls to the default and throws.
					if (sourceBits == 24)
					{
						if (destinationBits <= 8 && destinationFormat.getCode() == 1)
						{
							converter = new IndexedConverter(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset, destinationPalette, alphaThreshold);
							break;
						}
						if (destinationBits == 16 && destinationFormat.getCode() == 1)
						{
							converter = new Rgb555Converter(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
							break;
						}
						if (destinationBits == 32 && destinationFormat.getCode() == 1)
						{
							converter = new Rgb24ToRgba(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
							break;
						}
						switch (destinationFormat.getCode())
						{
							// A code-0 destination takes GrayscaleConverter at any depth.
							case 0:
								converter = new GrayscaleConverter(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
								break;
							// Destination code 2 is accepted at 24 or 32 bits; each break is
							// inside its if, so other depths reach the throw.
							case 2:
								if (destinationFormat.getBitsPerPixel() == 24)
								{
									converter = new Bgr24Converter(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
									break;
								}
								if (destinationFormat.getBitsPerPixel() == 32)
								{
									converter = new Bgr24ToRgba(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
									break;
								}
								throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
							// Destination codes 3 and 4 accept any depth from a 24-bit source.
							case 3:
								converter = new YCbCr24ToRgb24(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
								break;
							case 4:
								converter = new Rgb24ToCmykDirect(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
								break;
							default:
								throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
						}
						break;
					}
					// A 32-bit source follows the same pattern as the 24-bit one.
					// PackedPaletteRgba, given destinationPalette and alphaThreshold, handles
					// code-1 destinations of 8 bits or fewer.
					if (sourceBits == 32)
					{
						if (destinationBits <= 8 && destinationFormat.getCode() == 1)
						{
							converter = new PackedPaletteRgba(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset, destinationPalette, alphaThreshold);
							break;
						}
						if (destinationBits == 16 && destinationFormat.getCode() == 1)
						{
							converter = new Rgba32ToRgb555(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
							break;
						}
						if (destinationBits == 24 && destinationFormat.getCode() == 1)
						{
							converter = new Rgba32ToRgb24(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
							break;
						}
						switch (destinationFormat.getCode())
						{
							// A code-0 destination takes Rgba32ToGrayLuma at any depth, and codes
							// 3 and 4 likewise ignore the depth.
							case 0:
								converter = new Rgba32ToGrayLuma(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
								break;
							case 2:
								if (destinationFormat.getBitsPerPixel() == 24)
								{
									converter = new Rgba32ToBgr24(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
									break;
								}
								if (destinationFormat.getBitsPerPixel() == 32)
								{
									converter = new Rgba32ToRgba32(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
									break;
								}
								throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
							case 3:
								converter = new YCbCr32ToRgb24(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
								break;
							case 4:
								converter = new CmykToRgba(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset);
								break;
							default:
								throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
						}
						break;
					}
					// Source depths other than 16, 24 and 32 (for example 1, 4 or 8) are routed by
					// comparing depths. Equal depths go to PaletteRemapper, a deeper source goes
					// to BitDepthReducer, and a shallower source with both depths at most 8 goes
					// to IndexedBitDepthConverter. Example: 4 to 8 bits gives
					// IndexedBitDepthConverter, and 8 to 4 gives BitDepthReducer. None of these
					// three checks the destination code.
					if (sourceBits == destinationBits)
						converter = new PaletteRemapper(lineWidthPixels, rowCount, sourceLineStride, sourcePalette, sourceFormat, sourceRectangle.copy(), destinationBitOffset, destinationPalette, transformType, transformer, alphaThreshold);
					else if (sourceBits > destinationBits)
						converter = new BitDepthReducer(lineWidthPixels, rowCount, sourceLineStride, sourcePalette, sourceFormat, sourceRectangle.copy(), destinationBitOffset, destinationPalette, destinationFormat, transformType, transformer, alphaThreshold);
					else if (sourceBits <= 8 && destinationBits <= 8)
						converter = new IndexedBitDepthConverter(lineWidthPixels, rowCount, sourceLineStride, sourcePalette, sourceFormat, sourceRectangle.copy(), destinationBitOffset, destinationPalette, destinationFormat, transformType, transformer, alphaThreshold);
					else if (destinationBits == 16)
					{
						switch (destinationFormat.getCode())
						{
							case 0:
								converter = new PaletteToGrayscale(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset, sourcePalette);
								break;
							case 1:
								converter = new PaletteToRgb555(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset, sourcePalette);
								break;
							default:
								throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
						}
					}
					else if (destinationBits == 24)
					{
						// At 24 bits, destination code 1 goes to PaletteToBgr and code 2 to
						// PaletteToRgb; other codes throw.
						switch (destinationFormat.getCode())
						{
							case 1:
								converter = new PaletteToBgr(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset, sourcePalette);
								break;
							case 2:
								converter = new PaletteToRgb(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset, sourcePalette);
								break;
							default:
								throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
						}
					}
					else
					{
						// Every other destination depth, for example 32, is split the same way
						// between codes 1 and 2.
						switch (destinationFormat.getCode())
						{
							case 1:
								converter = new PaletteToAbgr(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset, sourcePalette);
								break;
							case 2:
								converter = new PaletteToRgba(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle.copy(), destinationFormat, destinationBitOffset, sourcePalette);
								break;
							default:
								throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
						}
					}
					break;
				default:
					throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
			}
		}
		// Every path that reaches the return has assigned converter; all other paths have thrown.
		return converter;
	}

	/**
	 * Reports whether pixels may be copied unchanged. With transformType 1 it first requires a
	 * palette on each side whose depth is 8 or less, throwing ArgumentNullException2 when one is
	 * missing, and then defers to palettesMatch. With any other transformType it only compares the
	 * depths, and it returns false when transformType is 2. Example: 8 to 8 bits with
	 * transformType 0 returns true without reading either palette.
	 */
	private static boolean isDirectCopy(ColorTable sourcePalette, ColorTable destinationPalette, int transformType, int sourceBitsPerPixel, int destinationBitsPerPixel)
	{
		boolean directCopy;
		if (transformType == 1)
		{
			// Palettes are demanded side by side: a 24-bit source with an 8-bit destination needs
			// only destinationPalette.
			if (sourceBitsPerPixel <= 8 && sourcePalette == null)
				throw new ArgumentNullException2("sourcePalette", "The source palette must exist for bits count <= 8.");
			if (destinationBitsPerPixel <= 8 && destinationPalette == null)
				throw new ArgumentNullException2("destinationColorPalette", "The destination palette must exist for bits count <= 8.");
			directCopy = ConverterFactory.palettesMatch(sourcePalette, destinationPalette, sourceBitsPerPixel, destinationBitsPerPixel);
		}
		else
			directCopy = sourceBitsPerPixel == destinationBitsPerPixel && transformType != 2;
		return directCopy;
	}

	/**
	 * Depths must be equal, and above 8 bits that alone counts as a match, with both palettes
	 * ignored. At 8 bits or fewer, palettes that ObjectHelper.areEqual reports equal match at
	 * once; otherwise the addressable entries are compared. Only isDirectCopy calls this, with
	 * transformType 1, and it has already thrown if either palette is null at these depths, so
	 * table() and lookup always have both palettes present.
	 */
	private static boolean palettesMatch(ColorTable sourcePalette, ColorTable destinationPalette, int sourceBitsPerPixel, int destinationBitsPerPixel)
	{
		boolean matches = sourceBitsPerPixel == destinationBitsPerPixel;
		if (matches && sourceBitsPerPixel <= 8)
		{
			matches = ObjectHelper.areEqual(sourcePalette, destinationPalette);
			if (!matches)
			{
				// Every used source color must map back to its own index in the destination palette.
				matches = true;
				int[] pal = sourcePalette.table();
                int[] palApplied = destinationPalette.table();
				// Only the first 2^bits entries can be addressed, and since both depths are equal
				// here the two limits are the same. Example: at 4 bits, a source with 20 entries
				// counts 16 and a destination with 10 entries counts 10, so 10 < 16 returns false
				// at once.
				int maxPaletteColors = (int)MathHelper.pow(2.0, sourceBitsPerPixel);
				int maxPalleteColors = (int)MathHelper.pow(2.0, destinationBitsPerPixel);
				int sourceColorCount = MathHelper.minInt(pal.length, maxPaletteColors);
				int destinationColorCount = MathHelper.minInt(palApplied.length, maxPalleteColors);
				if (destinationColorCount < sourceColorCount)
					return false;
				// After the early return, destinationColorCount is at least sourceColorCount, so
				// this equals sourceColorCount and every addressable source entry is checked.
				int colorCount = MathHelper.minInt(sourceColorCount, destinationColorCount);
				for (int index = 0; index < colorCount; ++index)
				{
					if (destinationPalette.lookup(pal[index]) != index)
						return false;
				}
			}
		}
		// A depth mismatch reaches here as false without either palette being touched.
		return matches;
	}
}
