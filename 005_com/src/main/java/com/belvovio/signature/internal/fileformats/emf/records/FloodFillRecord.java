package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;

public final class FloodFillRecord extends BaseDrawRecord {

    /**
     * The start point is created once and filled through copyRectangle; a null argument throws
     * NullPointerException.
     */
    private Point2 rectangle = new Point2();
    /**
     * Packed as one int, so an opaque colour such as 0xFFFF0000 is negative.
     */
    private int argb32Color;
    private int floodFillMode;

    public FloodFillRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    /**
     * Sets logical X and Y coordinates of the point where the filling is
     * to start, by copying the given point.
     */
    public void copyRectangle(Point2 value) {
        value.copyTo(this.rectangle);
    }

    /**
     * Sets a 32-bit-based Color that defines the color to be used for the
     * filling.
     */
    public void setArgb32Color(int value) {
        this.argb32Color = value;
    }

    /**
     * Sets value specifying the filling method to use.
     */
    public void setFloodFillMode(int value) {
        this.floodFillMode = value;
    }
}
