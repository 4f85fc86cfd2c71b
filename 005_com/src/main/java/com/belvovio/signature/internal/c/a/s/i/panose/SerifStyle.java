/*
 * Registers the serif-style codes 0 through 15 with Enum; values 2 to 10 carry serif shape names,
 * 11 to 13 carry Sans names, and 14 and 15 close the table.
 */
package com.belvovio.signature.internal.c.a.s.i.panose;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * 
 * The enumeration of various serif styles.
 *
 */
public final class SerifStyle extends Enum {
	static {
		Enum.register(new Enum.PlainEnumInfo(SerifStyle.class, Integer.class) {
			{

				// The values run from 0 to 15 without gaps, so a raw byte of 16 or more has no
				// entry in this table.
				addConstant("Any", 0L);
				addConstant("NoFit", 1L);
				addConstant("Cove", 2L);
				addConstant("ObtuseCove", 3L);
				addConstant("SquareCove", 4L);
				addConstant("ObtuseSquareCove", 5L);
				addConstant("Square", 6L);
				addConstant("Thin", 7L);
				addConstant("Bone", 8L);
				addConstant("Exaggerated", 9L);
				addConstant("Triangle", 10L);
				addConstant("NormalSans", 11L);
				addConstant("ObtuseSans", 12L);
				addConstant("PerpSans", 13L);
				addConstant("Flared", 14L);
				addConstant("Rounded", 15L);
			}
		});
	}
}
