/*
 * Turns a FillFormat into a brush and paints a rectangle with it. Gradient fills get a brush built
 * for the given bounds. Other fills get a solid brush of the fore or back colour, optionally with
 * its channels scaled by a factor.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.compat.graphics.ColorUtils;
import com.belvovio.signature.internal.office.biff.records.runtime.system.drawing.Bounds;
import com.belvovio.signature.internal.office.biff.records.runtime.system.drawing.Brush2;
import com.belvovio.signature.internal.office.biff.records.runtime.system.drawing.SolidBrush;
import com.belvovio.signature.internal.office.biff.records.runtime.system.drawing.brushes.BrushContext;

final class PageRenderer {
    public static void renderPage(GraphicsCanvas canvas, Bounds bounds, FillFormat fill) throws Exception {
        // Fill type 0 draws nothing and creates no brush.
        if (fill.getFillType() != 0) {
            Brush2 brush = createBitmap(fill, bounds);

            try {
                // The finally block disposes the brush even when painting throws.
                canvas.fillGlyphRunAt(brush, bounds);
            } finally {
                if (brush != null) {
                    brush.dispose();
                }

            }
        }

    }

    public static Brush2 createBitmap(FillFormat fill, Bounds bounds) throws Exception {
        return createBitmap(fill, bounds, false);
    }

    public static Brush2 createBitmap(FillFormat fill, Bounds bounds, boolean useBackColor) throws Exception {
        Brush2 brush = null;
        if (fill.isGradientFill()) {
            BrushContext context = new BrushContext();
            context.setBounds(bounds);
            // Bounds reach the gradient through a BrushContext; createScaledBitmap makes the same
            // call with false and its own factor in place of 1.0.
            brush = fill.getGradient().createBrush(context, useBackColor, 1.0F);
        } else if (useBackColor) {
            brush = new SolidBrush(fill.getBackColor());
        } else {
            brush = new SolidBrush(fill.getForeColor());
        }

        return brush;
    }

    public static Brush2 createScaledBitmap(FillFormat fill, Bounds bounds, float scale) throws Exception {
        Brush2 brush = null;
        if (fill.isGradientFill()) {
            BrushContext context = new BrushContext();
            context.setBounds(bounds);
            brush = fill.getGradient().createBrush(context, false, scale);
        } else {
            // Each colour channel is scaled by the given factor
            ArgbColor color = ArgbColor.fromRgb((int)((float)(ColorUtils.getRed(fill.getForeColor()) & 255) * scale), (int)((float)(ColorUtils.getGreen(fill.getForeColor()) & 255) * scale), (int)((float)(ColorUtils.getBlue(fill.getForeColor()) & 255) * scale));
            // Example: red 200 at scale 0.5 becomes 100. An empty fore colour replaces the
            // computed colour with the empty colour, so emptiness survives scaling.
            if (ColorUtils.isEmpty(fill.getForeColor())) {
                color = ArgbColor.empty();
            }

            brush = new SolidBrush(color);
        }

        return brush;
    }
}
