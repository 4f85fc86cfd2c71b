/*
 * Base for java.awt.Paint brushes that carry their own Matrix transform, with subclasses supplying
 * the native Paint that does the drawing. When Java2D asks for a paint context, the brush matrix
 * is combined into the device transform when invertible, and subclasses that provide an image are
 * painted through a TextureBrush2 over the whole image. Transform changes funnel into
 * applyTransform, which rejects null or non-invertible matrices and prepends or appends by an
 * order flag. copyWithTransform shares all fields of a shallow clone except the matrix, which it
 * duplicates.
 */
package com.belvovio.signature.internal.c.a.ms.a.drawing;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.common.platform.ms.system.ICloneable;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.ImageProvider;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public abstract class TransformedPaint implements ICloneable, Disposable, Paint, Cloneable {
    /**
     * The brush's own transform; getTransform hands out copies, so only the methods here change
     * it.
     */
    private Matrix transformMatrix;
    /**
     * Once set, getTransparency answers without touching the native paint.
     */
    protected boolean _disposed;

    public TransformedPaint() {
        this.transformMatrix = new Matrix();
        this._disposed = false;
    }

    protected abstract Paint getNativeObject();

    @Override
    public PaintContext createContext(final ColorModel colorModel, final Rectangle rectangle, final Rectangle2D rectangle2D, final AffineTransform affineTransform, final RenderingHints renderingHints) {
        return this.createContextInternal(colorModel, rectangle, rectangle2D, affineTransform, renderingHints);
    }

    protected PaintContext createContextInternal(final ColorModel colorModel, final Rectangle rectangle, final Rectangle2D rectangle2D, final AffineTransform affineTransform, final RenderingHints renderingHints) {
        // The brush matrix is combined with the device transform through Matrix.multiply with
        // order 1 only when invertible; otherwise the device transform is used as passed.
        if (this.getTransform().isInvertible()) {
            Matrix.multiply(affineTransform, this.transformMatrix.getNativeObject(), 1);
        }
        // Image-providing subclasses are drawn through a TextureBrush2 covering the image from (0,
        // 0) to its full width and height, with mode 0, instead of their own native paint.
        if (this instanceof ImageProvider) {
            final RasterImage image = ((ImageProvider)this).getImage();
            return new TextureBrush2(image, 0, new IntRect(0, 0, image.getWidth(), image.getHeight())).getNativeObject().createContext(colorModel, rectangle, rectangle2D, affineTransform, renderingHints);
        }
        return this.getNativeObject().createContext(colorModel, rectangle, rectangle2D, affineTransform, renderingHints);
    }

    protected boolean isDisposed() {
        return this._disposed;
    }

    protected void setDisposed() {
        this._disposed = true;
    }

    @Override
    public int getTransparency() {
        // A disposed brush reports 1, Transparency.OPAQUE, without calling getNativeObject.
        if (this.isDisposed()) {
            return 1;
        }
        return this.getNativeObject().getTransparency();
    }

    @Override
    public abstract Object deepClone();

    @Override
    public void dispose() {
        this.dispose(true);
    }

    /**
     * Empty hook; dispose() passes true so subclasses can release resources here.
     */
    protected void dispose(final boolean b) {
    }

    protected TransformedPaint copyWithTransform() {
        // The shallow clone shares every field, so the matrix is replaced with a copy to keep
        // transform edits on either brush from reaching the other.
        final TransformedPaint transformedPaint = (TransformedPaint)this.memberwiseClone();
        transformedPaint.transformMatrix = this.transformMatrix.copy();
        return transformedPaint;
    }

    public Matrix getTransform() {
        return this.transformMatrix.copy();
    }

    public void multiplyTransform(final Matrix matrix) {
        // Checks the same conditions as applyTransform, then prepends with order 0.
        if (matrix == null) {
            throw new ArgumentNullException2("Value cannot be null");
        }
        if (!matrix.isInvertible()) {
            throw new ArgumentException2("Value is not valid");
        }
        this.applyTransform(matrix, 0);
    }

    protected void brushTranslateTransform(final float n, final float n2) {
        this.brushTranslateTransform(n, n2, 0);
    }

    protected void brushTranslateTransform(final float n, final float n2, final int n3) {
        // Order n3 is passed straight to Matrix.translate; the two-argument form uses 0.
        this.transformMatrix.translate(n, n2, n3);
    }

    protected void appendTransform(final Matrix matrix) {
        this.applyTransform(matrix, 0);
    }

    protected void applyTransform(final Matrix transformMatrix, final int n) {
        if (transformMatrix == null) {
            throw new ArgumentNullException2("Value of 'matrix' cannot be null");
        }
        if (!transformMatrix.isInvertible()) {
            throw new ArgumentException2("Value of 'matrix' is invalid");
        }
        // The argument is copied so concatenate never alters the caller's matrix. Order 0 builds M
        // × current, so points go through the current transform first and then M; any other order
        // builds current × M. E.g. current translate(10,0) and M scale 2: order 0 maps (1,0) to
        // (22,0), otherwise to (12,0).
        final Matrix copy = transformMatrix.copy();
        if (n == 0) {
            copy.getNativeObject().concatenate(this.transformMatrix.getNativeObject());
            this.transformMatrix.getNativeObject().setTransform(copy.getNativeObject());
        }
         else {
            this.transformMatrix.getNativeObject().concatenate(copy.getNativeObject());
        }
    }

    protected Object memberwiseClone() {
        // Uses Object.clone through Cloneable and rethrows the checked CloneNotSupportedException
        // as IllegalStateException.
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
