/*
 * Registers fifteen pixel-format constants with Long as the underlying type. PixelFormatUndefined
 * is 0, and every other value is a large, distinct number. The list is not sorted by value. The
 * private constructor prevents instances outside the class.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

/**
 * Specifies the format of the color data for each pixel in the image.
 */
public final class PixelFormat extends Enum {
    private PixelFormat() {
    }

    static {
        Enum.register(new Enum.PlainEnumInfo(PixelFormat.class, Long.class) {
            {
                addConstant("PixelFormatUndefined", 0);
                addConstant("PixelFormat1bppIndexed", 196865);
                addConstant("PixelFormat4bppIndexed", 197634);
                addConstant("PixelFormat8bppIndexed", 198659);
                addConstant("PixelFormat16bppGrayScale", 1052676);
                // Declaration order is not numeric order: 135173 here is below 1052676 on the
                // previous line, so code must match exact values rather than ranges or positions.
                addConstant("PixelFormat16bppRGB555", 135173);
                addConstant("PixelFormat16bppRGB565", 135174);
                addConstant("PixelFormat16bppARGB1555", 397319);
                addConstant("PixelFormat24bppRGB", 137224);
                addConstant("PixelFormat32bppRGB", 139273);
                addConstant("PixelFormat32bppARGB", 2498570);
                addConstant("PixelFormat32bppPARGB", 925707);
                addConstant("PixelFormat48bppRGB", 1060876);
                addConstant("PixelFormat64bppARGB", 3424269);
                addConstant("PixelFormat64bppPARGB", 1720334);

            }
        });
    }
}
