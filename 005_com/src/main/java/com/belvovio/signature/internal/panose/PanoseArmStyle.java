/*
 * Registers with EnumBase the names for PANOSE arm style values 0 to 11, which Panose.toString
 * uses to name the byte at index 6.
 */
package com.belvovio.signature.internal.panose;

import com.belvovio.signature.internal.core.common.base.lib.arrays.EnumBase;

/**
  Arm Style:
  Specifies the style of arm for the typeface.
*/
public final class PanoseArmStyle extends EnumBase
{
    static
    {
        // Values 2 to 6 are the straight-arm forms, and 7 to 11 repeat the same five endings for
        // non-straight arms. Adding 5 moves between matching forms, as StraightArms_Wedge 3
        // becomes NonStraightArms_Wedge 8.
        EnumBase.register(new EnumBase.Definition(PanoseArmStyle.class, Integer .class) {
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
