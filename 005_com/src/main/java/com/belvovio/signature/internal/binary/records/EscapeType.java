/*
 * Registers the 23 escape codes 0 to 22 with the Enum registry, using this class only as a key,
 * since its constructor is private. PathInfo.Parse rejects any escape field whose value is not
 * registered here, and EscapePathInfo.toString looks the names up here.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.ported.slides.ms.System.Enum;

public final class EscapeType extends Enum {
    private EscapeType() {
        super();
    }

    static {
        {
            // Every value fits the 5-bit escape field, which can hold up to 31, so the field
            // values 23 to 31 are the ones that fail validation.
            Enum.register(new Enum.PlainEnumInfo(EscapeType.class, Integer.class) {
                {
                    addConstant("EscapeExtension", 0);
                    addConstant("EscapeAngleEllipseTo", 1);
                    addConstant("EscapeAngleEllipse", 2);
                    addConstant("EscapeArcTo", 3);
                    addConstant("EscapeArc", 4);
                    addConstant("EscapeClockwiseArcTo", 5);
                    addConstant("EscapeClockwiseArc", 6);
                    addConstant("EscapeEllipticalQuadrantX", 7);
                    addConstant("EscapeEllipticalQuadrantY", 8);
                    addConstant("EscapeQuadraticBezier", 9);
                    addConstant("EscapeNoFill", 10);
                    addConstant("EscapeNoLine", 11);
                    addConstant("EscapeAutoLine", 12);
                    addConstant("EscapeAutoCurve", 13);
                    addConstant("EscapeCornerLine", 14);
                    addConstant("EscapeCornerCurve", 15);
                    addConstant("EscapeSmoothLine", 16);
                    addConstant("EscapeSmoothCurve", 17);
                    addConstant("EscapeSymmetricLine", 18);
                    addConstant("EscapeSymmetricCurve", 19);
                    addConstant("EscapeFreeform", 20);
                    addConstant("EscapeFillColor", 21);
                    addConstant("EscapeLineColor", 22);
                }
            });
        }
    }
}
