/*
 * Declares the contrast codes 0 through 9 through Enum.register, one name per value, running from
 * "Any" and "NoFit" up to "VeryHigh".
 */
package com.belvovio.signature.internal.c.a.s.i.panose;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * 
 * The enumeration of various contrasts.
 *
 */
public final class Contrast extends Enum {
	static {
		// The anonymous subclass's instance initializer makes every addConstant call before
		// register receives the object.
		Enum.register(new Enum.PlainEnumInfo(Contrast.class, Integer.class) {
			{
				addConstant("Any", 0L);
				addConstant("NoFit", 1L);
				addConstant("None", 2L);
				addConstant("VeryLow", 3L);
				addConstant("Low", 4L);
				addConstant("MediumLow", 5L);
				addConstant("Medium", 6L);
				addConstant("MediumHigh", 7L);
				addConstant("High", 8L);
				addConstant("VeryHigh", 9L);
			}
		});
	}
}
