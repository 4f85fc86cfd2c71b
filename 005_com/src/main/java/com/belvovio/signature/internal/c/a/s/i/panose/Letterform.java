/*
 * Registers the letterform codes 0 through 15 with Enum; after "Any" and "NoFit", values 2 to 8
 * list seven Normal shapes, and 9 to 15 repeat the same seven as Oblique.
 */
package com.belvovio.signature.internal.c.a.s.i.panose;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * 
 * The enumeration of various letterforms.
 *
 */
public final class Letterform extends Enum {
	static {
		Enum.register(new Enum.PlainEnumInfo(Letterform.class, Integer.class) {
			{
				addConstant("Any", 0L);
				addConstant("NoFit", 1L);
				addConstant("Normal_Contact", 2L);
				addConstant("Normal_Weighted", 3L);
				addConstant("Normal_Boxed", 4L);
				addConstant("Normal_Flattened", 5L);
				addConstant("Normal_Rounded", 6L);
				addConstant("Normal_OffCenter", 7L);
				addConstant("Normal_Square", 8L);
				// Each Oblique value is its Normal counterpart plus 7: Oblique_Boxed 11 is
				// Normal_Boxed 4 plus 7.
				addConstant("Oblique_Contact", 9L);
				addConstant("Oblique_Weighted", 10L);
				addConstant("Oblique_Boxed", 11L);
				addConstant("Oblique_Flattened", 12L);
				addConstant("Oblique_Rounded", 13L);
				addConstant("Oblique_OffCenter", 14L);
				addConstant("Oblique_Square", 15L);
			}
		});
	}
}
