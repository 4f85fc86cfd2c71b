/*
 * Represents an ARGB color as four float channels nominally in 0..1, converting from ArgbColor
 * bytes, back to ArgbColor, and from HSL through setHsl and hueToRgb. equals compares all four
 * channels exactly after a type check, and hashCode truncates each channel to int, so equal colors
 * always hash alike.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.formats.convert.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;

/**
 * float color
 * 
 */
class FloatColor implements ObjectBase {
	/**
	 * Alpha starts at 1, so constructors that omit it yield opaque colors.
	 */
	public float alpha = 1.0F, red, green, blue;
	
	public static final FloatColor BLACK = new FloatColor(0.0F, 0.0F, 0.0F);
	public static final FloatColor WHITE = new FloatColor(1.0F, 1.0F, 1.0F);

	public FloatColor(float r, float g, float b) {
		this.red = r;
		this.green = g;
		this.blue = b;
	}

	public FloatColor(float a, float r, float g, float b) {
		this.alpha = a;
		this.red = r;
		this.green = g;
		this.blue = b;
	}

	/**
	 * A null source gives opaque black instead of an exception.
	 */
	public FloatColor(FloatColor color) {
		if (color != null) {
			this.alpha = color.alpha;
			this.red = color.red;
			this.green = color.green;
			this.blue = color.blue;
		} else {
			alpha = 1.0F;
			red = 0.0F;
			green = 0.0F;
			blue = 0.0F;
		}
	}

	public FloatColor(ArgbColor color) {
		// Masking then dividing by 255 maps a byte of 128 to about 0.502; an empty ArgbColor gives
		// opaque black.
		if (!color.isEmpty()) {
			alpha = (color.getAlpha() & 0xff) / 255.0F;
			red = (color.getRed() & 0xff) / 255.0F;
			green = (color.getGreen() & 0xff) / 255.0F;
			blue = (color.getBlue() & 0xff) / 255.0F;
		} else {
			alpha = 1.0F;
			red = 0.0F;
			green = 0.0F;
			blue = 0.0F;
		}
	}

	/**
	 * Hue is in degrees; below saturation 0.0001 the result is gray, with lum copied unclamped
	 * into all three channels.
	 */
	public final void setHsl(float hue, float sat, float lum) {
		if (sat < .0001) {
			this.red = this.green = this.blue = lum;
		} else {
			float temp2;
			// For lum 0.25 and sat 0.5, temp2 is 0.375 and temp1 is 0.125, the bounds hueToRgb
			// interpolates between.
			if (lum < 0.5) {
				temp2 = lum * (1.0F + sat);
			} else {
				temp2 = lum * (1.0F - sat) + sat;
			}
			float temp1 = 2.0F * lum - temp2;
			this.red = clamp(hueToRgb(temp1, temp2, hue + 120.0F), 0.0F, 1.0F);
			this.green = clamp(hueToRgb(temp1, temp2, hue), 0.0F, 1.0F);
			this.blue = clamp(hueToRgb(temp1, temp2, hue - 120.0F), 0.0F, 1.0F);
		}
	}

	public static FloatColor fromHsl(float hue, float sat, float lum) {
		FloatColor color = new FloatColor(0, 0, 0);
		color.setHsl(hue, sat, lum);
		return color;
	}

	public final ArgbColor toColor() {
		// Any NaN channel yields ArgbColor.empty.
		if (DoubleUtils.isNaN(red) || DoubleUtils.isNaN(green) || DoubleUtils.isNaN(blue) || DoubleUtils.isNaN(alpha)) return ArgbColor.empty;
		// Clamped channels are scaled by 255 and rounded half to even: 0.5 gives 127.5, then 128.
		return ArgbColor.fromArgbParts(TypeHelper.toInt32(MathUtils.roundToEven(clamp01(alpha) * 255), 14), TypeHelper.toInt32(MathUtils.roundToEven(clamp01(red) * 255), 14),
				TypeHelper.toInt32(MathUtils.roundToEven(clamp01(green) * 255), 14), TypeHelper.toInt32(MathUtils.roundToEven(clamp01(blue) * 255), 14));
	}

	public final boolean equalsColor(FloatColor other) {
		return other != null && alpha == other.alpha && red == other.red && green == other.green && blue == other.blue;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || ObjectHelper.getType(this) != ObjectHelper.getType(obj)) {
			return false;
		}

		return equalsColor((FloatColor) obj);
	}

	private int toInt(float f) {
		return f == 0 ? 0 : (int) f;
	}

	@Override
	public int hashCode() {
		// In-range channels truncate to 0 unless exactly 1, so white hashes to 1^1^1^1 = 0.
		return toInt(alpha) ^ toInt(red) ^ toInt(green) ^ toInt(blue);
	}

	private static float clamp01(float value) {
		if (value < 0) {
			return 0.0F;
		}
		return value > 1 ? 1.0F : value;
	}

	/**
	 * One add or subtract of 360 normalizes hue, which covers hue plus or minus 120 for hue in
	 * 0..360; hue 30 returns m1 + (m2 - m1) / 2.
	 */
	private static float hueToRgb(float m1, float m2, float hue) {
		if (hue < 0) {
			hue += 360;
		}

		if (hue >= 360) {
			hue -= 360;
		}

		if (hue < 180) {
			if (hue < 60) {
				return m1 + (m2 - m1) * hue / 60;
			}
			return m2;
		}

		if (hue < 240) {
			return m1 + (m2 - m1) * (240 - hue) / 60;
		}
		return m1;
	}

	public static float clamp (float v, float min, float max) {
		if (v < min) {
			v = min;
		}
		if (v > max) {
			v = max;
		}
		return v;
	}
}
