package com.belvovio.signature.internal.c.a.s.i.gradient;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.geom.AffineUtil;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * Represents a 3x3 matrix that represents a geometric transform.
 */
public final class Matrix implements Disposable {
    /**
     * A shared instance; code that needs to change it takes copy(), as StrokeStyle does.
     */
    public static final Matrix IDENTITY;
    final java.awt.geom.AffineTransform transform;

    /**
     * This class is managed and not supposed to be instantiated by user.
     */
    Matrix(java.awt.geom.AffineTransform transform) {
        // Wraps the given transform without copying it, so changes through either side affect the
        // other.
        this.transform = transform;
    }

    /**
     * Initializes a new instance of the Matrix class.
     */
    public Matrix() {
        this(new java.awt.geom.AffineTransform());
    }

    /**
     * Initializes a new instance of the Matrix class to the geometric transform defined by the specified rectangle and array of points.
     *
     * @param rect  rect.
     * @param plgpts plgpts.
     */
    public Matrix(FloatRectangle rect, PointF[] plgpts) {
        // The three points are where the rectangle's top-left, top-right and bottom-left corners
        // map to. A rectangle with zero width or height yields infinite or NaN entries, not an
        // exception.
        if (plgpts == null)
            throw new ArgumentNullException("Value of 'plgpts' cannot be null");
        if (plgpts.length != 3)
            throw new ArgumentException("Value of 'plgpts' is invalid");
        double ux = plgpts[1].getX() - plgpts[0].getX();
        double uy = plgpts[1].getY() - plgpts[0].getY();

        double vx = plgpts[2].getX() - plgpts[0].getX();
        double vy = plgpts[2].getY() - plgpts[0].getY();
        // The column (ux/w, uy/w) scales along the rectangle's width. For example, rect
        // (0,0,10,20) with points (5,5), (25,5), (5,45) gives scale 2 on both axes and offset
        // (5,5).
        this.transform = new java.awt.geom.AffineTransform(ux / rect.getWidth(), uy / rect.getWidth(), vx / rect.getHeight(),
                vy / rect.getHeight(), plgpts[0].getX(), plgpts[0].getY());
        // Applied after the basis, so the rectangle's corner (x, y) is shifted to the origin first
        // and then lands on plgpts[0].
        this.transform.translate(-rect.getX(), -rect.getY());
    }

    /**
     * Initializes a new instance of the Matrix class with the specified elements.
     *
     * @param m11 m11.
     * @param m12 m12.
     * @param m21 m21.
     * @param m22 m22.
     * @param dx  dx.
     * @param dy  dy.
     */
    public Matrix(float m11, float m12, float m21, float m22, float dx, float dy) {
        this(new java.awt.geom.AffineTransform(m11, m12, m21, m22, dx, dy));
    }

    /**
     * Converts Matrix to array.
     *
     * @return result.
     */
    public float[] toArray() {
        // Same element order as the six-float constructor, so passing these values back in
        // rebuilds an equal matrix.
        return new float[]{
                (float) this.getTransform().getScaleX(), (float) this.getTransform().getShearY(),
                (float) this.getTransform().getShearX(), (float) this.getTransform().getScaleY(),
                (float) this.getTransform().getTranslateX(), (float) this.getTransform().getTranslateY()};
    }

    /**
     * Gets a value indicating whether matrix is identity.
     */
    public boolean isIdentity() {
        return AffineUtil.isIdentity(this);
    }

    /**
     * Gets a value indicating whether matrix can be inverted.
     */
    public boolean isInvertible() {
        // Double.MIN_VALUE is the smallest positive double, so only a determinant of exactly zero,
        // or the tiniest subnormal, counts as singular.
        return Math.abs(this.getTransform().getDeterminant()) > Double.MIN_VALUE;
    }

    /**
     * Gets x-translation value of matrix.
     */
    public float getOffsetX() {
        return (float) this.getTransform().getTranslateX();
    }

    /**
     * Gets y-translation value of matrix.
     */
    public float getOffsetY() {
        return (float) this.getTransform().getTranslateY();
    }

    /**
     * Creates an exact copy of this Matrix.
     */
    public Matrix copy() {
        // Clones the transform, so the copy is independent of this matrix.
        return new Matrix((java.awt.geom.AffineTransform) this.getTransform().clone());
    }

    /**
     * Releases all resources used by the Matrix.
     */
    @Override
    public void dispose() {
    }

    /**
     * Updates this Matrix with properties of provided matrix.
     *
     * @param target matrix.
     */
    public void copyTo(Matrix target) {
        // Overwrites the target's own transform object in place; the target keeps its identity.
        target.getTransform().setTransform(this.getTransform());
    }

    /**
     * Determines whether the specified Object is equal to the Matrix.
     */
    @Override
    public boolean equals(Object obj) {
        // Compares the six elements after rounding them to float, so any NaN element makes the
        // matrices unequal.
        Matrix m = TypeHelper.asType(obj, Matrix.class);
        if (m == null)
            return false;

        float[] content0 = m.toArray();
        float[] content1 = toArray();
        boolean result = true;
        for (int i = 0; i < content0.length; i++)
            result &= content0[i] == content1[i];
        return result;
    }

    @Override
    public int hashCode() {
        return this.getTransform().hashCode();
    }

    /**
     * Inverts matrix.
     */
    public void invert() {
        // createInverse throws before setTransform runs, so a singular matrix is left unchanged
        // when the ArgumentException is thrown.
        try {
            this.transform.setTransform(this.transform.createInverse());
        } catch (java.awt.geom.NoninvertibleTransformException nonInvertibleTransformEx) {
            throw new ArgumentException(nonInvertibleTransformEx.getMessage(), nonInvertibleTransformEx);
        }
    }

