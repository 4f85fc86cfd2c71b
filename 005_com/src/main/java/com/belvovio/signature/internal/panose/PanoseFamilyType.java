package com.belvovio.signature.internal.panose;

import com.belvovio.signature.internal.core.common.base.lib.arrays.EnumBase;

/**
  Family Type:
  The Family Type is used as a logical way of categorizing similar typefaces into smaller groups.
 */
public final class PanoseFamilyType extends EnumBase
{
    static
    {
        // Read from byte 0 of the Panose data; Any at 0 and NoFit at 1 open every PANOSE enum
        // here.
        EnumBase.register(new EnumBase.Definition(PanoseFamilyType.class, Integer .class) {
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
