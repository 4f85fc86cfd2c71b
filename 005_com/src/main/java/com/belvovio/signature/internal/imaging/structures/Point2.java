package com.belvovio.signature.internal.imaging.structures;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;

/**
 * Contains information about point coordinates.
 */
public class Point2 extends CloneableObject {
    /**
     * Only setters are defined, so coordinates can be written here but not read back.
     */
    private int x;
    private int y;

    /**
     * Sets the x-coordinate.
     */
    public final void setX(int value) {
        x = value;
    }

    /**
     * Sets the y-coordinate.
     */
    public final void setY(int value) {
        y = value;
    }
}
