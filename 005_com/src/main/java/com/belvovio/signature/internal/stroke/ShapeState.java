/*
 * Mutable carrier for the shape, the widened pen wrapper, the output transform and the closed flag
 * that the stroking classes read. The copy constructor shares every reference.
 */
package com.belvovio.signature.internal.stroke;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * Carries the shape path and style info through the pipeline stages.
 */
public class ShapeState {
    private Shape shape;
    private SizedPath scaledPath;
    private AffineTransform transform;
    private boolean closed;

    public ShapeState() {
    }

    /** Shallow copy constructor. */
    public ShapeState(ShapeState other) {
        // References are shared, not cloned, so changing the SizedPath's pen or the
        // AffineTransform through one state also changes the other.
        this.shape = other.shape;
        this.scaledPath = other.scaledPath;
        this.transform = other.transform;
        this.closed = other.closed;
    }

    public Shape getShape() {
        return shape;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public SizedPath getScaledPath() {
        return scaledPath;
    }

    public void setScaledPath(SizedPath scaledPath) {
        this.scaledPath = scaledPath;
    }

    public AffineTransform getTransform() {
        return transform;
    }

    public void setTransform(AffineTransform transform) {
        this.transform = transform;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
