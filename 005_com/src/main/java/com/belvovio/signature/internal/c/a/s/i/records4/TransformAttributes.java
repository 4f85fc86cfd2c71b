package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

/**
 * Transform attributes.
 */
public class TransformAttributes extends GroupBase {
    private RectangleF startPoint = new RectangleF();
    private RectangleF endPoint = new RectangleF();
    private int position;

    public TransformAttributes(RecordBase record) {
        super(record);
    }


    /**
     * Gets the number of points.
     */
    public final int getPointCount() {
        // The count is derived from the high byte on each call, not from the start and end points.
        return TypeHelper.convertToInt(this.highByte(), 6);
    }

    /**
     * Gets a copy of the start point.
     */
    public final RectangleF getStartPoint() {
        // Start and end points are copied on both get and set, so callers never share the stored
        // rectangles.
        return this.startPoint.copy();
    }

    /**
     * Sets the start point to a copy of the given value.
     */
    public final void setStartPoint( RectangleF value) {
        this.startPoint = value.copy();
    }

    /**
     * Gets a copy of the end point.
     */
    public final RectangleF getEndPoint() {
        return this.endPoint.copy();
    }

    /**
     * Sets the end point to a copy of the given value.
     */
    public final void setEndPoint( RectangleF value) {
        this.endPoint = value.copy();
    }

    /**
     * Gets the position.
     */
    public final int getPosition() {
        return this.position;
    }

    /**
     * Sets the position.
     */
    public final void setPosition( int value) {
        this.position = value;
    }
}
