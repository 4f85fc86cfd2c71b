package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.impl.drawing.Region;
import com.belvovio.signature.internal.barcode.impl.drawing.ShapePath;

/**
 * Represents path
 */
public class PathHandle implements PathElement {
    /**
     * The path owns this shape, and release() frees it.
     */
    private final ShapePath shape;


    @Override
    public float getValue() {
        return this.shape.getWidth();
    }


    @Override
    public void setValue(int value) {
        // This takes an int width, so a fractional width from the constructor is lost once it is
        // reset here.
        this.shape.setWidth(value);
    }


    @Override
    public void release() {
        this.shape.release();
    }

    /**
     * Get path handle.
     *
     * @return path handle.
     */

    public ShapePath getShape() {
        return this.shape;
    }

    /**
     * Initializes a new instance of the {@link PathHandle} class.
     *
     * @param imposition  Clipping mask.
     * @param lineWidth   Width of the line.
     */
    public PathHandle(Region imposition, float lineWidth) {
        // The shape gets a clone of the region, so later changes to the caller's region do not
        // alter this path's clip.
        this.shape = new ShapePath((Region) imposition.clone(), lineWidth);
    }
}
