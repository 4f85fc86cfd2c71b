/*
 * Wraps a java.awt.geom AffineTransform as a mutable 2D matrix whose operations edit that one
 * transform in place. Elements are exposed in the order m00, m10, m01, m11, m02, m12, which is the
 * float constructor's order, so getElements output can rebuild an equal matrix. Every combining
 * operation goes through combine: order 0 appends with concatenate, so the new transform acts on
 * points first, and order 1 prepends with preConcatenate, so it acts last. wrap and toAffine pass
 * the same AffineTransform object across, so a change made through either side is seen by both.
 */
package com.aspose.tasks.private_.gradient;

import com.aspose.tasks.private_.decimal.DisposableIterator;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.y.GeometryUtil;
import com.aspose.tasks.private_.util.ArrayConverter;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

public final class AffineMatrix implements DisposableIterator
{
    public static final AffineMatrix IDENTITY = new AffineMatrix();
    /**
     * The single backing transform; mutators change it in place rather than replacing it, so
     * wrappers that share it stay in step.
     */
    final AffineTransform transform;

    AffineMatrix(AffineTransform transform)
    {
        this.transform = transform;
    }

    public AffineMatrix()
    {
        this(new AffineTransform());
    }

    /**
     * Builds the map that sends the rect corners (x,y), (x+width,y) and (x,y+height) to plgpts[0],
     * plgpts[1] and plgpts[2]. Example: rect (10,20,100,50) with points (0,0), (200,0), (0,100)
     * gives scale 2 on both axes plus a translate of (-10,-20), so (10,20) maps to (0,0) and
     * (110,20) maps to (200,0).
     */
    public AffineMatrix(RectangleF rect, FloatPoint[] plgpts)
    {
        if (plgpts == null)

        {
            throw new ArgumentNullException2("Value of 'plgpts' cannot be null");
        }
        if (plgpts.length != 3)

        {
            throw new ArgumentException2("Value of 'plgpts' is invalid");
        }

        double m00 = plgpts[1].getX() - plgpts[0].getX();
        double m10 = plgpts[1].getY() - plgpts[0].getY();
        double m01 = plgpts[2].getX() - plgpts[0].getX();
        double m11 = plgpts[2].getY() - plgpts[0].getY();
        double m02 = plgpts[0].getX();
        double m12 = plgpts[0].getY();

        // Dividing the edge vectors by the rect size turns them into per-unit scale and shear; a
        // zero width or height gives infinite or NaN elements.
        m00 /= rect.getWidth();
        m10 /= rect.getWidth();
        m01 /= rect.getHeight();
        m11 /= rect.getHeight();

        transform = new AffineTransform(m00, m10, m01, m11, m02, m12);
        // translate concatenates, so the rect origin is moved to zero before the scale and shear
        // act on a point.
        transform.translate(-rect.getX(), -rect.getY());
    }

    public AffineMatrix(float m00, float m10, float m01, float m11, float m02, float m12)
    {
        this(new AffineTransform(m00, m10, m01, m11, m02, m12));
    }

    public float[] getElements()
    {
        return new float[] { (float) this.getTransform().getScaleX(), (float) this.getTransform().getShearY(),
                (float) this.getTransform().getShearX(), (float) this.getTransform().getScaleY(),
                (float) this.getTransform().getTranslateX(), (float) this.getTransform().getTranslateY() };
    }

    public boolean isIdentity()
    {
        return GeometryUtil.isIdentity(this);
    }

    public boolean isInvertible()
    {
        return Math.abs(getTransform().getDeterminant()) > Double.MIN_VALUE;
    }

    public AffineMatrix copy()
    {
        // The clone gives the copy its own transform, unlike wrap, which shares the given one.
        return new AffineMatrix((AffineTransform) this.getTransform().clone());
    }

    @Override
    public void dispose()
    {
    }

    public void copyTo(AffineMatrix matrix)
    {
        // Overwrites the target's transform in place, so anything sharing that target's transform
        // sees the new values.
        matrix.getTransform().setTransform(this.getTransform());
    }

