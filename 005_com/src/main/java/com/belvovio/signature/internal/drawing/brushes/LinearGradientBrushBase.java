/*
 * Base for linear gradients, keeping a rectangle, an angle, a scalable flag and a gamma flag. Each
 * constructor fixes the rectangle first, with zero width or height raised to 1. It then sets the
 * angle, given or derived from the corner point1 sits on, and stores a transform built from two
 * opposite corners through the inherited setTransform, which marks the transform as changed.
 */
package com.belvovio.signature.internal.drawing.brushes;

import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.drawing.internal.geometry.MatrixBuilder;
import com.belvovio.signature.internal.drawing.internal.render.BezierPoint;
import com.belvovio.signature.internal.drawing.internal.render.StyleFactory;
import com.belvovio.signature.internal.drawing.system.SerializableType;

@SerializableType
public abstract class LinearGradientBrushBase extends TextureBrushBase {
    
    /**
     * Replaced in every constructor: by a unit rectangle, or by normalizeSize.
     */
    private RectangleF rectangle = new RectangleF();
    
    private float angle;
    
    private boolean angleScalable;
    
    private boolean gammaCorrection;
    
    public RectangleF getRectangle() {
        return rectangle;
    }
    
    public float getAngle() {
        return angle;
    }
    
    public boolean isAngleScalable() {
        return angleScalable;
    }
    
    public boolean getGammaCorrection() {
        return gammaCorrection;
    }
    
    /**
     * Feeds the lower-left corner (left, top+height) and the upper-right corner (left+width, top)
     * to MatrixBuilder and turns the first six values of the result into a Matrix. For (0,0,1,1)
     * the corners are (0,1) and (1,0).
     */
    private static Matrix buildTransform(final RectangleF rect) {
        float x0 = rect.getLeft();
        float x1 = rect.getLeft() + rect.getWidth();
        float y0 = rect.getTop();
        float y1 = rect.getTop() + rect.getHeight();
        BezierPoint p0 = new BezierPoint(x0, y1);
        BezierPoint p1 = new BezierPoint(x1, y0);
        float[] m = new MatrixBuilder(p0.getPoint(), p1.getPoint(), StyleFactory.getInstance().createDefault(), StyleFactory.getInstance().createDefault()).build().toArray();
        return new Matrix(m[0], m[1], m[2], m[3], m[4], m[5]);
    }
    
    /**
     * Picks the angle from the corner point1 sits on: left and top give 45, left only gives 315,
     * top only gives 135, and neither gives 225. For a rectangle at (0,0), the point (10,0) yields
     * 135.
     */
    private static float computeAngle(final RectangleF rect, final PointF point) {
        float angle;
        if (point.getX() == rect.getLeft()) {
            if (point.getY() == rect.getTop()) {
                angle = 45.0f;
            } else {
                angle = 315.0f;
            }
        } else if (point.getY() == rect.getTop()) {
            angle = 135.0f;
        } else {
            angle = 225.0f;
        }
        return angle;
    }
    
    /**
     * Changes the argument itself, raising zero width or height to 1, then copies it into the
     * field. A 0×5 rectangle becomes 1×5, so the transform is never built from a zero-sized
     * rectangle.
     */
    private void normalizeSize(final RectangleF value) {
        if (value.getWidth() == 0.0f) {
            value.setWidth(1.0f);
        }
        if (value.getHeight() == 0.0f) {
            value.setHeight(1.0f);
        }
        value.copyTo(rectangle);
    }
    
    protected LinearGradientBrushBase() {
        super();
        angle = 45.0f;
        // Unit rectangle at the origin with angle 45; the transform is built from a copy, so the
        // field is not passed on.
        rectangle = new RectangleF(0.0f, 0.0f, 1.0f, 1.0f);
        setTransform(buildTransform(rectangle.copy()));
    }
    
    /**
     * Identical points throw. Points sharing only one coordinate give a zero width or height,
     * which normalizeSize raises to 1. The angle is computed against the normalized rectangle.
     */
    protected LinearGradientBrushBase(final PointF point1, final PointF point2) {
        super();
        if ((point1.getX() == point2.getX()) && (point1.getY() == point2.getY())) {
            throw new InvalidValueException("point1 and point2 should be different.");
        }
        RectangleF rect = RectangleF.fromPoints(point1, point2);
        normalizeSize(rect);
        angle = computeAngle(this.rectangle, point1);
        setTransform(buildTransform(this.rectangle));
    }
    
    /**
     * The angle is stored as given, with no range check; the scalable flag is kept, and gamma
     * correction stays false.
     */
    protected LinearGradientBrushBase(final RectangleF rect, final float angle, final boolean scalable) {
        super();
        normalizeSize(rect);
        this.angle = angle;
        angleScalable = scalable;
        setTransform(buildTransform(this.rectangle));
    }
}
