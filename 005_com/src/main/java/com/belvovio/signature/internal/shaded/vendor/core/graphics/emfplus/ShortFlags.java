/*
 * Registers three single-bit Short constants through FlagEnumInfo. Because the bits do not
 * overlap, the constants combine with OR: C together with P is 0x4800.
 */
package com.belvovio.signature.internal.shaded.vendor.core.graphics.emfplus;

import com.belvovio.signature.internal.shaded.vendor.core.ms.System.Enum;

public final class ShortFlags extends Enum
{
    static
    {
        Enum.register(new FlagEnumInfo(ShortFlags.class, Short.class)
        {
            {
                addConstant("C", 0x4000);
                addConstant("R", 0x1000);
                addConstant("P", 0x0800);
            }
        });
    }

    private ShortFlags() {}
}
