/*
 * Float counterpart of Point2: a mutable point treated as a value, with copying getters and
 * clones. Equality compares coordinates with float == and also requires both objects to report the
 * same type through ArrayHelper.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.imaging.core.drawing.internal.environment.StringHelper;
import com.belvovio.signature.internal.imaging.core.drawing.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.imaging.core.drawing.internal.runtime.BaseObject;
import com.belvovio.signature.internal.imaging.core.drawing.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.imaging.core.drawing.system.ValueType;

@ValueType
public class PointF extends BaseObject {
    private static final PointF EMPTY = new PointF();
    private float x;
    private float y;

    public PointF() {
    }

    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static PointF getEmpty() {
        return EMPTY.copy();
    }

    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
    }

    /**
     * Float ==, so a NaN coordinate never matches, even against itself, while 0.0f and -0.0f do
     * match.
     */
    public static boolean areEqual(PointF left, PointF right) {
        return left.getX() == right.getX() && left.getY() == right.getY();
    }

    public static boolean areNotEqual(PointF left, PointF right) {
        return !areEqual(left, right);
    }

    @Override
    public boolean equals(Object value) {
        if (!TypeHelper.isInstanceOf(value, PointF.class))
            return false;
        PointF temp = TypeHelper.cast(value, PointF.class).copy();
        // Besides the coordinates, the types returned by ArrayHelper.getType for the two objects
        // must report isSame.
        return temp.getX() == getX() && temp.getY() == getY() && ArrayHelper.getType(temp).isSame(ArrayHelper.getType(this));
    }

    @Override
    public int hashCode() {
        // Truncates each coordinate to int, puts x in the high 16 bits and the low 16 bits of y
        // below it, for example (1.7, 2.2) gives (1 << 16) | 2 = 65538; points that differ only in
        // fractions share a hash.
        return ((int)x << 16) | ((int)y & 65535);
    }

    @Override
    public String toString() {
        return StringHelper.format(CultureInfo.getInvariantCulture(), "{{X={0}, Y={1}}}", TypeHelper.box(Float.valueOf(x)), TypeHelper.box(Float.valueOf(y)));
    }

    public void copyTo(PointF dst) {
        dst.x = this.x;
        dst.y = this.y;
    }

    public PointF copy() {
        PointF dst = new PointF();
        copyTo(dst);
        return dst;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object arg0) {
        copyTo((PointF) arg0);
    }
}
