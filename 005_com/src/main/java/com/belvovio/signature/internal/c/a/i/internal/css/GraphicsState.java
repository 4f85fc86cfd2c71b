/*
 * Holds per-element drawing settings with their starting values: non-zero fill rule, visible, no
 * dash entries, unit scale, and -1 for both pattern ids and the line width.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.vendor.graphics.engine.internal.drawing2d.FillRule;

class GraphicsState {
    FillRule fillRule = FillRule.NON_ZERO;
    boolean visible = true;
    int fillPatternId = -1;
    int strokePatternId = -1;
    float[] dashArray = new float[0];
    float lineWidth = -1.0f;
    float dashOffset = 0;
    float miterLimit = 0;
    float scaleX = 1.0f;
    float scaleY = 1.0f;
}
