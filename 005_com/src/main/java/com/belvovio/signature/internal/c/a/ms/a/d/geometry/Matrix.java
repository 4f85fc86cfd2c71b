package com.belvovio.signature.internal.c.a.ms.a.d.geometry;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.a.drawing.RectangleF;
import com.belvovio.signature.internal.c.a.ms.c.TypeConverter;
import com.belvovio.signature.internal.ms.core.geometry.path.BorderSource;

import java.awt.geom.AffineTransform;

/**
 * Encapsulates a 3x3 affine matrix that represents a geometric transform.
 * This class cannot be inherited.
 */
public final class Matrix implements Disposable {

    /**
     * An identity matrix.
     */
    public static final Matrix identity = new Matrix();
    /**
     * The wrapped transform. Every mutator changes it in place, and wrap and the package
     * constructor keep the caller's object rather than a copy.
     */
    final java.awt.geom.AffineTransform transform;

    /**
     * Stores the given transform without copying it, so changes made through this Matrix reach the
     * caller's object.
     */
    Matrix(AffineTransform transform) {
        this.transform = transform;
    }

    /**
     * Initializes a new identity matrix.
     */
    public Matrix() {
        this(new AffineTransform());
    }

    /**
     * Builds the transform that maps rect onto the parallelogram in plgpts. The upper-left corner
     * goes to plgpts[0], the upper-right to plgpts[1] and the lower-left to plgpts[2]. Example:
     * rect (10, 20, 100, 50) with points (0,0), (200,0), (0,100) gives scale 2 on both axes and
     * offset (-20, -40). A zero width or height is not rejected; it yields infinite or NaN
     * elements.
     */
    public Matrix(RectangleF rect, FloatPoint[] plgpts) {

        if (plgpts == null) {
            throw new ArgumentNullException("Value of 'plgpts' cannot be null");
        }
        if (plgpts.length != 3) {
            throw new ArgumentException("Value of 'plgpts' is invalid");
        }

        /* Upper left corner */
        double x0 = plgpts[0].getX();
        double y0 = plgpts[0].getY();
        /* Upper right corner */
        double x1 = plgpts[1].getX();
        double y1 = plgpts[1].getY();
        /* Lower left corner */
        double x2 = plgpts[2].getX();
        double y2 = plgpts[2].getY();

        // These are the parallelogram's edge vectors: (m11, m12) runs along the top edge and (m21,
        // m22) down the left edge. Dividing by the rect size below makes one rect width or height
        // span a whole edge.
        double m11 = x1 - x0;
        double m12 = y1 - y0;
        double m21 = x2 - x0;
        double m22 = y2 - y0;
        transform = new java.awt.geom.AffineTransform(
                m11 / rect.getWidth(),
                m12 / rect.getWidth(),
                m21 / rect.getHeight(),
                m22 / rect.getHeight(),
                x0, y0);
        // This must follow the scale. Concatenation subtracts the rect origin before scaling, so
        // rect's top-left corner lands exactly on plgpts[0].
        transform.translate(-rect.getX(), -rect.getY());
    }

    /**
     * Initializes a new matrix with the specified elements.
     *
     * @param m11   The X scale (shear) values of the matrix
     * @param m12   The X shear (scale) values of the matrix
     * @param m21   The Y shear (scale) values of the matrix
     * @param m22   The Y scale (shear) values of the matrix
     * @param dx    The X offset (translation) values of the matrix
     * @param dy    The Y offset (translation) values of the matrix
     */
    public Matrix(float m11, float m12, float m21, float m22, float dx, float dy) {
        this(new java.awt.geom.AffineTransform(m11, m12, m21, m22, dx, dy));
    }

    /**
     * Gets the elements of this Matrix.
     */
    public float[] getElements() {
        // Elements come in m11, m12, m21, m22, dx, dy order, the same as the six-argument
        // constructor, narrowed from double to float.
        return new float[]{
                (float) getNativeObject().getScaleX(),
                (float) getNativeObject().getShearY(),
                (float) getNativeObject().getShearX(),
                (float) getNativeObject().getScaleY(),
                (float) getNativeObject().getTranslateX(),
                (float) getNativeObject().getTranslateY()
        };
    }

    /**
     * Determines if this Matrix is an identity matrix. Returns true if this
     * Matrix is an identity matrix; otherwise, false.
     */
    public boolean isIdentity() {
        return BorderSource.isIdentity(this);
    }

