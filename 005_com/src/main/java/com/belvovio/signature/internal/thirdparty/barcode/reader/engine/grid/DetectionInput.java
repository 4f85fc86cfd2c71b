/*
 * Carries a sampled matrix, its corner points and an angle into DecodeCondition.decode, which
 * stores a non-negative angle through setFontSize.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.grid;

import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.geometry.Point2;
import com.belvovio.signature.internal.barcode.detection.BitMatrix;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.regions.Quad;

public class DetectionInput {
    public BitMatrix matrix;
    public Point2[] points;
    public float angle;

    public DetectionInput() {
    }

    public DetectionInput(BitMatrix matrix, Point2[] points, float angle) {
        this.matrix = matrix;
        this.points = points;
        this.angle = angle;
    }

    public DetectionInput(BitMatrix matrix, Quad quad, float angle) {
        // Corners are stored as top, bottom, right, left. applyCorners later reorders them by
        // index 1, 0, 2, 3, giving bottom, top, right, left.
        Point2[] points = new Point2[] {quad.top, quad.bottom, quad.right,
                quad.left};

        this.matrix = matrix;
        this.points = points;
        this.angle = angle;
    }
}
