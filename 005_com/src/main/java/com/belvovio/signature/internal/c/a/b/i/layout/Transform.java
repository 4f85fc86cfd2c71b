/*
 * Carries the placement of one traced item: three outlines for its origin and its X and Y axes, a
 * rotation, mirror and flip flags, and five corner points. The first constructor only stores the
 * outline references it is given. The second builds a separate object, so later changes to one
 * transform's points do not reach the other.
 */
package com.belvovio.signature.internal.c.a.b.i.layout;

import com.belvovio.signature.internal.core.shared.barcode.engine.geometry.PointF;
import com.belvovio.signature.internal.tracing.Outline;

/**
 * A tracing item affine transform info
 */
public class Transform {
    public int rotation = 0;
    public boolean mirrored = false;
    // structure of element origin
    public Outline origin;
    public Outline axisX;
    public Outline axisY;
    /**
     * Point fields start at (0, 0) so that the copy constructor has an existing object for copyTo
     * to write into.
     */
    public PointF minCorner = new PointF(0, 0);
    public PointF maxCorner = new PointF(0, 0);
    public PointF topLeft = new PointF(0, 0);
    public PointF topRight = new PointF(0, 0);
    public PointF bottomLeft = new PointF(0, 0);
    public boolean flipped = false;

    /*
     * Initializes a new instance of the Transform structure
     */
    public Transform(Outline origin, Outline axisX, Outline axisY) {
        this.origin = origin;
        this.axisX = axisX;
        this.axisY = axisY;
    }

    /*
     * Initializes a new instance of the Transform structure as a copy of another one
     */
    public Transform(Transform copyFrom) {
        // New Outline objects are built from the source's outlines instead of sharing its
        // references.
        this.origin = new Outline(copyFrom.origin);
        this.axisX = new Outline(copyFrom.axisX);
        this.axisY = new Outline(copyFrom.axisY);
        this.rotation = copyFrom.rotation;
        this.mirrored = copyFrom.mirrored;
        copyFrom.minCorner.copyTo(this.minCorner);
        copyFrom.maxCorner.copyTo(this.maxCorner);
        copyFrom.topLeft.copyTo(this.topLeft);
        copyFrom.topRight.copyTo(this.topRight);
        copyFrom.bottomLeft.copyTo(this.bottomLeft);
        this.flipped = copyFrom.flipped;
    }

    static class Triple {
        /**
         * -1 marks a field that was never set, as in a Triple made with the no-argument
         * constructor.
         */
        public int row = -1;
        public int column = -1;
        public int level = -1;

        public Triple() {
        }

        public Triple(int row, int column, int level) {
            this.row = row;
            this.column = column;
            this.level = level;
        }
    }
}