    public boolean isInvertible() {
        // The comparison is exact, so any nonzero determinant, however small, counts as
        // invertible.
        return getNativeObject().getDeterminant() != 0.0;
    }

    /**
     * Gets the x translation value (the dx value, or the element m31 in the third row and first column of this Matrix).
     */
    public float getOffsetX() {
        return (float) getNativeObject().getTranslateX();
    }

    /**
     * Gets the y translation value (the value of dy, or the element m32 in the third row and second column of
     * this Matrix).
     */
    public float getOffsetY() {
        return (float) getNativeObject().getTranslateY();
    }

    public Matrix copy() {
        // The clone gives the copy its own transform, so later changes to either Matrix do not
        // affect the other.
        return new Matrix((AffineTransform) getNativeObject().clone());
    }

    /**
     * Releases all resources used by this Matrix.
     */
    @Override
    public void dispose() {
    }

    public void copyTo(Matrix matrix) {
        // This overwrites the target's elements in place, and the target keeps its own transform
        // object. A null target throws NullPointerException.
        matrix.getNativeObject().setTransform(getNativeObject());
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object o) {
        // A null or non-Matrix argument gives false. Elements are compared after narrowing to
        // float.
        Matrix m = TypeConverter.as(o, Matrix.class);
        if (m == null)
            return false;
        float[] value1 = m.getElements();
        float[] value2 = getElements();
        boolean result = true;
        for (int i = 0; i < value1.length; i++) {
            result &= value1[i] == value2[i];
        }
        return result;
    }

    @Override
    public int hashCode() {
        return getNativeObject().hashCode();
    }

    /**
     * Inverts the Matrix; throws if this Matrix cannot be inverted.
     */
    public void invert() {
        try {
            // createInverse leaves transform untouched when it throws, so a failed invert keeps
            // the original elements.
            transform.setTransform(transform.createInverse());
        } catch (java.awt.geom.NoninvertibleTransformException e) {
            throw new ArgumentException(e.getMessage(), e);
        }
    }

    /**
     * Multiplies this Matrix by another Matrix.
     *
     * @param matrix A Matrix to multiply this Matrix by.
     */
    public void concatenate(Matrix matrix) {
        // With order 0, the argument acts on points before this matrix does.
        this.concatenateInOrder(matrix, 0);
    }

    /**
     * Multiplies this Matrix by another Matrix in the specified order.
     *
     * @param matrix A Matrix to multiply this Matrix by.
     * @param order  A MatrixOrder that specifies in which order to multiply the two matrices.
     *               Throws if matrix is non-invertible (its determinant is zero).
     */
    public void concatenateInOrder(Matrix matrix, int order) {
        if (matrix == null) {
            throw new ArgumentNullException("Value of 'matrix' cannot be null");
        }
        // A matrix whose determinant is zero is rejected before anything is changed.
        if (!matrix.isInvertible()) {
            throw new ArgumentException("Value of 'matrix' is invalid");
        }
        applyTransform(matrix.getNativeObject(), order);
    }

    /**
     * Resets this Matrix to have the following elements: m11 = 1, m12 = 0, m21 = 0, m22 = 1, dx = 0, dy = 0.
     *
     */
    public void reset() {
        getNativeObject().setToIdentity();
    }

    /**
     * Rotates the coordinate system associated with this Matrix.
     *
     * @param angle Rotation angle, in degrees.
     */
    public void rotate(float angle) {
        // This behaves like order 0: the rotation acts on points before the existing transform.
        getNativeObject().rotate(Math.toRadians(angle));
    }

    /**
     * Rotates the coordinate system associated with this Matrix in a specified order.
     *
     * @param angle  Rotation angle, in degrees.
     * @param order  A MatrixOrder that specifies in which order to multiply the two matrices.
     */
    public void rotate(float angle, int order) {
        applyTransform(AffineTransform.getRotateInstance(Math.toRadians(angle)), order);
    }

    /**
     * Applies the specified rotation about the given point to this Matrix.
     *
     * @param angle A rotation angle that is measured in degrees.
     * @param point1 A FloatPoint that represents the origin of the rotation.
     */
    public void rotateAround(float angle, FloatPoint point1) {
        // Rotates about point1 instead of the origin, so point1 still maps to where it mapped
        // before.
        getNativeObject().rotate(Math.toRadians(angle), point1.getX(), point1.getY());
    }

