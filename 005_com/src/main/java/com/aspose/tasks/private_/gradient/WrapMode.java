/*
 * Declares the integer wrap modes Tile 0, TileFlipX 1, TileFlipY 2, TileFlipXY 3 and Clamp 4,
 * registered with EnumBase so GradientBrush can check values with isDefined.
 */
package com.aspose.tasks.private_.gradient;

import com.aspose.tasks.private_.decimal.EnumBase;

public final class WrapMode extends EnumBase {
    static {
        addEnumDescriptor(new EnumBase.EnumDescriptor(WrapMode.class, Integer.class) {
            {
                addConstant("Tile", 0L);
                addConstant("TileFlipX", 1L);
                addConstant("TileFlipY", 2L);
                addConstant("TileFlipXY", 3L);
                addConstant("Clamp", 4L);
            }
        });
    }
}
