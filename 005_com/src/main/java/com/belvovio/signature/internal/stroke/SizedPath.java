package com.belvovio.signature.internal.stroke;

import com.belvovio.signature.internal.c.a.s.i.codec.Pen;

/**
 * Holds a copy of a pen widened to at least a minimum width, along with its original width.
 */
public class SizedPath {
    private final Pen path;
    private final float length;      // pen's original width
    private final float targetLength; // minimum width

    public SizedPath(Pen path, float targetLength) {
        // Widening is applied to the clone, not to the pen passed in.
        this.path = (Pen) path.deepClone();
        this.targetLength = targetLength;
        // Width is read before widening, so length keeps the original: width 0.5 with target 1
        // gives length 0.5 and pen width 1.
        this.length = this.path.getWidth();
        if (this.path.getWidth() < targetLength) {
            this.path.setWidth(targetLength);
        }
    }

    public Pen getPath() {
        return path;
    }

    /** Original line width. */
    public float getLength() {
        return length;
    }

    /** Returns length, or 1 if it is not positive. */
    public float getSafeLength() {
        return length > 0 ? length : 1;
    }

    /** Minimum width the pen was widened to. */
    public float getTargetLength() {
        return targetLength;
    }
}
