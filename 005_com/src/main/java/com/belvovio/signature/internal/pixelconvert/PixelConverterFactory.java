/*
 * Picks and builds the pixel converter that moves a source rectangle from one PixelFormat into
 * another. createConverter is the single entry point, and two private helpers decide whether rows
 * may be copied without per-pixel work. The choice runs in a fixed order: a row-encoder override,
 * then a direct-copy test, then a decision tree keyed on the source color space code and then on
 * the output color space and bits per pixel. Each leaf either constructs one converter, passing
 * geometry, strides, formats and a rectangle.copy() result (plus palettes or a threshold for
 * some), or throws an exception naming the formats.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.contracts.ChannelConverter;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.contracts.RowEncoder;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Holds only static members and keeps no fields, so separate calls share no state through this
 * class.
 */
public class PixelConverterFactory
{
	/**
	 * Returns a new converter for the given source and output formats, or throws when no branch
	 * matches. pixelFormat and outputFormat are dereferenced at once, and rectangle on every
	 * construction path, so all three must be non-null. inputPaletteReader and conversionPalette
	 * may be null except where isDirectCopyAllowed demands them. monoThresholdValue is
	 * range-checked only in the source color space 1 branch, where the exception calls it
	 * fallbackIndex.
	 */
	public static PixelConverter createConverter(int inputWidth, int inputHeight, int inputRowStride, PaletteReader inputPaletteReader, PixelFormat pixelFormat, Rectangle rectangle, PaletteReader conversionPalette, PixelFormat outputFormat, int newRowStride, int paletteVariant, ChannelConverter colorMask, RowEncoder rowEncoder, int monoThresholdValue)
	{
		// The cached depths feed the direct-copy test and the color space 1 branch. The other
		// branches call getBitsPerPixel directly.
		int bitsSource = pixelFormat.getBitsPerPixel();
		int bitsDest = outputFormat.getBitsPerPixel();
		PixelConverter pixelConverter;
		
		// This is checked before any format rule, so with paletteVariant 2 and a row encoder
		// present the encoder-based converter is used whatever the two formats are. With variant 2
		// and a null encoder the call falls through, and isDirectCopyAllowed then returns false
		// for variant 2, so such a request never reaches the row copy below.
		if (paletteVariant == 2 && rowEncoder != null)
		{
			// This leaf receives rowEncoder but none of the palettes, colorMask or
			// monoThresholdValue.
			pixelConverter = new ColorConvertingFilter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride, rowEncoder);
		}
		else
		if (pixelFormat.getColorSpace() == outputFormat.getColorSpace() && isDirectCopyAllowed(inputPaletteReader, conversionPalette, paletteVariant, bitsSource, bitsDest))
		{
			pixelConverter = new PackedRowCopy(inputWidth, inputHeight, inputRowStride, rectangle.copy(), newRowStride, pixelFormat);
		}
		else
		{
			// For source color space 0 the tests are ordered so the first match wins: output-only
			// conditions come first, then rules narrowed by source depth. A 16 bpp source to color
			// space 3 fails the 8 bpp test below and lands in the 16 bpp subtree. An 8 bpp source
			// to color space 1 at 16 bpp matches nothing and falls through to the throw at the
			// end.
			if (pixelFormat.getColorSpace() == 0)
			{
				// Any output in color space 4 is taken here, regardless of either bit depth.
				if (outputFormat.getColorSpace() == 4)
				{
					pixelConverter = new GrayToCmykConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
				}
				else
				{
					// Color space 0 output at 16 bpp is taken for any source depth, including an
					// equal one, once the direct copy above has been refused.
					if (outputFormat.getColorSpace() == 0 && outputFormat.getBitsPerPixel() == 16)
					{
						pixelConverter = new YCbCrToRgbTable(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
					}
					else
					{
						// Only an 8 bpp source matches here. Other depths going to color space 3
						// continue down to the 16 bpp subtree or to the final throw.
						if (outputFormat.getColorSpace() == 3 && pixelFormat.getBitsPerPixel() == 8)
						{
							pixelConverter = new GrayToYuvConverter2(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
						}
						else
						{
							// The next three tests cover an 8 bpp source going to the 24 and 32
							// bpp layouts of color space 1 and to 32 bpp in color space 2. An 8
							// bpp source to color space 2 at 24 bpp is not among them and ends in
							// the throw.
							if (outputFormat.getBitsPerPixel() == 24 && outputFormat.getColorSpace() == 1 && pixelFormat.getBitsPerPixel() == 8)
							{
								pixelConverter = new GrayToRgbConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
							}
							else
							{
								if (outputFormat.getBitsPerPixel() == 32 && outputFormat.getColorSpace() == 1 && pixelFormat.getBitsPerPixel() == 8)
								{
									pixelConverter = new GrayToRgbxConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
								}
								else
								{
									if (outputFormat.getColorSpace() == 2 && outputFormat.getBitsPerPixel() == 32 && pixelFormat.getBitsPerPixel() == 8)
									{
										pixelConverter = new GrayToRgba(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
									}
									else
									{
										// Every remaining case for this source requires 16 bpp, so
										// the output rules alone choose the converter below.
										if (pixelFormat.getBitsPerPixel() == 16)
										{
											// Color space 3 output at any depth is matched before
											// the bit depth tests.
											if (outputFormat.getColorSpace() == 3)
											{
												pixelConverter = new GrayToYuvConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
											}
											else
											{
												if (outputFormat.getBitsPerPixel() == 24 && outputFormat.getColorSpace() == 1)
												{
													pixelConverter = new Gray16ToRgb(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
												}
												else
												{
													if (outputFormat.getBitsPerPixel() == 32 && outputFormat.getColorSpace() == 1)
													{
														pixelConverter = new Cell(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
													}
													else
													{
														if (outputFormat.getBitsPerPixel() == 16 && outputFormat.getColorSpace() == 1)
														{
															pixelConverter = new Gray16ToRgb555Converter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
														}
														else
														{
															if (outputFormat.getColorSpace() == 2 && outputFormat.getBitsPerPixel() == 32)
															{
																pixelConverter = new GrayToRgbaConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
															}
															else
															{
																if (outputFormat.getColorSpace() == 2 && outputFormat.getBitsPerPixel() == 24)
																{
																	pixelConverter = new GrayToRgbConverter2(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																}
																else
																{
																	// This is the catch-all for an 8 bpp output in any
																	// color space other than 3 and 4, which matched
																	// earlier. Color space 0, 1 or 2 at 8 bpp all end
																	// here.
																	if (outputFormat.getBitsPerPixel() == 8)
																	{
																		pixelConverter = new Gray16ToGrayConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																	}
																	else
																	{
																		// Reached for a 16 bpp source whose output depth
																		// fits none of the tests, for example color space 1
																		// at 4 bpp or color space 0 at 32 bpp.
																		throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
																	}
																}
															}
														}
													}
												}
											}
										}
										else
										{
											// Any source depth other than 16 that no output-only
											// rule above caught ends here, as does an 8 bpp source
											// going to an unlisted output.
											throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
										}
									}
								}
							}
						}
					}
				}
			}
			else
			{
				// Source color space 3 is routed on the output alone, so the source depth is never
				// checked. Tests run in the order written and the first match wins.
				if (pixelFormat.getColorSpace() == 3)
				{
					if (outputFormat.getBitsPerPixel() == 24 && outputFormat.getColorSpace() == 2)
					{
						pixelConverter = new RgbToYCbCr(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
					}
					else
					{
						if (outputFormat.getBitsPerPixel() == 32 && outputFormat.getColorSpace() == 2)
						{
							pixelConverter = new RgbToRgbaConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
						}
						else
						{
							if (outputFormat.getBitsPerPixel() == 24 && outputFormat.getColorSpace() == 1)
							{
								pixelConverter = new BgrToRgbConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
							}
							else
							{
								if (outputFormat.getBitsPerPixel() == 16 && outputFormat.getColorSpace() == 1)
								{
									pixelConverter = new YCbCrToRgb565(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
								}
								else
								{
									if (outputFormat.getBitsPerPixel() == 32 && outputFormat.getColorSpace() == 1)
									{
										pixelConverter = new YCbCrToRgba(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
									}
									else
									{
										// Color space 4 output is matched at any depth.
										if (outputFormat.getColorSpace() == 4)
										{
											pixelConverter = new YccToCmykConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
										}
										else
										{
											if (outputFormat.getColorSpace() == 0 && outputFormat.getBitsPerPixel() == 8)
											{
												pixelConverter = new ChannelExtract(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
											}
											else
											{
												if (outputFormat.getColorSpace() == 0 && outputFormat.getBitsPerPixel() == 16)
												{
													pixelConverter = new GrayToGrayAlpha(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
												}
												else
												{
													// An 8 bpp output in a space not matched above, such
													// as color space 1 or 2, lands here. This is the
													// only leaf in this subtree that receives
													// conversionPalette and monoThresholdValue.
													if (outputFormat.getBitsPerPixel() == 8)
													{
														pixelConverter = new YuvPaletteQuantizer(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride, conversionPalette, monoThresholdValue);
													}
													else
													{
														// Example: color space 2 at 16 bpp passes every test
														// above and ends here.
														throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				else
				{
					// Source color space 4 is also routed on the output format only, checking
					// output color space first and then depth.
					if (pixelFormat.getColorSpace() == 4)
					{
						if (outputFormat.getColorSpace() == 1 && outputFormat.getBitsPerPixel() == 24)
						{
							pixelConverter = new CmykToRgb24(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
						}
						else
						{
							if (outputFormat.getColorSpace() == 1 && outputFormat.getBitsPerPixel() == 16)
							{
								pixelConverter = new CmykToRgb565(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
							}
							else
							{
								if (outputFormat.getColorSpace() == 1 && outputFormat.getBitsPerPixel() == 32)
								{
									pixelConverter = new CmykToRgbaConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
								}
								else
								{
									if (outputFormat.getColorSpace() == 2 && outputFormat.getBitsPerPixel() == 32)
									{
										pixelConverter = new CmykToRgbConverter2(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
									}
									else
									{
										if (outputFormat.getColorSpace() == 2 && outputFormat.getBitsPerPixel() == 24)
										{
											pixelConverter = new CmykToRgb2(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
										}
										else
										{
											if (outputFormat.getColorSpace() == 0 && outputFormat.getBitsPerPixel() == 16)
											{
												pixelConverter = new PixelLookupTable(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
											}
											else
											{
												if (outputFormat.getColorSpace() == 0 && outputFormat.getBitsPerPixel() == 8)
												{
													pixelConverter = new CmykToGrayConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
												}
												else
												{
													// Color space 3 output is accepted at any depth. It
													// is the last accepted case before the throw.
													if (outputFormat.getColorSpace() == 3)
													{
														pixelConverter = new CmykToRgbConverter3(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
													}
													else
													{
														// Reached for example by color space 1 at 8 bpp or
														// color space 0 at 32 bpp.
														throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
													}
												}
											}
										}
									}
								}
							}
						}
					}
					else
					{
						if (pixelFormat.getColorSpace() == 0)
						{
							if (outputFormat.getColorSpace() == 1 && outputFormat.getBitsPerPixel() == 24 || outputFormat.getColorSpace() == 2 && outputFormat.getBitsPerPixel() == 24)
							{
								pixelConverter = new GrayToRgbConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
							}
							else
							{
								if (outputFormat.getColorSpace() == 1 && outputFormat.getBitsPerPixel() == 32 || outputFormat.getColorSpace() == 2 && outputFormat.getBitsPerPixel() == 32)
								{
									pixelConverter = new GrayToRgbxConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
								}
								else
								{
									if (outputFormat.getColorSpace() == 3)
									{
										pixelConverter = new GrayToYuvConverter2(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
									}
									else
									{
										throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
									}
								}
							}
						}
						else
						{
							// Source color space 5 has a single supported target, color space 4 at
							// any depth. Everything else throws below.
							if (pixelFormat.getColorSpace() == 5)
							{
								if (outputFormat.getColorSpace() == 4)
								{
									pixelConverter = new YcckToCmykConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
								}
								else
								{
									throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
								}
							}
							else
							{
								// Source color space 2 is dispatched with switches: first on its
								// own depth, which must be 24 or 32, then on the output color
								// space, then on the output depth where needed.
								if (pixelFormat.getColorSpace() == 2)
								{
									switch (pixelFormat.getBitsPerPixel())
									{
										case 24:
											// Output color spaces 3 and 4 accept any output depth,
											// while 0, 1 and 2 check it.
											switch (outputFormat.getColorSpace())
											{
												case 0:
													switch (outputFormat.getBitsPerPixel())
													{
														case 8:
															pixelConverter = new BgrToGray(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
															break;
														case 16:
															pixelConverter = new RgbToGray(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
															break;
														default:
															throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
													}

													break;
												case 1:
													switch (outputFormat.getBitsPerPixel())
													{
														case 16:
															pixelConverter = new RgbToRgb555(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
															break;
														case 24:
															pixelConverter = new BgrToRgbConverter2(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
															break;
														case 32:
															pixelConverter = new BgrToRgbxConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
															break;
														default:
															throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
													}

													break;
												// Only 32 bpp is accepted here. A 24 bpp output in
												// color space 2 reaches this case only when the
												// direct copy was refused, which under
												// isDirectCopyAllowed means paletteVariant 2 with no
												// row encoder, and it then throws.
												case 2:

													if (outputFormat.getBitsPerPixel() == 32)
													{
														pixelConverter = new BgrToBgra(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
													}
													else
													{
														throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
													}

													break;
												case 3:
													pixelConverter = new BgrToYCbCr(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
													break;
												case 4:
													pixelConverter = new BgrToCmykConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
													break;
												default:
													throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
											}

											break;
										// The 32 bpp source uses the same layout as the 24 bpp
										// case, adding a color space 1 output at 8 bpp.
										case 32:
											switch (outputFormat.getColorSpace())
											{
												case 0:
													switch (outputFormat.getBitsPerPixel())
													{
														case 8:
															pixelConverter = new Rgba32ToGray(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
															break;
														case 16:
															pixelConverter = new Rgba32ToGrayAlpha(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
															break;
														default:
															throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
													}

													break;
												case 1:
													switch (outputFormat.getBitsPerPixel())
													{
														// This is the only leaf of the 32 bpp switch that
														// receives conversionPalette and monoThresholdValue.
														case 8:
															pixelConverter = new MonoThresholdPacker(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride, conversionPalette, monoThresholdValue);
															break;
														case 16:
															pixelConverter = new Rgb555Converter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
															break;
														case 24:
															pixelConverter = new BgrxToRgbConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
															break;
														case 32:
															pixelConverter = new SwapRedBlueDropAlpha(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
															break;
														default:
															throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));

													} 
													break;
												// Only 24 bpp is accepted. A 32 bpp output in the
												// same space reaches here only when the direct copy
												// was refused, and then throws.
												case 2:
													if (outputFormat.getBitsPerPixel() == 24)
													{
														pixelConverter = new DropAlpha(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
													}
													else
													{
														throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
													}

													break;
												case 3:
													pixelConverter = new CmykToRgb(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
													break;
												case 4:
													pixelConverter = new Rgb32ToCmyk(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
													break;
												default:
													throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
											}

											break;
										// Source depths other than 24 and 32 are rejected for
										// color space 2.
										default:
											throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
									}

								}
								else
								{
									// Source color space 1 is the only branch that uses colorMask
									// and that checks monoThresholdValue against the output depth.
									// After that check it chooses by source depth: 16, 24, 32,
									// then all others.
									if (pixelFormat.getColorSpace() == 1)
									{
										if (isDirectCopyAllowed(inputPaletteReader, conversionPalette, paletteVariant, bitsSource, bitsDest) && outputFormat.getColorSpace() == 1)
										{
											pixelConverter = new PackedRowCopy(inputWidth, inputHeight, inputRowStride, rectangle.copy(), newRowStride, pixelFormat);
										}
										else
										{
											// The fallback index has to fit into an indexed destination format
											if (paletteVariant == 2 || bitsDest > 8 || monoThresholdValue < (int)MathUtils.pow(2.0, bitsDest))
											{
												// A 16 bpp source going to 8 bpp or less gets the
												// converter that receives conversionPalette and
												// monoThresholdValue, in any output color space.
												// Wider outputs are split only on 24 bpp versus
												// everything else, such as 16 or 32 bpp.
												if (bitsSource == 16)
												{
													if (bitsDest <= 8)
													{
														pixelConverter = new Gray16ToRgbConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride, conversionPalette, monoThresholdValue);
													}
													else
													{
														if (bitsDest == 24)
														{
															pixelConverter = new Rgb555ToRgb24(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
														}
														else
														{
															pixelConverter = new Rgb16ToRgb(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
														}
													}
												}
												else
												{
													// For a 24 bpp source, color space 1 outputs are
													// split by depth first. Other output spaces go to
													// the switch, where color spaces 0, 3 and 4 ignore
													// the output depth.
													if (bitsSource == 24)
													{
														// Any output depth of 8 or less matches here, and
														// the converter receives the destination palette and
														// the threshold that passed the range test.
														if (bitsDest <= 8 && outputFormat.getColorSpace() == 1)
														{
															pixelConverter = new RgbToGray8(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride, conversionPalette, monoThresholdValue);
														}
														else
														{
															if (bitsDest == 16 && outputFormat.getColorSpace() == 1)
															{
																pixelConverter = new RgbToRgb555Packer(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
															}
															else
															{
																if (bitsDest == 32 && outputFormat.getColorSpace() == 1)
																{
																	pixelConverter = new RgbToBgraConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																}
																else
																{
																	// A color space 1 output at a depth not tested
																	// above, such as 12 bpp, has no case here and ends
																	// in the default throw.
																	switch (outputFormat.getColorSpace())
																	{
																		case 0:
																			pixelConverter = new PaletteIndexConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																			break;
																		case 2:
																			if (outputFormat.getBitsPerPixel() == 24)
																			{
																				pixelConverter = new PackedBitsConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																			}
																			else
																			{
																				if (outputFormat.getBitsPerPixel() == 32)
																				{
																					pixelConverter = new BgrToRgbaConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																				}
																				else
																				{
																					throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
																				}
																			}

																			break;
																		case 3:
																			pixelConverter = new GrayToBgraConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																			break;
																		case 4:
																			pixelConverter = new CmykToRgbaConverter2(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																			break;
																		default:
																			throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));

																	}
																}
															}
														}
													}
													else
													{
														// The 32 bpp source mirrors the 24 bpp layout: color
														// space 1 outputs are split by depth, then a switch
														// handles the other spaces.
														if (bitsSource == 32)
														{
															if (bitsDest <= 8 && outputFormat.getColorSpace() == 1)
															{
																pixelConverter = new IndexedBitPacker(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride, conversionPalette, monoThresholdValue);
															}
															else
															{
																if (bitsDest == 16 && outputFormat.getColorSpace() == 1)
																{
																	pixelConverter = new Rgb32ToRgb555(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																}
																else
																{
																	if (bitsDest == 24 && outputFormat.getColorSpace() == 1)
																	{
																		pixelConverter = new Rgb24Copy(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																	}
																	else
																	{
																		switch (outputFormat.getColorSpace())
																		{
																			case 0:
																				pixelConverter = new Rgb555ToRgba(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																				break;
																			case 2:
																				if (outputFormat.getBitsPerPixel() == 24)
																				{
																					pixelConverter = new BgrxToRgbConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																				}
																				else
																				{
																					if (outputFormat.getBitsPerPixel() == 32)
																					{
																						pixelConverter = new SwapRedBlueDropAlpha(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																					}
																					else
																					{
																						throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
																					}
																				}
																				break;
																			case 3:
																				pixelConverter = new RgbToYccConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																				break;
																			case 4:
																				pixelConverter = new RgbToCmykConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride);
																				break;
																			default:
																				throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
	
																		}
																	}
																}
															}
														}
														else
														{
															// All other source depths, such as 1, 4 or 8 bpp,
															// are ordered by comparing with the output depth:
															// equal, narrowing, widening within 8 bits, then
															// widening past 8 bits by exact output depth.
															if (bitsSource == bitsDest)
															{
																// Equal depths reach here when the output space
																// differs or the direct copy was refused, for
																// example differing palettes under paletteVariant 1.
																// This converter gets both palettes, the variant,
																// colorMask and the threshold.
																pixelConverter = new ArrayEnumeratorBase(inputWidth, inputHeight, inputRowStride, inputPaletteReader, pixelFormat, rectangle.copy(), newRowStride, conversionPalette, paletteVariant, colorMask, monoThresholdValue);
															}
															else
															{
																// Example: an 8 bpp source to a 4 bpp output narrows
																// here, while 4 to 8 bpp continues to the next test.
																if (bitsSource > bitsDest)
																{
																	pixelConverter = new PackedBitsConverter2(inputWidth, inputHeight, inputRowStride, inputPaletteReader, pixelFormat, rectangle.copy(), newRowStride, conversionPalette, outputFormat, paletteVariant, colorMask, monoThresholdValue);
																}
																else
																{
																	// Both depths are 8 or less with the source
																	// narrower, for example 1 to 8 bpp.
																	if (bitsSource <= 8 && bitsDest <= 8)
																	{
																		pixelConverter = new PaletteIndexConverter2(inputWidth, inputHeight, inputRowStride, inputPaletteReader, pixelFormat, rectangle.copy(), newRowStride, conversionPalette, outputFormat, paletteVariant, colorMask, monoThresholdValue);
																	}
																	else
																	{
																		// From here the output is wider than 8 bpp and wider
																		// than the source. Only inputPaletteReader is passed
																		// on; conversionPalette, colorMask and
																		// monoThresholdValue are not.
																		if (bitsDest == 16)
																		{
																			switch (outputFormat.getColorSpace())
																			{
																				case 0:
																					pixelConverter = new GrayPaletteBuilder(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride, inputPaletteReader);
																					break;
																				case 1:
																					pixelConverter = new IndexedPackBase(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride, inputPaletteReader);
																					break;
																				default:
																					throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
	
																			}
																		}
																		else
																		{
																			if (bitsDest == 24)
																			{
																				switch (outputFormat.getColorSpace())
																				{
																					case 1:
																						pixelConverter = new IndexedConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride, inputPaletteReader);
																						break;
																					case 2:
																						pixelConverter = new RgbToYCbCrConverter(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride, inputPaletteReader);
																						break;
																					default:
																						throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
	
																				}
																			}
																			else
																			{
																				// Any other output depth, for example 32 bpp, is
																				// split only on color space 1 versus 2.
																				switch (outputFormat.getColorSpace())
																				{
																					case 1:
																						pixelConverter = new ColorConvertingFilter2(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride, inputPaletteReader);
																						break;
																					case 2:
																						pixelConverter = new PixelConverterBase(inputWidth, inputHeight, inputRowStride, pixelFormat, rectangle.copy(), outputFormat, newRowStride, inputPaletteReader);
																						break;
																					default:
																						throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
		
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
											else
											{
												// Thrown when the range test fails. It computes 2 to
												// the power bitsDest only for outputs of 8 bpp or
												// less, because the || short-circuits. Example:
												// bitsDest 4 gives 16, so a value of 15 passes and
												// 16 lands here. With paletteVariant 2 or an output
												// over 8 bpp, any value passes, and negative values
												// always pass.
												throw new ArgumentOutOfRangeException("fallbackIndex", StringUtils.concatObjects("Cannot use fallback index since the index value is out of range for the ", outputFormat, " format."));
											}
										}
									}
									else
									{
										// Reached for a source color space code outside 0 to 5,
										// since each known code is tested above.
										throw new NotImplementedException(StringUtils.format("Cannot perform conversion from{0} to {1} format.", pixelFormat, outputFormat));
									}
								}
							}
						}
					}
				}
			}
		}

		// Every branch above either assigns pixelConverter or throws, so a normal return always
		// yields a newly constructed converter.
		return pixelConverter;
	}

	/**
	 * Decides whether rows may be copied without per-pixel work. Under paletteVariant 1 it
	 * requires a palette for each side at 8 bpp or less, throwing ArgumentNullException otherwise,
	 * then defers to palettesEquivalent. For any other variant it needs equal depths and a variant
	 * other than 2. Example: variant 0 with 8 and 8 bpp returns true without reading either
	 * palette, while variant 2 always returns false.
	 */
	private static boolean isDirectCopyAllowed(PaletteReader inputPaletteReader, PaletteReader conversionPalette, int paletteVariant, int bitsSource, int bitsDest)
	{
		boolean result;
		if (paletteVariant == 1)
		{
			// A side wider than 8 bpp may have a null palette, since each check applies only to
			// depths of 8 or less.
			if (bitsSource <= 8 && inputPaletteReader == null)
			{
				throw new ArgumentNullException("sourcePalette", "The source palette must exist for bits count <= 8.");
			}
			if (bitsDest <= 8 && conversionPalette == null)
			{
				throw new ArgumentNullException("destinationColorPalette", "The destination palette must exist for bits count <= 8.");
			}

			// When the depths are equal and 8 or less, the two checks above ensure both palettes
			// are non-null before palettesEquivalent dereferences them.
			result = palettesEquivalent(inputPaletteReader, conversionPalette, bitsSource, bitsDest);
		}
		else
		{
			result = bitsSource == bitsDest && paletteVariant != 2;
		}

		return result;
	}

	/**
	 * Reports whether the destination palette maps each source entry back to its own index.
	 * Unequal depths give false, and equal depths above 8 give true without reading either
	 * palette. For equal depths of 8 or less the same object gives true. Otherwise every source
	 * entry within the addressable range must satisfy the check below, and a destination list
	 * shorter than the source one fails outright.
	 */
	private static boolean palettesEquivalent(PaletteReader pr1, PaletteReader pr2, int bitsSource, int bitsDest)
	{
		boolean flag = bitsSource == bitsDest;
		if (flag && bitsSource <= 8)
		{
			flag = ObjectHelper.referenceEquals(pr1, pr2);
			if (!flag)
			{
				flag = true;
				int[] source1 = pr1.getLengths();
				int[] source2 = pr2.getLengths();
				// For equal depths these two counts are the same; at 4 bpp both are 16.
				int length1 = (int)MathUtils.pow(2.0, bitsSource);
				int length2 = (int)MathUtils.pow(2.0, bitsDest);
				// Each getLengths array is clamped to the entries its depth can address. Example
				// at 2 bpp: a source array of 256 gives length3 4, and a destination array of 3
				// gives length4 3, so the else branch returns false.
				int length3 = MathUtils.minInt(source1.length, length1);
				int length4 = MathUtils.minInt(source2.length, length2);
				if (length4 >= length3)
				{
					// Since length4 >= length3 here, this minimum is just length3, so every
					// addressable source entry is checked.
					length1 = MathUtils.minInt(length3, length4);
					for (int index = 0; index < length1; ++index)
					{
						// Looks up the destination palette with the source entry at index and
						// requires the result to equal index itself. The first mismatch returns
						// false immediately.
						if (pr2.getValue(source1[index]) != index)
						{
							return false;
						}
					}
				}
				else
				{
					flag = false;
				}
			}
		}
		return flag;
	}
}
