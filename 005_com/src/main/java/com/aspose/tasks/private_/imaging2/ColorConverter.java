/*
 * Produces CmykColor values, either by arithmetic on a packed int or by running an RGB triple
 * through a ColorTransform. convert scales each channel to 0–1, transforms it and scales the
 * outputs back by 255. It then packs four outputs directly as CMYK, or rebuilds an opaque color
 * from three outputs and hands it to fromRgb.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.icc.ColorTransform;
import com.aspose.tasks.private_.common.ArrayConverter;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.drawing2.Argb;

public class ColorConverter {
	public static CmykColor fromRgb(int argb) {
		int r = argb & 0xff;
		int g = (argb >> 8) & (0xff);
		int b = (argb >> 16) & (0xff);
		// k is 255 minus the brightest of the three channels.
		int k = MathHelper.minInt(MathHelper.minInt(255 - r, 255 - g), 255 - b);
		// Black input, with all channels at 0, gives k = 255 and would divide by zero, so it takes
		// the final return as (0, 0, 0, 255).
		if (k < 255) {
			// A gray of 128 on each channel gives k = 127 and 255 * (255 - 128 - 127) / 128 = 0
			// for all three, leaving only black.
			int c = (255 * (255 - b - k)) / (255 - k);
			int m = (255 * (255 - g - k)) / (255 - k);
			int y = (255 * (255 - r - k)) / (255 - k);
			return CmykColor.fromCmyk(c, m, y, k);
		}
		return CmykColor.fromCmyk(0, 0, 0, k);
	}
	public static CmykColor convert(int a, int r, int g, int b, ColorTransform t) {
		double[] tmp = new double[3];
		tmp[0] = ((double) (r) / 255);
		tmp[1] = ((double) (g) / 255);
		tmp[2] = ((double) (b) / 255);
		// Any output channel count other than 3 is handled as four-channel output.
		final boolean isCMYK = t.getOutputChannels() != 3;
		double[] result = (isCMYK ? new double[4] : new double[3]);
		t.transform(tmp, result);
		// 14 and 6 are the type codes of the Double and Byte source values
		r = ArrayConverter.castToInt32(Byte.valueOf(ArrayConverter.castToByte(Double.valueOf(255 * result[0]), 14)), 6);
		g = ArrayConverter.castToInt32(Byte.valueOf(ArrayConverter.castToByte(Double.valueOf(255 * result[1]), 14)), 6);
		b = ArrayConverter.castToInt32(Byte.valueOf(ArrayConverter.castToByte(Double.valueOf(255 * result[2]), 14)), 6);
		if (isCMYK) {
			return CmykColor.fromCmyk(r, g, b, ArrayConverter.castToInt32(Byte.valueOf(ArrayConverter.castToByte(Double.valueOf(255 * result[3]), 14)), 6));
		} else {
            return ColorConverter.fromRgb(Argb.fromArgb(255, r, g, b).toArgb());
		}
	}
}
