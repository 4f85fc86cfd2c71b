/*
 * Converts each three-byte Y, Cb, Cr pixel to unclamped RGB, then to CMY fractions with a shared K
 * taken as the smallest of them. It writes four bytes per pixel: each colour byte is 255 * (1 -
 * channel) * (1 - K), and the last is 255 * (1 - K).
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;

public class YccToCmykConverter extends PixelConverter
{
	public YccToCmykConverter(int width, int height, int stride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat targetFormat, int targetStride)
	{
		super(width, height, stride, sourceFormat, bounds.copy(), targetFormat, targetStride);
	}

	@Override
	protected void convertRows(byte[] src, int srcOffset, int srcLength, int width, int height,
							   byte[] dst, int dstOffset, int dstStride)

	{
		int j = 0;
		int y, cb, cr;
		// The whole source array is walked, not just width by height pixels, and output starts at
		// index 0 of dst.
		for (int pos = 0; pos < src.length; pos += 3)
		{
			y = (src[pos] & 0xFF);
			cb = (src[pos + 1] & 0xFF);
			cr = (src[pos + 2] & 0xFF);

			// RGB is not clamped here, so fractions below 0 or above 1 can reach the clamp further
			// down.
			final float red = (float) (y + 1.402 * (cr - 128));
			final float green = (float) (y - 0.34414 * (cb - 128) - 0.71414 * (cr - 128));
			final float blue = (float) (y + 1.772 * (cb - 128));

			float cyan = 1.0F - red / 255.0F;
			float magenta = 1.0F - green / 255.0F;
			float yellow = 1.0F - blue / 255.0F;
			// Starting the minimum at 1 caps K at 1. For mid grey (y 128, cb 128, cr 128), every
			// fraction is 0.498, so K is 0.498 too.
			float k = MathUtils.minFloat(MathUtils.minFloat(MathUtils.minFloat(1, cyan), magenta), yellow);
			// For near-black pixels, 1 - K is almost zero, so this branch avoids dividing by it.
			if (MathUtils.abs(k - 1) < 0.001)
			{
				cyan = magenta = yellow = 0;
			}
			else
			{
				cyan = (cyan - k) / (1 - k);
				magenta = (magenta - k) / (1 - k);
				yellow = (yellow - k) / (1 - k);
			}

			// In the grey example, cyan normalises to 0, so each byte becomes 255 * 0.502, which
			// is 128. The float-to-int-to-byte cast keeps the 0 to 255 bit pattern.
			dst[(j++)] = ((byte) MathUtils.maxFloat(0, MathUtils.minFloat(255, 255 * (1 - cyan) * (1 - k))));
			dst[(j++)] = ((byte) MathUtils.maxFloat(0, MathUtils.minFloat(255, 255 * (1 - magenta) * (1 - k))));
			dst[(j++)] = ((byte) MathUtils.maxFloat(0, MathUtils.minFloat(255, 255 * (1 - yellow) * (1 - k))));
			dst[(j++)] = (byte) MathUtils.maxFloat(0, MathUtils.minFloat(255, 255 * (1 - k)));
		}
	}
}
