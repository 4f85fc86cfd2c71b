package com.belvovio.signature.internal.shaded.vendor.core.graphics.emfplus;

import com.belvovio.signature.internal.shaded.vendor.core.ms.System.Enum;

/**
 * Integer-backed codes 0 to 4 with no gaps; a code outside that range has no constant here.
 */
public final class BrushType extends Enum
{
    static
    {
        Enum.register(new PlainEnumInfo(BrushType.class, Integer.class)
        {
            {
                addConstant("BrushTypeSolidColor", 0x00000000);    // The solid color fill.
                addConstant("BrushTypeHatchFill", 0x00000001);     // The hatch fill.
                addConstant("BrushTypeTextureFill", 0x00000002);   // The texture fill.
                addConstant("BrushTypePathGradient", 0x00000003);  // The path gradient fill.
                addConstant("BrushTypeLinearGradient", 0x00000004);// The linear gradient fill.
            }
        });
    }

    private BrushType() {}
}
