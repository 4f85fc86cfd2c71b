package com.belvovio.signature.internal.tracing;

import com.belvovio.signature.internal.core.recognition.barcode.engine.geometry.Point2;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.core.recognition.barcode.engine.numerics.IntBits;
import com.belvovio.signature.internal.spatialindex.Boundable;

public class Pivot implements Boundable {
    public float scale = 1.0F;

    /**
     * Beginning of the pivot.
     */
    public Point2 start = new Point2();

    /**
     * End of the pivot.
     */
    public Point2 end = new Point2();

    /**
     * Mathematical center between pivots.
     */
    public Point2 center = new Point2();

    /**
     * Length of the pivot.
     */
    public float length = 0;

    /**
     * Mark if pickup of line has processed this.
     */
    public boolean flagged = false;

    /**
     * Updates center and length.
     */
    protected final void update() {
        // calculate center of pivot
        int cx = IntBits.round((start.getX() + end.getX()) / 2.0d + 0.5d, 14);
        int cy = IntBits.round((start.getY() + end.getY()) / 2.0d + 0.5d, 14);
        center = new Point2(cx, cy);

        // One is added, so a pivot whose start equals its end has length 1.
        length = (float) (Geometry.distance(start, end) + 1);
    }


    /**
     * Initializes a new pivot from the given coordinates.
     *
     * @param scale Scale of the bitmap.
     * @param start Starting node.
     * @param end Ending node.
     */
    public Pivot(float scale, Point2 start, Point2 end) {
        this.scale = scale;
        (start).copyTo(this.start);
        (end).copyTo(this.end);

        // Center and length are derived here; changing start or end later needs another update().
        update();
    }

    @Override
    public Point2 getCenter() {
        // Returns the stored point itself, not a new one.
        return center;
    }

    /**
     * Initializes a new pivot as a copy of the given pivot.
     *
     * @param another Pivot to clone.
     */
    public Pivot(Pivot another) {
        // Takes center and length as stored rather than recomputing them, so the clone matches the
        // source exactly.
        this.scale = another.scale;
        (another.start).copyTo(this.start);
        (another.end).copyTo(this.end);
        (another.center).copyTo(this.center);
        this.length = another.length;
        this.flagged = another.flagged;
    }
}
