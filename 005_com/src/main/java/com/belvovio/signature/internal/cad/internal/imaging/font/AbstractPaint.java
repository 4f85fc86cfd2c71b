/*
 * Base for AWT Paint implementations that keep their own Transform and build the real Paint on
 * demand: createContext and getTransparency ask the subclass for a fresh Paint through createPaint
 * and forward to it. The stored transform is changed by translate, applyTransform and
 * concatenate2, is handed out only as a copy, and is duplicated by copyState so clones never share
 * it. Disposal is a flag that subclasses set with markDisposed.
 */
package com.belvovio.signature.internal.cad.internal.imaging.font;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.drawing2d.ImageBrush;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lineends.Transform;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable2;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * The base class for paint objects. This class is abstract class which is used as a base class
 * and represents functionality that should be supported by Paint implementations.
 */
public abstract class AbstractPaint implements Disposable, Disposable2, Paint, Cloneable {
    /**
     * Mutable transform owned by this paint; copyState gives each clone its own copy because the
     * shallow Object.clone would otherwise share it.
     */
    private Transform transformState = new Transform();
    protected boolean disposed = false;

    /**
     * Called again on every createContext and getTransparency call, so the subclass must be able
     * to build its Paint repeatedly.
     */
    protected abstract Paint createPaint();

    @Override
    public PaintContext createContext(ColorModel colorModel, Rectangle rectangle, Rectangle2D rectangle2D, AffineTransform xform, RenderingHints hints) {
        return createPaintContext(colorModel, rectangle, rectangle2D, xform, hints);
    }

    protected PaintContext createPaintContext(ColorModel colorModel, Rectangle rectangle, Rectangle2D rectangle2D, AffineTransform xform, RenderingHints hints) {
        // When the stored transform is valid, it and the device transform xform are passed to
        // Transform.multiply before any context is built.
        if (getTransformState().isValid()) {
            Transform.multiply(xform, transformState.getAffineTransform(), 1);
        }

        // An ImageBrush paints its image through an ImagePaint whose rectangle runs from (0,0) to
        // the image's width and height, bypassing this object's createPaint.
        if (this instanceof ImageBrush) {
            BaseImage image = ((ImageBrush) this).getImage();
            return new ImagePaint(image, 0, new Rect(0, 0, image.getWidth(), image.getHeight())).createPaint().createContext(colorModel, rectangle, rectangle2D, xform, hints);
        }

        return createPaint().createContext(colorModel, rectangle, rectangle2D, xform, hints);
    }

    protected boolean isDisposed() {
        return disposed;
    }

    protected void markDisposed() {
        this.disposed = true;
    }

    @Override
    public int getTransparency() {
        if (isDisposed()) {
            return OPAQUE;
        }

        Paint innerPaint = createPaint();
        return innerPaint.getTransparency();
    }

    @Override
    public abstract Object deepClone();

    @Override
    public void dispose() {
        // Only runs the onDispose hook; it does not set the disposed flag, which subclasses do
        // with markDisposed.
        onDispose(true);
    }

    protected void onDispose(boolean disposing) {
    }

    protected AbstractPaint copyState() {
        AbstractPaint copy = (AbstractPaint) cloneObject();
        copy.transformState = this.transformState.copy();
        return copy;
    }

    public Transform getTransformState() {
        Transform copy = this.transformState.copy();
        return copy;
    }

    public void concatenate2(Transform matrix) {
        if (matrix == null) {
            throw new ArgumentNullException2("Value cannot be null");
        }
        if (!matrix.isValid()) {
            throw new ArgumentException2("Value is not valid");
        }

        matrix.copyTo(transformState);
    }

    protected void translate(float offsetX, float offsetY) {
        translate(offsetX, offsetY, 0);
    }

    protected void translate(float offsetX, float offsetY, int order) {
        this.transformState.translate(offsetX, offsetY, order);
    }

    protected void applyTransform(Transform matrix) {
        applyTransform(matrix, 0);
    }

    /**
     * Order 0 sets stored = matrix × stored, so the stored transform acts first; any other order
     * sets stored = stored × matrix, so matrix acts first. Example: stored translate(10,0) and
     * matrix scale(2) map (1,0) to (22,0) with order 0, to (12,0) otherwise. Concatenating into a
     * copy keeps the caller's matrix unwritten.
     */
    protected void applyTransform(Transform matrix, int order) {
        if (matrix == null) {
            throw new ArgumentNullException2("Value of \'matrix\' cannot be null");
        }
        if (!matrix.isValid()) {
            throw new ArgumentException2("Value of \'matrix\' is invalid");
        }

        Transform matrixCopy = matrix.copy();
        if (order == 0) {
            matrixCopy.getAffineTransform().concatenate(this.transformState.getAffineTransform());
            this.transformState.getAffineTransform().setTransform(matrixCopy.getAffineTransform());
        } else {
            this.transformState.getAffineTransform().concatenate(matrixCopy.getAffineTransform());
        }

    }

    /**
     * The checked exception is only rethrown unchecked; AbstractPaint implements Cloneable.
     */
    protected Object cloneObject() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
