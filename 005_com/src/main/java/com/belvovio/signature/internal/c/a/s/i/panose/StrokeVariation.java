/*
 * Registers the stroke-variation codes 0 through 8 with Enum: four Gradual directions at 2 to 5,
 * two Rapid ones at 6 and 7, and one Instant entry at 8.
 */
package com.belvovio.signature.internal.c.a.s.i.panose;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * 
 * The enumeration of various stroke variations.
 *
 */
public final class StrokeVariation extends Enum {
	static {
		Enum.register(new Enum.PlainEnumInfo(StrokeVariation.class, Integer.class) {
			{
				addConstant("Any", 0L);
				addConstant("NoFit", 1L);
				addConstant("Gradual_Diagonal", 2L);
				addConstant("Gradual_Transitional", 3L);
				addConstant("Gradual_Vertical", 4L);
				addConstant("Gradual_Horizontal", 5L);
				addConstant("Rapid_Vertical", 6L);
				addConstant("Rapid_Horizontal", 7L);
				addConstant("Instant_Vertical", 8L);
			}
		});
	}
}
