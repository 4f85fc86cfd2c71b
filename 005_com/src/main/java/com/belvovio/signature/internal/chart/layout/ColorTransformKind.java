/*
 * Registers the names of the color transform kinds with numeric codes 0 to 27, the same codes
 * ColorTransformOperation uses for its switch cases and its parameter ranges.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class ColorTransformKind extends Enum {
	static {
		// Runs once when the class is initialized, recording each constant with Integer as the
		// underlying type.
		Enum.register(new Enum.PlainEnumInfo(ColorTransformKind.class, Integer.class) {
			{
				addConstant("Tint", 0L);
				addConstant("Shade", 1L);
				addConstant("Complement", 2L);
				addConstant("Inverse", 3L);
				addConstant("Grayscale", 4L);
				addConstant("SetAlpha", 5L);
				addConstant("AddAlpha", 6L);
				addConstant("MultiplyAlpha", 7L);
				addConstant("SetHue", 8L);
				addConstant("AddHue", 9L);
				addConstant("MultiplyHue", 10L);
				addConstant("SetSaturation", 11L);
				addConstant("AddSaturation", 12L);
				addConstant("MultiplySaturation", 13L);
				addConstant("SetLuminance", 14L);
				addConstant("AddLuminance", 15L);
				addConstant("MultiplyLuminance", 16L);
				addConstant("SetRed", 17L);
				addConstant("AddRed", 18L);
				addConstant("MultiplyRed", 19L);
				addConstant("SetGreen", 20L);
				addConstant("AddGreen", 21L);
				addConstant("MultiplyGreen", 22L);
				addConstant("SetBlue", 23L);
				addConstant("AddBlue", 24L);
				addConstant("MultiplyBlue", 25L);
				addConstant("Gamma", 26L);
				addConstant("InverseGamma", 27L);
			}
		});
	}

	/**
	 * Private, so the type is never instantiated and serves only as the key for the registered
	 * constants.
	 */
	private ColorTransformKind() {
	}
}
