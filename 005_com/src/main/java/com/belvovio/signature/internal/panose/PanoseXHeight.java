package com.belvovio.signature.internal.panose;

import com.belvovio.signature.internal.core.common.base.lib.arrays.EnumBase;

/**
  X-Height:
  The X-Height is a comparison between the height of a typeface's lowercase letters and the height of the average uppercase letters.
 */
public final class PanoseXHeight extends EnumBase
{
    static
    {
        EnumBase.register(new EnumBase.Definition(PanoseXHeight.class, Integer .class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                // Constant at 2 to 4 and Ducking at 5 to 7 share the Small, Standard, Large order.
                // Subtracting 3 maps Ducking to Constant, e.g. 6 gives 3.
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
