/*
 * Registers thirteen pen-data constants as a flag enum over Long. Each value is a distinct power
 * of two from 1 to 4096, so a set of them is their bitwise OR. The private constructor blocks
 * instances.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

/**
 * Flags for the optional pen data fields.
 */
public final class PenData extends Enum {
    private PenData() {
    }

    static {
        Enum.register(new Enum.FlagEnumInfo(PenData.class, Long.class) {
            {
                addConstant("PenDataTransform", 1);
                addConstant("PenDataStartCap", 2);
                addConstant("PenDataEndCap", 4);
                addConstant("PenDataJoin", 8);
                addConstant("PenDataMiterLimit", 16);
                addConstant("PenDataLineStyle", 32);
                addConstant("PenDataDashedLineCap", 64);
                addConstant("PenDataDashedLineOffset", 128);
                // Example: a mask with PenDataLineStyle and PenDataDashedLine set is 32 | 256 =
                // 288, and ANDing it with 256 isolates the dashed-line bit.
                addConstant("PenDataDashedLine", 256);
                addConstant("PenDataNonCenter", 512);
                addConstant("PenDataCompoundLine", 1024);
                addConstant("PenDataCustomStartCap", 2048);
                addConstant("PenDataCustomEndCap", 4096);

            }
        });
    }
}
