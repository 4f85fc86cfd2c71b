/*
 * Shape whose kind is fixed at construction to 10 or 5, with an Annotation2 owner, and which
 * copies itself with a shallow clone.
 */
package com.belvovio.signature.internal.fields;

final class Canvas extends ShapeElementBase implements Cloneable {
    Canvas(int t) {
        // Any other code, for example 7, is rejected, so getKind only ever returns 10 or 5.
        if (t != 10 && t != 5)
            throw new IllegalArgumentException("Unexpected canvas type");
        canvasType = t;
    }

    @Override
    final com.belvovio.signature.internal.fields.AbstractShape copyShape(boolean hasOptions,
         com.belvovio.signature.internal.fields.CloneOptions memberOption) {
        // Both arguments are ignored, and the copy shares the same canvasOwner reference as this
        // canvas.
        return (com.belvovio.signature.internal.fields.AbstractShape)memberwiseClone();
    }

    @Override
    final int getKind() {
        return canvasType;
    }
    private int canvasType;

    public final com.belvovio.signature.internal.fields.Annotation2 getCanvasOwner() {
        return canvasOwner;
    }
    public final void setCanvasOwner(com.belvovio.signature.internal.fields.Annotation2 value) {
        canvasOwner = value;
    }
    private com.belvovio.signature.internal.fields.Annotation2 canvasOwner;

    @Override
    protected final Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex ) {
            throw new IllegalStateException(ex );
        }
    }
}
