/*
 * Read-only fill view: a byte fill type, a solid AWT color, gradient, pattern and picture parts,
 * and a rotate-with-shape flag.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

public interface SolidFill extends ObjectBase {
    byte getFillType();

    Color getSolidFillColor();

    GradientFillView getGradientFill();

    PatternFormat getPatternFill();

    PictureFillOptions getBlipFill();

    boolean getRotateWithShape();
}