    /**
     * Multiply two matrices.
     *
     * @param matrix The matrix by which to multiply.
     */
    public void concatenate(Matrix matrix) {
        // Order 0: the given matrix is applied to points before this one.
        concatenateWithOrder(matrix, 0);
    }

    /**
     * Multiply two matrices.
     *
     * @param matrix The matrix by which to multiply.
     * @param order  The order of the multiplication.
     */
    public void concatenateWithOrder(Matrix matrix, int order) {
        if (matrix == null)
            throw new ArgumentNullException("Value of 'matrix' cannot be null");
        this.applyTransform(matrix.getTransform(), order);
    }

    /**
     * Resets the Matrix to an identity matrix.
     */
    public void setIdentity() {
        this.getTransform().setToIdentity();
    }

    /**
     * Rotates matrix.
     *
     * @param angle angle.
     */
    public void rotate(float angle) {
        // Angle is in degrees. Like translate and shear, it always applies before the existing
        // transform, with no order choice.
        this.getTransform().rotate(Math.toRadians(angle));
    }

    /**
     * Rotates matrix in specified order.
     *
     * @param angle angle.
     * @param order 'order'.
     */
    public void rotateWithOrder(float angle, int order) {
        this.applyTransform(java.awt.geom.AffineTransform.getRotateInstance(Math.toRadians(angle)), order);
    }

    /**
     * Rotates matrix around point.
     *
     * @param angle  angle.
     * @param center center.
     */
    public void rotateAround(float angle, PointF center) {
        // Rotates about center, so the center point stays fixed.
        this.getTransform().rotate(Math.toRadians(angle), center.getX(), center.getY());
    }

    /**
     * Scales matrix.
     *
     * @param sx sx.
     * @param sy sy.
     */
    public void scale(float sx, float sy) {
        scaleWithOrder(sx, sy, 0);
    }

    /**
     * Scales matrix in specified order.
     *
     * @param sx    sx.
     * @param sy    sy.
     * @param order The order of the scale operation.
     */
    public void scaleWithOrder(float sx, float sy, int order) {
        this.applyTransform(java.awt.geom.AffineTransform.getScaleInstance(sx, sy), order);
    }

    /**
     * Shears matrix.
     *
     * @param sx sx.
     * @param sy sy.
     */
    public void shear(float sx, float sy) {
        this.getTransform().shear(sx, sy);
    }

    /**
     * Transforms matrix by given points.
     *
     * @param pts pts.
     */
    public void transformPoints(PointF[] pts) {
        if (pts == null)
            throw new ArgumentNullException("Value of 'pts' cannot be null");
        // An empty array is rejected rather than ignored, and a null element throws
        // NullPointerException.
        if (pts.length < 1)
            throw new ArgumentException("Argument 'pts' is invalid");

        // A single scratch point is reused for every element. Results are computed in double and
        // stored as float, in place in the caller's array.
        Point2D.Float point = new Point2D.Float();
        for (int i = 0; i < pts.length; i++) {
            point.setLocation(pts[i].getX(), pts[i].getY());

            this.getTransform().transform(point, point);

            pts[i].setX((float) point.getX());
            pts[i].setY((float) point.getY());
        }
    }

    /**
     * Transforms matrix vectors (by rotation and scaling) by given points.
     *
     * @param pts pts.
     */
    public void deltaTransformPoints(PointF[] pts) {
        if (pts == null)
            throw new ArgumentNullException("Value of 'pts' cannot be null");
        if (pts.length < 1)
            throw new ArgumentException("Argument 'pts' is invalid");

        Point2D.Float point = new Point2D.Float();
        for (int i = 0; i < pts.length; i++) {
            point.setLocation(pts[i].getX(), pts[i].getY());

            // Ignores translation; only scale, rotation and shear apply.
            this.getTransform().deltaTransform(point, point);

            pts[i].setX((float) point.getX());
            pts[i].setY((float) point.getY());
        }
    }

    /**
     * Translates the matrix.
     *
     * @param dx dx.
     * @param dy dy.
     */
    public void translate(float dx, float dy) {
        this.getTransform().translate(dx, dy);
    }

    /**
     * Translates matrix in specified order.
     *
     * @param dx    dx.
     * @param dy    dy.
     * @param order 'order'.
     */
    public void translateWithOrder(float dx, float dy, int order) {
        this.applyTransform(java.awt.geom.AffineTransform.getTranslateInstance(dx, dy), order);
    }

    public AffineTransform getTransform() {
        return transform;
    }

    private void applyTransform(java.awt.geom.AffineTransform other, int order) {
        applyOrdered(this.getTransform(), other, order);
    }

    /**
     * Order 0 concatenates, so other acts on points first; order 1 makes other act last. Example:
     * starting from translate(10,0), scaling by 2 maps (1,0) to (12,0) with order 0 and to (22,0)
     * with order 1. Any other order throws.
     */
    public static void applyOrdered(AffineTransform result, AffineTransform other, int order) {
        switch (order) {
            case 0:
                result.concatenate(other);
                break;
            case 1:
                result.preConcatenate(other);
                break;
            default:
                throw new ArgumentException("Value of 'order' is invalid");
        }
    }

    /**
     * Both wrap and unwrap share the transform instead of copying it.
     */
    public static AffineTransform unwrap(Matrix wrapper) {
        if (wrapper == null)
            return null;
        return wrapper.getTransform();
    }

    public static Matrix wrap(AffineTransform source) {
        if (source == null)
            return null;
        return new Matrix(source);
    }

    static {
        IDENTITY = new Matrix();
    }
}
