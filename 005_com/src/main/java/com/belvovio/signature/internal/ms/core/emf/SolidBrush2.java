/*
 * Brush that sets the graphics paint to one color, passed through the context's color mapping.
 */
package com.belvovio.signature.internal.ms.core.emf;

import java.awt.Color;

/**
 Brush that paints with a single color.
 */
final class SolidBrush2 extends Brush2 {
    static Color TRANSPARENT = new Color(0x00, 0x00, 0x00, 0x00);
    Color color;

    public SolidBrush2(Color color) {
        // A null color becomes fully transparent black.
        if (null == color) {
            color = TRANSPARENT;
        }

        this.color = color;
    }

    @Override
    void apply(RenderContext context) {
        context.getGraphics().setPaint(context.mapColor(color));
    }
}
