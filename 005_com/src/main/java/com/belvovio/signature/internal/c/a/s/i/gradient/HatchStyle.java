/*
 * Registers hatch-pattern names as Integer-backed constants of an Enum subtype, so the Enum
 * helpers can check and look up these values. The class declares no members of its own. All of its
 * data is added in one static initializer.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

import com.belvovio.signature.internal.core.engine.shared.ms.System.Enum;

public final class HatchStyle extends Enum {
    static {
        // Runs once when HatchStyle is initialized. Merely taking HatchStyle.class does not
        // initialize the class, so the constants exist only after some code triggers
        // initialization. The addConstant calls sit in an instance initializer of an anonymous
        // PlainEnumInfo subclass, so they run after PlainEnumInfo's constructor has finished.
        register(new PlainEnumInfo(HatchStyle.class, Integer.class) {
            {
                this.addConstant("Horizontal", 0L);
                // Min shares the value 0 with Horizontal, so the value 0 alone does not show which
                // of the two names was meant.
                this.addConstant("Min", 0L);
                this.addConstant("Vertical", 1L);
                this.addConstant("ForwardDiagonal", 2L);
                this.addConstant("BackwardDiagonal", 3L);
                this.addConstant("Cross", 4L);
                // Cross, LargeGrid and Max all map to 4.
                this.addConstant("LargeGrid", 4L);
                this.addConstant("Max", 4L);
                // From here on the values rise by exactly one per name, with no gaps, up to 52 at
                // SolidDiamond.
                this.addConstant("DiagonalCross", 5L);
                this.addConstant("Percent05", 6L);
                this.addConstant("Percent10", 7L);
                this.addConstant("Percent20", 8L);
                this.addConstant("Percent25", 9L);
                this.addConstant("Percent30", 10L);
                this.addConstant("Percent40", 11L);
                this.addConstant("Percent50", 12L);
                this.addConstant("Percent60", 13L);
                this.addConstant("Percent70", 14L);
                this.addConstant("Percent75", 15L);
                this.addConstant("Percent80", 16L);
                this.addConstant("Percent90", 17L);
                this.addConstant("LightDownwardDiagonal", 18L);
                this.addConstant("LightUpwardDiagonal", 19L);
                this.addConstant("DarkDownwardDiagonal", 20L);
                this.addConstant("DarkUpwardDiagonal", 21L);
                this.addConstant("WideDownwardDiagonal", 22L);
                this.addConstant("WideUpwardDiagonal", 23L);
                this.addConstant("LightVertical", 24L);
                this.addConstant("LightHorizontal", 25L);
                this.addConstant("NarrowVertical", 26L);
                this.addConstant("NarrowHorizontal", 27L);
                this.addConstant("DarkVertical", 28L);
                this.addConstant("DarkHorizontal", 29L);
                this.addConstant("DashedDownwardDiagonal", 30L);
                this.addConstant("DashedUpwardDiagonal", 31L);
                this.addConstant("DashedHorizontal", 32L);
                this.addConstant("DashedVertical", 33L);
                this.addConstant("SmallConfetti", 34L);
                this.addConstant("LargeConfetti", 35L);
                this.addConstant("ZigZag", 36L);
                this.addConstant("Wave", 37L);
                this.addConstant("DiagonalBrick", 38L);
                this.addConstant("HorizontalBrick", 39L);
                this.addConstant("Weave", 40L);
                this.addConstant("Plaid", 41L);
                this.addConstant("Divot", 42L);
                this.addConstant("DottedGrid", 43L);
                this.addConstant("DottedDiamond", 44L);
                this.addConstant("Shingle", 45L);
                this.addConstant("Trellis", 46L);
                this.addConstant("Sphere", 47L);
                this.addConstant("SmallGrid", 48L);
                this.addConstant("SmallCheckerBoard", 49L);
                this.addConstant("LargeCheckerBoard", 50L);
                this.addConstant("OutlinedDiamond", 51L);
                this.addConstant("SolidDiamond", 52L);
            }
        });
    }
}
