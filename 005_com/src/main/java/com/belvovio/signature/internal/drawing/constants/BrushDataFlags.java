/*
 * Registers brush-data flag names in a static initializer, with Long as the backing type. Each
 * constant is a single bit, so a value of 0x42 sets both the BrushDataTransform and
 * BrushDataFocusScales bits. The private constructor keeps the class from being instantiated.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class BrushDataFlags extends Enum {
    static {
        register(new FlagEnumInfo(BrushDataFlags.class, Long.class) {
            {
                addConstant("BrushDataPath", 0x0000000000000001L);
                addConstant("BrushDataTransform", 0x0000000000000002L);
                addConstant("BrushDataPresetColors", 0x0000000000000004L);
                addConstant("BrushDataBlendFactorsH", 0x0000000000000008L);
                addConstant("BrushDataBlendFactorsV", 0x0000000000000010L);
                addConstant("BrushDataFocusScales", 0x0000000000000040L);
                addConstant("BrushDataIsGammaCorrected", 0x0000000000000080L);
                addConstant("BrushDataDoNotTransform", 0x0000000000000100L);
            }
        });
    }

    private BrushDataFlags() {}
}
