package com.belvovio.signature.internal.imaging.structures;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;

/**
 * Contains various entry fields that provide additional information about image.
 */
public class PathEntry extends CloneableObject {
    private int x;
    private int y;
    private int count;
    private Point2[] points;
    private int flags;

    /**
     * Gets the x.
     */
    public final int getX() {
        return x;
    }

    /**
     * Sets the x.
     */
    public final void setX(int value) {
        x = value;
    }

    /**
     * Sets the y.
     */
    public final void setY(int value) {
        y = value;
    }

    /**
     * Sets the count.
     */
    public final void setCount(int value) {
        // Stored independently of points. Nothing here checks it against the array length.
        count = value;
    }

    /**
     * Gets the array of points.
     */
    public final Point2[] getPoints() {
        // Returns the stored array itself, so caller changes to its elements affect this entry.
        return points;
    }

    /**
     * Sets the array of points.
     */
    public final void setPoints(Point2[] value) {
        points = value;
    }

    /**
     * Gets the flags bit mask.
     */
    public final int getFlags() {
        return flags;
    }

    /**
     * Sets the flags bit mask.
     */
    public final void setFlags(int value) {
        flags = value;
    }
}
