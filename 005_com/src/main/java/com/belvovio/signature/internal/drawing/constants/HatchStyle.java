/*
 * Registers fifty-three hatch-style names with Long as the underlying type when the class is
 * initialized. Values run from 0 to 52 in declaration order with no gaps or duplicates, so each
 * line holds the next integer and a style code equals its position in the list. The private
 * constructor blocks instances outside the class.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

/**
 * Specifies the style of hatch to use when filling areas with a hatch brush.
 */
public final class HatchStyle extends Enum {
    private HatchStyle() {
    }

    static {
        Enum.register(new Enum.PlainEnumInfo(HatchStyle.class, Long.class) {
            {
                // A value of 0 corresponds to HatchStyleHorizontal.
                addConstant("HatchStyleHorizontal", 0);
                addConstant("HatchStyleVertical", 1);
                addConstant("HatchStyleForwardDiagonal", 2);
                addConstant("HatchStyleBackwardDiagonal", 3);
                addConstant("HatchStyleLargeGrid", 4);
                addConstant("HatchStyleDiagonalCross", 5);
                // The twelve percentage styles take 6 through 17 in ascending percent order; for
                // example, HatchStyle50Percent is the seventh of them, 6 + 6 = 12.
                addConstant("HatchStyle05Percent", 6);
                addConstant("HatchStyle10Percent", 7);
                addConstant("HatchStyle20Percent", 8);
                addConstant("HatchStyle25Percent", 9);
                addConstant("HatchStyle30Percent", 10);
                addConstant("HatchStyle40Percent", 11);
                addConstant("HatchStyle50Percent", 12);
                addConstant("HatchStyle60Percent", 13);
                addConstant("HatchStyle70Percent", 14);
                addConstant("HatchStyle75Percent", 15);
                addConstant("HatchStyle80Percent", 16);
                addConstant("HatchStyle90Percent", 17);
                // Six diagonal variants follow at 18 through 23, alternating downward then upward.
                addConstant("HatchStyleLightDownwardDiagonal", 18);
                addConstant("HatchStyleLightUpwardDiagonal", 19);
                addConstant("HatchStyleDarkDownwardDiagonal", 20);
                addConstant("HatchStyleDarkUpwardDiagonal", 21);
                addConstant("HatchStyleWideDownwardDiagonal", 22);
                addConstant("HatchStyleWideUpwardDiagonal", 23);
                // Values 24 through 29 pair vertical and horizontal line variants, with vertical
                // first in each pair.
                addConstant("HatchStyleLightVertical", 24);
                addConstant("HatchStyleLightHorizontal", 25);
                addConstant("HatchStyleNarrowVertical", 26);
                addConstant("HatchStyleNarrowHorizontal", 27);
                addConstant("HatchStyleDarkVertical", 28);
                addConstant("HatchStyleDarkHorizontal", 29);
                // The four dashed styles occupy 30 through 33.
                addConstant("HatchStyleDashedDownwardDiagonal", 30);
                addConstant("HatchStyleDashedUpwardDiagonal", 31);
                addConstant("HatchStyleDashedHorizontal", 32);
                addConstant("HatchStyleDashedVertical", 33);
                // From 34 on, the remaining nineteen named patterns run up to 52, the largest
                // value. A style appended after them would take 53 if the sequence is to stay
                // unbroken.
                addConstant("HatchStyleSmallConfetti", 34);
                addConstant("HatchStyleLargeConfetti", 35);
                addConstant("HatchStyleZigZag", 36);
                addConstant("HatchStyleWave", 37);
                addConstant("HatchStyleDiagonalBrick", 38);
                addConstant("HatchStyleHorizontalBrick", 39);
                addConstant("HatchStyleWeave", 40);
                addConstant("HatchStylePlaid", 41);
                addConstant("HatchStyleDivot", 42);
                addConstant("HatchStyleDottedGrid", 43);
                addConstant("HatchStyleDottedDiamond", 44);
                addConstant("HatchStyleShingle", 45);
                addConstant("HatchStyleTrellis", 46);
                addConstant("HatchStyleSphere", 47);
                addConstant("HatchStyleSmallGrid", 48);
                addConstant("HatchStyleSmallCheckerBoard", 49);
                addConstant("HatchStyleLargeCheckerBoard", 50);
                addConstant("HatchStyleOutlinedDiamond", 51);
                addConstant("HatchStyleSolidDiamond", 52);

            }
        });
    }
}
