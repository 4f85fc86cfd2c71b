/*
 * Declares the pattern styles as named byte constants. They are registered once with the Enum base
 * when the class is initialized, through an anonymous PlainEnumInfo whose instance initializer
 * adds each name and value. The 56 values run without gaps from -1 to 54. -1 and 0 are the
 * NotDefined and Unknown markers, 1 to 12 are percentage fills, and 13 to 54 are named patterns.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class PatternStyleType extends Enum {
    static {
        // Byte.class is given as the underlying type, matching the byte pattern style held by
        // PatternFill3, whose initial value is -1.
        register(new Enum.PlainEnumInfo(PatternStyleType.class, Byte.class) {
            {
                this.addConstant("NotDefined", -1L);
                this.addConstant("Unknown", 0L);
                // Percent05 to Percent90 take 1 to 12 in ascending order of percentage, so within
                // this range a higher value means a higher percentage.
                this.addConstant("Percent05", 1L);
                this.addConstant("Percent10", 2L);
                this.addConstant("Percent20", 3L);
                this.addConstant("Percent25", 4L);
                this.addConstant("Percent30", 5L);
                this.addConstant("Percent40", 6L);
                this.addConstant("Percent50", 7L);
                this.addConstant("Percent60", 8L);
                this.addConstant("Percent70", 9L);
                this.addConstant("Percent75", 10L);
                this.addConstant("Percent80", 11L);
                this.addConstant("Percent90", 12L);
                // From 13 on, each value is one above the previous constant, in declaration order.
                this.addConstant("DarkHorizontal", 13L);
                this.addConstant("DarkVertical", 14L);
                this.addConstant("DarkDownwardDiagonal", 15L);
                this.addConstant("DarkUpwardDiagonal", 16L);
                this.addConstant("SmallCheckerBoard", 17L);
                this.addConstant("Trellis", 18L);
                this.addConstant("LightHorizontal", 19L);
                this.addConstant("LightVertical", 20L);
                this.addConstant("LightDownwardDiagonal", 21L);
                this.addConstant("LightUpwardDiagonal", 22L);
                this.addConstant("SmallGrid", 23L);
                this.addConstant("DottedDiamond", 24L);
                this.addConstant("WideDownwardDiagonal", 25L);
                this.addConstant("WideUpwardDiagonal", 26L);
                this.addConstant("DashedDownwardDiagonal", 27L);
                this.addConstant("DashedUpwardDiagonal", 28L);
                this.addConstant("NarrowVertical", 29L);
                this.addConstant("NarrowHorizontal", 30L);
                this.addConstant("DashedVertical", 31L);
                this.addConstant("DashedHorizontal", 32L);
                this.addConstant("LargeConfetti", 33L);
                this.addConstant("LargeGrid", 34L);
                this.addConstant("HorizontalBrick", 35L);
                this.addConstant("LargeCheckerBoard", 36L);
                this.addConstant("SmallConfetti", 37L);
                this.addConstant("Zigzag", 38L);
                this.addConstant("SolidDiamond", 39L);
                this.addConstant("DiagonalBrick", 40L);
                this.addConstant("OutlinedDiamond", 41L);
                this.addConstant("Plaid", 42L);
                this.addConstant("Sphere", 43L);
                this.addConstant("Weave", 44L);
                this.addConstant("DottedGrid", 45L);
                this.addConstant("Divot", 46L);
                this.addConstant("Shingle", 47L);
                this.addConstant("Wave", 48L);
                // The last six, 49 to 54, are the plain line and cross patterns without a density
                // or size prefix.
                this.addConstant("Horizontal", 49L);
                this.addConstant("Vertical", 50L);
                this.addConstant("Cross", 51L);
                this.addConstant("DownwardDiagonal", 52L);
                this.addConstant("UpwardDiagonal", 53L);
                this.addConstant("DiagonalCross", 54L);
            }
        });
    }

    /**
     * The private constructor means no instances are made; the class serves only as a holder for
     * the registered constants.
     */
    private PatternStyleType() {
    }
}
