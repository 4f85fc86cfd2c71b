/*
 * A mutable point with float coordinates, kept in a java.awt Point2D.Float, that converts to and
 * from IntPoint. equals compares both coordinates with Float.compare, so NaN equals NaN and 0.0
 * differs from -0.0. hashCode truncates each coordinate to int before XOR, so any two equal points
 * hash alike. copy, clone and Clone all build a new instance and fill it through copyTo, and
 * CloneTo writes into a caller-supplied FloatPoint.
 */
package com.belvovio.signature.internal.cad.internal.imaging.font;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.common.Assignment;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.locale.DefaultEncoding;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.FloatConverter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

import java.awt.geom.Point2D;

@com.belvovio.signature.internal.core.api.cad.internal.imaging.annotations.ValueType
public class FloatPoint extends Assignment {
    private Point2D.Float point;
    /**
     * origin is one shared instance, and setX and setY change it in place, so a change made
     * through it is seen by every user of origin.
     */
    public static FloatPoint origin = new FloatPoint();

    public FloatPoint() {
        point = new Point2D.Float(0, 0);
    }

    public FloatPoint(float x, float y) {
        point = new Point2D.Float(x, y);
    }

    public float getX() {
        return point.x;
    }

    public void setX(float value) {
        point.x = value;
    }

    public float getY() {
        return point.y;
    }

    public void setY(float value) {
        point.y = value;
    }

    @Override
    public int hashCode() {
        // The casts truncate toward zero, so (2.7, 3.2) hashes to 2 ^ 3 = 1, and 0.5 and -0.5 both
        // contribute 0.
        return ((int) getX()) ^ ((int) getY());
    }

    @Override
    public String toString() {
        return StringUtil.format("{{X={0}, Y={1}}}", new Object[]{FloatConverter.convert(getX(), DefaultEncoding.getFloatFormat()),
                FloatConverter.convert(getY(), DefaultEncoding.getFloatFormat())});
    }

    /**
     * Overwrites both coordinates of obj, which must not be null.
     */
    public void copyTo(FloatPoint obj) {
        obj.setX(this.getX());
        obj.setY(this.getY());
    }

    public FloatPoint copy() {
        FloatPoint obj = new FloatPoint();
        this.copyTo(obj);
        return obj;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsPoint(FloatPoint objA) {
        FloatPoint pointA = objA;
        return Float.compare(pointA.getX(), this.getX()) == 0 && Float.compare(pointA.getY(), this.getY()) == 0;
    }

    @Override
    public boolean equals(Object obj) {
        // With assertions enabled, a null argument fails here instead of reaching the false return
        // below.
        assert obj != null;

        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof FloatPoint)) {
            return false;
        }
        return equalsPoint((FloatPoint) obj);
    }

    /**
     * Truncates toward zero, so (2.7, -2.7) becomes (2, -2).
     */
    public IntPoint toIntPoint() {
        return new IntPoint((int) getX(), (int) getY());
    }

    /**
     * Math.round rounds halves upward, so (2.5, -2.5) becomes (3, -2).
     */
    public IntPoint toRoundedPoint() {
        return new IntPoint(Math.round(getX()), Math.round(getY()));
    }

    public static FloatPoint fromIntPoint(IntPoint point) {
        return new FloatPoint(point.getX(), point.getY());
    }

    @Override
    public Object Clone() {
        return this.copy();
    }
    @Override
    public void CloneTo(Object dest) {
        // Throws ClassCastException when dest is not a FloatPoint.
        this.copyTo((FloatPoint) dest);
    }
}
