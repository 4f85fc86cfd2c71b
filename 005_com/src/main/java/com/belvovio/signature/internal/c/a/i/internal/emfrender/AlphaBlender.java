/*
 * Composites a block of ARGB source pixels over a fixed white, fully transparent backdrop and
 * writes the result into a destination raster. The Composer callback blendPixels does the work in
 * one pass. The BlendFunction's alpha format picks the formula: 0 uses only the constant source
 * alpha, and 1 also uses each pixel's own alpha. For any other format nothing is written. Every
 * result channel is built as a number, converted with TypeHelper.toByte and masked to 0..255
 * before being packed back into ARGB.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfrender;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.emf.records.BlendFunction;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.conversion.TypeHelper;

public class AlphaBlender implements Composer
{

	/**
	 * Only written to, through writeArgbPixels; its existing pixels never enter the blend.
	 */
	private final RasterImage3 destination;
	private final BlendFunction blendFunction;

	public AlphaBlender(RasterImage3 destination, BlendFunction blendFunction)
	{
		this.destination = destination;
		this.blendFunction = blendFunction;
	}

	/**
	 * Pixels must hold at least width times height values, row by row. A single running index
	 * walks them, so the source and the result share the same layout.
	 */
	@Override
	public void blendPixels(Rectangle2 area, int[] pixels, Point2 sourceLocation, Point2 destLocation)
	{
		int[] blendedPixels = null;
        final int height = area.getHeight();
        final int width = area.getWidth();
		switch (this.blendFunction.getAlphaFormat())
		{
			case 0:
				{
					if ((this.blendFunction.getSrcConstantAlpha() & 0xff) == 255)
					{
						// With constant alpha 255 the source array is written unchanged, and no
						// copy is made.
						blendedPixels = pixels;
					}
					else
					{
						blendedPixels = new int[width * height];
						// Linear mix with the backdrop: for constant alpha 128, opacity is about
						// 0.502, so srcR 0 gives about 0 + 255 × 0.498 ≈ 127, and srcA 255 gives
						// about 128 because the backdrop alpha is 0.
						final float opacity = (this.blendFunction.getSrcConstantAlpha() & 0xff) / 255f;
						{
							int pixel = 0;
							for (int y = 0; y < height; ++y)
							{
								for (int x = 0; x < width; ++x)
								{
									// The backdrop is a constant, white with alpha 0, not the
									// destination's real pixels; the per-pixel branches below use
									// the same values.
									final int dstB = 255,
										dstG = 255,
										dstR = 255,
										dstA = 0;

									int argb = pixels[pixel];
									int srcB = argb & 0xff,
										srcG = (argb >> 8) & 0xff,
										srcR = (argb >> 16) & 0xff,
										srcA = (argb >> 24) & 0xff;

									int resR = (TypeHelper.toByte(srcR * opacity + dstR * (1.0 - opacity)) & 0xff),
										resG = (TypeHelper.toByte(srcG * opacity + dstG * (1.0 - opacity)) & 0xff),
										resB = (TypeHelper.toByte(srcB * opacity + dstB * (1.0 - opacity)) & 0xff),
										resA = (TypeHelper.toByte(srcA * opacity + dstA * (1.0 - opacity)) & 0xff);

									blendedPixels[pixel] = (resA << 24) | (resR << 16) | (resG << 8) | resB;

									pixel += 1;
								}
							}
						}
					}
					break;
				}
			case 1:
				{
					blendedPixels = new int[width * height];

					if ((this.blendFunction.getSrcConstantAlpha() & 0xff) == 255)
					{
						int pixel = 0;
						for (int y = 0; y < height; ++y)
						{
							for (int x = 0; x < width; ++x)
							{
								final int dstB = 255,
									dstG = 255,
									dstR = 255,
									dstA = 0;

								int argb = pixels[pixel];
								int srcB = argb & 0xff,
									srcG = (argb >> 8) & 0xff,
									srcR = (argb >> 16) & 0xff,
									srcA = (argb >> 24) & 0xff;

								// Source-over with colours taken as already multiplied by alpha:
								// srcA 0 and srcR 0 give resR 0 + 1 × 255 = 255 and resA 0, while
								// srcA 255 keeps each colour exactly.
								float alpha = srcA / 255f;

								int resR = (TypeHelper.toByte(srcR + (1.0 - alpha) * dstR) & 0xff),
									resG = (TypeHelper.toByte(srcG + (1.0 - alpha) * dstG) & 0xff),
									resB = (TypeHelper.toByte(srcB + (1.0 - alpha) * dstB) & 0xff),
									resA = (TypeHelper.toByte(srcA + (1.0 - alpha) * dstA) & 0xff);

								blendedPixels[pixel] = (resA << 24) | (resR << 16) | (resG << 8) | resB;

								++pixel;
							}
						}
						break;
					}

					// Reached only when constant alpha is below 255: all four channels are first
					// scaled by the opacity, then composited with the alpha that scaling yields.
					final float opacity = (this.blendFunction.getSrcConstantAlpha() & 0xff) / 255f;
					{
						int pixel = 0;
						for (int y = 0; y < height; ++y)
						{
							for (int x = 0; x < width; ++x)
							{
								final int dstB = 255,
									dstG = 255,
									dstR = 255,
									dstA = 0;

								int argb = pixels[pixel];
								int srcB = argb & 0xff,
									srcG = (argb >> 8) & 0xff,
									srcR = (argb >> 16) & 0xff,
									srcA = (argb >> 24) & 0xff;

								// For constant alpha 128 with srcA 255 and srcR 200: resR ≈ 100
								// and resA ≈ 128, so alpha ≈ 0.502 and the next step gives resR ≈
								// 100 + 0.498 × 255 ≈ 227.
								int resR = (TypeHelper.toByte(srcR * opacity) & 0xff),
									resG = (TypeHelper.toByte(srcG * opacity) & 0xff),
									resB = (TypeHelper.toByte(srcB * opacity) & 0xff),
									resA = (TypeHelper.toByte(srcA * opacity) & 0xff);

								final float alpha = resA / 255f;

								resR = (TypeHelper.toByte(resR + (1.0 - alpha) * dstR) & 0xff);
								resG = (TypeHelper.toByte(resG + (1.0 - alpha) * dstG) & 0xff);
								resB = (TypeHelper.toByte(resB + (1.0 - alpha) * dstB) & 0xff);
								resA = (TypeHelper.toByte(resA + (1.0 - alpha) * dstA) & 0xff);

								blendedPixels[pixel] = (resA << 24) | (resR << 16) | (resG << 8) | resB;

								pixel += 1;
							}
						}

					}

					break;
				}
			default:
				break;
		}

		// Stays null only for an alpha format other than 0 or 1, so the destination is left
		// untouched.
		if (blendedPixels != null)
		{
		    this.destination.writeArgbPixels(area, blendedPixels);
		}
	}

}
