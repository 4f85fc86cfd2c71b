/*
 * Registers the midline codes 0 through 13 with Enum; from 2 on, values come in groups of three
 * (Trimmed, Pointed, Serifed) for Standard, High, Constant and Low, in that order.
 */
package com.belvovio.signature.internal.c.a.s.i.panose;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * 
 * The enumeration of various midlines.
 *
 */
public final class Midline extends Enum {
	static {
		Enum.register(new Enum.PlainEnumInfo(Midline.class, Integer.class) {
			{
				addConstant("Any", 0L);
				addConstant("NoFit", 1L);
				addConstant("Standard_Trimmed", 2L);
				addConstant("Standard_Pointed", 3L);
				addConstant("Standard_Serifed", 4L);
				addConstant("High_Trimmed", 5L);
				addConstant("High_Pointed", 6L);
				addConstant("High_Serifed", 7L);
				// Each group starts at 2 plus three times its position, so Constant, the third
				// group, starts at 2 + 2 * 3 = 8.
				addConstant("Constant_Trimmed", 8L);
				addConstant("Constant_Pointed", 9L);
				addConstant("Constant_Serifed", 10L);
				addConstant("Low_Trimmed", 11L);
				addConstant("Low_Pointed", 12L);
				addConstant("Low_Serifed", 13L);
			}
		});
	}
}
