/*
 * Declares the arm-style codes 0 through 11 as name and value pairs handed to Enum.register, with
 * values written as longs and Integer as the underlying type.
 */
package com.belvovio.signature.internal.c.a.s.i.panose;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * 
 * The enumeration of various arm styles.
 *
 */
public final class ArmStyle extends Enum {
	static {
		// The register call runs only when this class is initialized; a class literal such as
		// ArmStyle.class alone does not trigger it.
		Enum.register(new Enum.PlainEnumInfo(ArmStyle.class, Integer.class) {
			{
				addConstant("Any", 0L);
				addConstant("NoFit", 1L);
				addConstant("StraightArms_Horizontal", 2L);
				addConstant("StraightArms_Wedge", 3L);
				addConstant("StraightArms_Vertical", 4L);
				addConstant("StraightArms_SingleSerif", 5L);
				addConstant("StraightArms_DoubleSerif", 6L);
				addConstant("NonStraightArms_Horizontal", 7L);
				addConstant("NonStraightArms_Wedge", 8L);
				addConstant("NonStraightArms_Vertical", 9L);
				addConstant("NonStraightArms_SingleSerif", 10L);
				addConstant("NonStraightArms_DoubleSerif", 11L);
			}
		});
	}
}
