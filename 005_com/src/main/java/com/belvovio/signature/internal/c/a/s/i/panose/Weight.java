/*
 * Registers the weight codes 0 through 11 with Enum, ordered from "VeryLight" at 2 to "Nord" at
 * 11, after the shared "Any" and "NoFit" at 0 and 1.
 */
package com.belvovio.signature.internal.c.a.s.i.panose;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * 
 * The enumeration of various weights.
 *
 */
public final class Weight extends Enum {
	static {
		Enum.register(new Enum.PlainEnumInfo(Weight.class, Integer.class) {
			{
				addConstant("Any", 0L);
				addConstant("NoFit", 1L);
				addConstant("VeryLight", 2L);
				addConstant("Light", 3L);
				addConstant("Thin", 4L);
				addConstant("Book", 5L);
				addConstant("Medium", 6L);
				addConstant("Demi", 7L);
				addConstant("Bold", 8L);
				addConstant("Heavy", 9L);
				addConstant("Black", 10L);
				addConstant("Nord", 11L);
			}
		});
	}
}
