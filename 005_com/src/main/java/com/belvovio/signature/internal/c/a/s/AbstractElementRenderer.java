/*
 * Base for renderers that carry a fixed size, type id and variant but no backing bitmap, since the
 * superclass receives a null RasterBitmap. initialize keeps one copy of the given transform as the
 * base matrix and a second copy scaled by size over 576, then calls updateLayout.
 */
package com.belvovio.signature.internal.c.a.s;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;

abstract class AbstractElementRenderer extends ElementRenderer {
    protected Matrix scaleMatrix;
    protected Matrix baseMatrix;
    private float width;
    private float height;
    private int typeId;
    private int variant;

    protected AbstractElementRenderer(int record, int objectId, float imageWidth, float imageHeight) {
        super((RasterBitmap) null);
        this.width = imageWidth;
        this.height = imageHeight;
        this.typeId = record;
        this.variant = objectId;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public int getTypeId() {
        return typeId;
    }

    @Override
    public int getVariant() {
        return variant;
    }

    @Override
    protected Matrix getBaseMatrix() {
        return baseMatrix;
    }

    @Override
    protected void initialize(Matrix transform) {
        baseMatrix = transform.copy();
        scaleMatrix = transform.copy();
        // For a 1152 by 288 element the factors are 2.0 and 0.5, and z is left at 1.
        scaleMatrix.scale(getWidth() / 576.0f, getHeight() / 576.0f, 1);
        updateLayout();
    }
}
