/*
 * Wraps a subclass-supplied base Paint and applies its own Matrix to the device transform before
 * delegating context creation to that paint. The matrix is edited through translate, rotate, scale
 * and concatenate helpers, each taking an order argument with 0 as the default. freeze makes the
 * paint report itself opaque, and cloning copies the matrix so clones transform independently.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.core.runtime.support.ms.System.DeepCloneable;
import com.belvovio.signature.internal.core.runtime.support.ms.System.Disposable;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public abstract class TransformedPaint implements Disposable, DeepCloneable, Paint, Cloneable {
    /**
     * getMatrix returns a copy and setMatrix copies into this object, so outside changes never
     * reach it; the transform helpers edit it in place.
     */
    private Matrix matrix = new Matrix();
    /**
     * Once freeze sets this, getTransparency reports OPAQUE regardless of the base paint; nothing
     * here resets it.
     */
    protected boolean frozen = false;

    protected abstract Paint getBasePaint();

    @Override
    public PaintContext createContext(ColorModel colorModel, Rectangle rectangle, Rectangle2D rectangle2D, AffineTransform affineTransform, RenderingHints renderingHints) {
        return createTransformedContext(colorModel, rectangle, rectangle2D, affineTransform, renderingHints);
    }

    protected PaintContext createTransformedContext(ColorModel colorModel, Rectangle rectangle, Rectangle2D rectangle2D, AffineTransform affineTransform, RenderingHints renderingHints) {
        // The caller's AffineTransform is updated in place, not copied, and then passed to the
        // base paint.
        AffineTransform transform2 = affineTransform; // ! Don't copy transform

        // The matrix is applied only when invertible; the test runs on a copy from getMatrix.
        if (getMatrix().isInvertible()) {
            // Transforms brush relative matrix with world transform matrix.
            Matrix.applyOrdered(transform2, matrix.getAffineTransform(), 1);
        }

        // Passes updated ''AffineTransform'' to base ''Paint'' context.
        return getBasePaint().createContext(colorModel, rectangle, rectangle2D, transform2, renderingHints);
    }

    protected boolean isFrozen() {
        return frozen;
    }

    protected void freeze() {
        frozen = true;
    }

    @Override
    public int getTransparency() {
        return isFrozen() ? Transparency.OPAQUE : getBasePaint().getTransparency();
    }

    @Override
    public abstract Object deepClone();

    @Override
    public void dispose() {
        // disposeResources does nothing here unless a subclass overrides it.
        disposeResources(true);
    }

    protected void disposeResources(boolean disposing) {
    }

    protected TransformedPaint cloneWithMatrix() {
        // Object.clone copies fields shallowly, so the clone would share this matrix; it is
        // replaced with a copy.
        TransformedPaint paint = (TransformedPaint) cloneObject();
        paint.matrix = matrix.copy();
        return paint;
    }

    public Matrix getMatrix() {
        return matrix.copy();
    }

    public void setMatrix(Matrix value) {
        // Null and non-invertible values are rejected before copying, so a failed call leaves the
        // stored matrix unchanged.
        if (value == null) {
            throw new ArgumentNullException2("Value cannot be null");
        }

        if (!value.isInvertible()) {
            throw new ArgumentException2("Value is not valid");
        }

        value.copyTo(matrix);
    }

    protected void translate(float dx, float dy) {
        translateOrdered(dx, dy, 0);
    }

    protected void translateOrdered(float dx, float dy, int order) {
        matrix.translateWithOrder(dx, dy, order);
    }

    protected void rotate(float angle, int order) {
        matrix.rotateWithOrder(angle, order);
    }

    protected void scaleXY(float sx, float sy) {
        scaleXYOrdered(sx, sy, 0);
    }

    protected void scaleXYOrdered(float sx, float sy, int order) {
        matrix.scaleWithOrder(sx, sy, order);
    }

    protected void concatenate(Matrix matrix) {
        concatenateOrdered(matrix, 0);
    }

    protected void concatenateOrdered(Matrix matrix, int order) {
        if (matrix == null) {
            throw new ArgumentNullException2("Value of 'matrix' cannot be null");
        }

        if (!matrix.isInvertible()) {
            throw new ArgumentException2("Value of 'matrix' is invalid");
        }

        // Reassigns the parameter to a copy, so the caller's matrix is never modified; this.matrix
        // is the field.
        matrix = matrix.copy();
        // AffineTransform.concatenate sets A = A x B, so order 0 stores given x current and any
        // other order stores current x given.
        if (order == 0) {
            matrix.getAffineTransform().concatenate(this.matrix.getAffineTransform());
            this.matrix.getAffineTransform().setTransform(matrix.getAffineTransform());
        } else {
            this.matrix.getAffineTransform().concatenate(matrix.getAffineTransform());
        }
    }

    protected Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            // Turns the checked exception into an unchecked one; the class implements Cloneable.
            throw new IllegalStateException(e);
        }
    }
}
