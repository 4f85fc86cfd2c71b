/*
 * Draws a closed four-point outline around the margin origin, with every offset multiplied by a
 * scale that ScaleCalculator derives from the transform and the sized path.
 */
package com.belvovio.signature.internal.drawing.shapes;

import com.belvovio.signature.internal.c.a.s.i.scaling.ScaleCalculator;
import com.belvovio.signature.internal.stroke.PathSink;
import com.belvovio.signature.internal.stroke.SizedPath;

import java.awt.geom.AffineTransform;

public class ScaledHead extends BaseDecorator {
    private final ScaleCalculator transformer;

    public ScaledHead(AffineTransform tx, SizedPath sizedPath) {
        this.transformer = new ScaleCalculator(tx, sizedPath, false);
    }

    @Override
    protected void drawShape(PathSink pathSink, float startX, float startY, float ax, float ay, float bx, float by) {
        // The scale is recomputed on every call; the points run through a turned one way, a
        // itself, a turned the other way, then b.
        float scale = transformer.scale(1f);

        pathSink.moveTo(startX - scale * ay, startY + scale * ax);
        pathSink.lineTo2(startX + scale * ax, startY + scale * ay);
        pathSink.lineTo2(startX + scale * ay, startY - scale * ax);
        pathSink.lineTo2(startX + scale * bx, startY + scale * by);
        pathSink.closePath2();
    }
}