    @Override
    public boolean equals(Object o)
    {
        // When the cast helper yields null, the result is false.
        AffineMatrix target = ArrayConverter.tryCast(o, AffineMatrix.class);

        if (target == null)
        {
            return false;
        }

        float[] values = target.getElements();

        float[] locValues = this.getElements();

        boolean result = true;

        // All six elements must match exactly as floats; they are narrowed from double first, so
        // doubles that differ only beyond float precision compare equal.
        for (int i = 0; i < values.length; i++)
        {
            result &= values[i] == locValues[i];
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        return this.getTransform().hashCode();
    }

    public void invert()
    {
        try
        {
            // createInverse throws before setTransform runs, so a singular matrix leaves the
            // transform unchanged and surfaces as ArgumentException2 carrying the AWT exception as
            // its cause.
            this.transform.setTransform(this.transform.createInverse());
        }
        catch (NoninvertibleTransformException e)
        {
            throw new ArgumentException2(e.getMessage(), e);
        }
    }

    public void append(AffineMatrix matrix)
    {
        // 0 = append
        this.multiplyBy(matrix, 0);
    }

    public void multiplyBy(AffineMatrix matrix, int order)
    {
        if (matrix == null)

        {
            throw new ArgumentNullException2("Value of 'matrix' cannot be null");
        }
        this.applyTransform(matrix.getTransform(), order);
    }

    public void reset()
    {
        this.getTransform().setToIdentity();
    }

    /**
     * The angle is taken in degrees and appended, so the rotation acts on points before the
     * existing transform.
     */
    public void rotate3(float angle)
    {
        this.getTransform().rotate(Math.toRadians(angle));
    }

    public void scale(float scaleX, float scaleY)
    {
        // 0 = append
        this.scaleBy(scaleX, scaleY, 0);
    }

    public void scaleBy(float scaleX, float scaleY, int order)
    {
        this.applyTransform(AffineTransform.getScaleInstance(scaleX, scaleY), order);
    }

    /**
     * Points are overwritten in place and narrowed back to float; a null or empty array is
     * rejected before any point changes.
     */
    public void transformPoints(FloatPoint[] pts)
    {
        if (pts == null)

        {
            throw new ArgumentNullException2("Value of 'pts' cannot be null");
        }
        if (pts.length < 1)

        {
            throw new ArgumentException2("Argument 'pts' is invalid");
        }
        // One scratch point is reused for every element instead of allocating a new one per point.
        Point2D.Float temp = new Point2D.Float();
        for (int i = 0; i < pts.length; i++)
        {

            temp.setLocation(pts[i].getX(), pts[i].getY());
            this.getTransform().transform(temp, temp);
            pts[i].setX((float) temp.getX());
            pts[i].setY((float) temp.getY());
        }
    }

    public void translateBy(float dx, float dy, int order)
    {
        this.applyTransform(AffineTransform.getTranslateInstance(dx, dy), order);
    }

    public AffineTransform getTransform()
    {
        return transform;
    }

    private void applyTransform(AffineTransform at, int order)
    {
        combine(this.getTransform(), at, order);
    }

    /**
     * Any order other than 0 or 1 throws before self is touched.
     */
    public static void combine(AffineTransform self, AffineTransform at, int order)
    {
        switch (order)
        {
            // append
            case 0 :
                self.concatenate(at);
                break;
            // prepend
            case 1 :
                self.preConcatenate(at);
                break;
            default :
                throw new ArgumentException2("Value of 'order' is invalid");
        }
    }

    /**
     * Returns the backing transform itself, not a copy; null maps to null.
     */
    public static AffineTransform toAffine(AffineMatrix matrix)
    {
        if (matrix == null)

        {
            return null;

        }
        return matrix.getTransform();
    }

    public static AffineMatrix wrap(AffineTransform transform)

    {
        if (transform == null)

        {
            return null;
        }
        return new AffineMatrix(transform);
    }

}