    /**
     * Scales the local geometric transformation by the specified amounts.
     *
     * @param sx  The amount by which to scale the transformation along the x axis.
     * @param sy  The amount by which to scale the transformation along the y axis.
     */
    public void scale(float sx, float sy) {
        scale(sx, sy, 0);
    }

    /**
     * Scales the local geometric transformation by the specified amounts in the specified order.
     *
     * @param sx    The amount by which to scale the transformation along the x axis.
     * @param sy    The amount by which to scale the transformation along the y axis.
     * @param order A MatrixOrder that specifies in which order to multiply the two matrices.
     */
    public void scale(float sx, float sy, int order) {
        applyTransform(AffineTransform.getScaleInstance(sx, sy), order);
    }

    /**
     * Applies the specified shear vector to this Matrix.
     *
     * @param shx A value from which to create the x component shear factor.
     * @param shy A value from which to create the y component shear factor.
     */
    public void shear(float shx, float shy) {
        // This concatenates like order 0, so the shear acts on points first.
        getNativeObject().shear(shx, shy);
    }

    /**
     * Multiplies each vector in an array by the matrix. The results of the transformation
     * are stored in the same array.
     *
     * @param pts An array of FloatPoint structures that represents the vectors to transform.
     *                  Argument 'pts' cannot be null or empty.
     */
    public void transformPoints(FloatPoint[] pts) {
        if (pts == null) {
            throw new ArgumentNullException("Value of 'pts' cannot be null");
        }
        // An empty array is rejected rather than treated as a no-op.
        if (pts.length < 1) {
            throw new ArgumentException("Argument 'pts' is invalid");
        }
        // One Point2D is reused for every element; AffineTransform.transform accepts the same
        // object as source and destination. Results are rounded to float.
        java.awt.geom.Point2D.Float srcPoint = new java.awt.geom.Point2D.Float();
        for (int i = 0; i < pts.length; i++) {
            srcPoint.setLocation(pts[i].getX(), pts[i].getY());
            getNativeObject().transform(srcPoint, srcPoint);
            pts[i].setX((float) srcPoint.getX());
            pts[i].setY((float) srcPoint.getY());
        }
    }

    /**
     * Applies the specified translation vector to this Matrix.
     *
     * @param dx The x value by which to translate this Matrix.
     * @param dy The y value by which to translate this Matrix.
     */
    public void translate(float dx, float dy) {
        // This concatenates like order 0, so the translation acts on points first.
        getNativeObject().translate(dx, dy);
    }

    /**
     * Applies the specified translation vector to this Matrix in the specified order.
     *
     * @param dx    The x value by which to translate this Matrix.
     * @param dy    The y value by which to translate this Matrix.
     * @param order A MatrixOrder that specifies in which order to multiply the two matrices.
     */
    public void translate(float dx, float dy, int order) {
        applyTransform(AffineTransform.getTranslateInstance(dx, dy), order);
    }

    public java.awt.geom.AffineTransform getNativeObject() {
        return transform;
    }

    /**
     * The parameter shadows the field; the field is reached through getNativeObject().
     */
    private void applyTransform(java.awt.geom.AffineTransform transform, int order) {
        multiply(getNativeObject(), transform, order);
    }

    /**
     * Order 0 concatenates, so t2 acts on points first, then t1. Order 1 preconcatenates, so t1
     * acts first, then t2. Example: t1 scales by 2 and t2 moves x by 5; point (1, 0) ends at (12,
     * 0) with order 0 and at (7, 0) with order 1. t1 is modified in place. Any other order throws
     * ArgumentException and leaves t1 unchanged.
     */
    public static void multiply(java.awt.geom.AffineTransform t1, java.awt.geom.AffineTransform t2, int order) {
        switch (order) {
            case 0:
                t1.concatenate(t2);
                break;
            case 1:
                t1.preConcatenate(t2);
                break;
            default:
                throw new ArgumentException("Value of 'order' is invalid");
        }
    }

    /**
     * Null gives null. Otherwise the result shares nativeObject, so a change made through either
     * one shows in both.
     */
    public static Matrix wrap(java.awt.geom.AffineTransform nativeObject) {
        if (nativeObject == null) {
            return null;
        } else {
            return new Matrix(nativeObject);
        }
    }
}
