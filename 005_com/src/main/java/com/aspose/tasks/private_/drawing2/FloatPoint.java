/*
 * Holds a mutable two-dimensional point with float coordinates, kept in a java.awt Point2D.Float,
 * and registers a no-argument factory for the type with TypeRegistry when the class loads. Copies
 * go through copyTo, which both Clone and clone reach through copy. Equality compares both
 * coordinates exactly, and truncate and round convert the point to an IntPoint.
 */
package com.aspose.tasks.private_.drawing2;

import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.common.ComponentBase;
import com.aspose.tasks.private_.common.InstanceFactory;
import com.aspose.tasks.private_.common.TypeRegistry;
import com.aspose.tasks.private_.decimal.FloatUtil;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.StringHelper;

import java.awt.geom.Point2D;

public class FloatPoint extends ComponentBase {

    static {
        // Registered in a static block so the factory exists before any instance is made; create
        // delegates to createPoint, which uses the no-argument constructor.
        TypeRegistry.RegisterPairs(FloatPoint.class, new InstanceFactory() {
            public FloatPoint createPoint() {
                return new FloatPoint();
            }

            @Override
            public Object create() {
                return createPoint();
            }
        });
    }
    
    private Point2D.Float location = new Point2D.Float(0f, 0f);

    public FloatPoint() {
    }

    public FloatPoint(float x, float y) {
        super();
        this.location = new Point2D.Float(x, y);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    public float getX() {
        return location.x;
    }

    public void setX(float value) {
        location.x = value;
    }

    public float getY() {
        return location.y;
    }

    public void setY(float value) {
        location.y = value;
    }
    
    @Override
    public int hashCode() {
        // Each coordinate is truncated toward zero before the XOR, so (3.7, 5.2) hashes to 3 ^ 5 =
        // 6, and so does (3.1, 5.9). Points that are equal under equals always get the same hash.
        return ((int) getX() ^ (int) getY());
    }

    @Override
    public String toString() {
        return StringHelper.format("{{X={0}, Y={1}}}", new Object[]{FloatUtil.formatFloat(getX(), Culture.getFloatCulture()),
                FloatUtil.formatFloat(getY(), Culture.getFloatCulture())});
    }

    public void copyTo(FloatPoint target) {
        target.setX(this.getX());
        target.setY(this.getY());
    }

    public FloatPoint copy() {
        FloatPoint result = new FloatPoint();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean isSameLocation(FloatPoint point) {
        // Uses exact float comparison: 0f and -0f match, while a NaN coordinate never matches.
        return point.getX() == this.getX() && point.getY() == this.getY();
    }

    @Override
    public boolean equals(Object second) {
        assert second != null;
        if (ObjectHelper.referenceEquals(null, second)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, second)) {
            return true;
        }

        if (!(second instanceof FloatPoint)) {
            return false;
        }

        return isSameLocation((FloatPoint) second);
    }

    public IntPoint truncate() {
        return new IntPoint((int) (this.getX()), (int) (this.getY()));
    }

    public IntPoint round() {
        // Math.round rounds halves up, so (2.5, -2.5) gives (3, -2), while truncate gives (2, -2).
        return new IntPoint(Math.round(this.getX()), Math.round(this.getY()));
    }

    public static FloatPoint EMPTY = new FloatPoint();

    public static FloatPoint fromIntPoint(IntPoint point) {
        // The ints widen to float, so values beyond 2^24 can lose precision; for example, 16777217
        // becomes 16777216.
        return new FloatPoint(point.getX(), point.getY());
    }

}
