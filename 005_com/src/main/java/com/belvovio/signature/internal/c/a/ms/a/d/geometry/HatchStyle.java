/*
 * Registers hatch style names with integer values in EnumBase when the class is initialized. The
 * class has no members of its own, so the constants are reached through EnumBase under this class,
 * with Integer as the value type.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.geometry;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;

public final class HatchStyle {
    static {
        // Runs once, on first initialization of the class. The anonymous subclass's instance
        // initializer adds every constant before the instance is passed to register.
        EnumBase.register(new EnumBase.SimpleEnum(com.belvovio.signature.internal.c.a.ms.a.d.geometry.HatchStyle.class, Integer.class) {
            {
                // Names need not have distinct values: Cross, LargeGrid and Max all map to 4, and
                // Horizontal and Min both map to 0. Every value from 0 to 52 is used at least
                // once.
                addConstant("BackwardDiagonal", 3L);
                addConstant("Cross", 4L);
                addConstant("DarkDownwardDiagonal", 20L);
                addConstant("DarkHorizontal", 29L);
                addConstant("DarkUpwardDiagonal", 21L);
                addConstant("DarkVertical", 28L);
                addConstant("DashedDownwardDiagonal", 30L);
                addConstant("DashedHorizontal", 32L);
                addConstant("DashedUpwardDiagonal", 31L);
                addConstant("DashedVertical", 33L);
                addConstant("DiagonalBrick", 38L);
                addConstant("DiagonalCross", 5L);
                addConstant("Divot", 42L);
                addConstant("DottedDiamond", 44L);
                addConstant("DottedGrid", 43L);
                addConstant("ForwardDiagonal", 2L);
                addConstant("Horizontal", 0L);
                addConstant("HorizontalBrick", 39L);
                addConstant("LargeCheckerBoard", 50L);
                addConstant("LargeConfetti", 35L);
                addConstant("LargeGrid", 4L);
                addConstant("LightDownwardDiagonal", 18L);
                addConstant("LightHorizontal", 25L);
                addConstant("LightUpwardDiagonal", 19L);
                addConstant("LightVertical", 24L);
                // Max is 4 and Min is 0, while the other registered values run up to 52, so this
                // pair does not span the values listed here.
                addConstant("Max", 4L);
                addConstant("Min", 0L);
                addConstant("NarrowHorizontal", 27L);
                addConstant("NarrowVertical", 26L);
                addConstant("OutlinedDiamond", 51L);
                addConstant("Percent05", 6L);
                addConstant("Percent10", 7L);
                addConstant("Percent20", 8L);
                addConstant("Percent25", 9L);
                addConstant("Percent30", 10L);
                addConstant("Percent40", 11L);
                addConstant("Percent50", 12L);
                addConstant("Percent60", 13L);
                addConstant("Percent70", 14L);
                addConstant("Percent75", 15L);
                addConstant("Percent80", 16L);
                addConstant("Percent90", 17L);
                addConstant("Plaid", 41L);
                addConstant("Shingle", 45L);
                addConstant("SmallCheckerBoard", 49L);
                addConstant("SmallConfetti", 34L);
                addConstant("SmallGrid", 48L);
                addConstant("SolidDiamond", 52L);
                addConstant("Sphere", 47L);
                addConstant("Trellis", 46L);
                addConstant("Vertical", 1L);
                addConstant("Wave", 37L);
                addConstant("Weave", 40L);
                addConstant("WideDownwardDiagonal", 22L);
                addConstant("WideUpwardDiagonal", 23L);
                addConstant("ZigZag", 36L);
            }
        });
    }
}
