/*
 * Registers the proportion codes 0 through 9 with Enum, so each raw proportion byte from 0 to 9
 * maps to one name, with 9 named "Monospaced".
 */
package com.belvovio.signature.internal.c.a.s.i.panose;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * 
 * The enumeration of various proportions.
 *
 */
public final class Proportion extends Enum {
	static {
		Enum.register(new Enum.PlainEnumInfo(Proportion.class, Integer.class) {
			{
				addConstant("Any", 0L);
				addConstant("NoFit", 1L);
				addConstant("OldStyle", 2L);
				addConstant("Modern", 3L);
				addConstant("EvenWidth", 4L);
				addConstant("Expanded", 5L);
				addConstant("Condensed", 6L);
				addConstant("VeryExpanded", 7L);
				addConstant("VeryCondensed", 8L);
				addConstant("Monospaced", 9L);
			}
		});
	}
}
