/*
 * Registers the family-type codes 0 through 5 with Enum under an Integer type, so a raw value maps
 * to one name, for example 3 to "Script".
 */
package com.belvovio.signature.internal.c.a.s.i.panose;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * 
 * The enumeration of various family types.
 *
 */
public final class FamilyType extends Enum {
	static {
		Enum.register(new Enum.PlainEnumInfo(FamilyType.class, Integer.class) {
			{
				addConstant("Any", 0L);
				addConstant("NoFit", 1L);
				addConstant("TextAndDisplay", 2L);
				addConstant("Script", 3L);
				addConstant("Decorative", 4L);
				addConstant("Pictorial", 5L);
			}
		});
	}
}
