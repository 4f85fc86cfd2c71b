/*
 * Records the commands sent by the stroking pipeline into one GeneralPath, mapping each PathSink
 * call onto the matching GeneralPath method. finish has nothing to flush, and getShape returns the
 * same live path object, so any later calls would still change it.
 */
package com.belvovio.signature.internal.stroke;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

/**
 * Collects the final shape. Used as the last sink in the pipeline.
 */
public class PathBuilder implements PathSink {

    private GeneralPath path = new GeneralPath();

    @Override
    public void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    @Override
    public void lineTo2(float x, float y) {
        path.lineTo(x, y);
    }

    @Override
    public void quadTo2(float x1, float y1, float x2, float y2) {
        path.quadTo(x1, y1, x2, y2);
    }

    @Override
    public void curveTo2(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.curveTo(x1, y1, x2, y2, x3, y3);
    }

    @Override
    public void closePath2() {
        // Skips the close when the path has no current point yet, for example before any moveTo.
        if (path.getCurrentPoint() != null) {
            path.closePath();
        }
    }

    @Override
    public void finish() {
        // nothing to flush
    }

    public Shape getShape() {
        return path;
    }
}
