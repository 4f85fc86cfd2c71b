/*
 * Registers the x-height codes 0 through 7 with Enum: Constant variants at 2 to 4 and Ducking
 * variants at 5 to 7, each group in Small, Standard, Large order.
 */
package com.belvovio.signature.internal.c.a.s.i.panose;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * 
 * The enumeration of various x-heights.
 *
 */
public final class XHeight extends Enum {
	static {
		Enum.register(new Enum.PlainEnumInfo(XHeight.class, Integer.class) {
			{
				addConstant("Any", 0L);
				addConstant("NoFit", 1L);
				addConstant("Constant_Small", 2L);
				addConstant("Constant_Standard", 3L);
				addConstant("Constant_Large", 4L);
				addConstant("Ducking_Small", 5L);
				addConstant("Ducking_Standard", 6L);
				addConstant("Ducking_Large", 7L);
			}
		});
	}
}
