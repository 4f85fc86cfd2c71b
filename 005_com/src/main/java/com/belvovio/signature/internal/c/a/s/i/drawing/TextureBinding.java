/*
 * PropertyValue binding a ShapeRefRecord texture to a Matrix transform. Both are stored and
 * returned as the same instances, without copying, and null is accepted for either.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Matrix;

public final class TextureBinding extends PropertyValue {
    private Matrix transform;

    public final Matrix getTransform() {
        return this.transform;
    }

    public final void setTransform(Matrix value) {
        this.transform = value;
    }

    private ShapeRefRecord texture;

    public final ShapeRefRecord getTexture() {
        return this.texture;
    }

    public final void setTexture(ShapeRefRecord value) {
        this.texture = value;
    }
}
