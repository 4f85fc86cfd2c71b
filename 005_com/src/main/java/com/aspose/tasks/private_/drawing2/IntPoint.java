/*
 * Holds a mutable integer point backed by a java.awt Point and mirrors FloatPoint. copyTo
 * underlies copy, Clone and clone, equality compares both coordinates, and the static round and
 * truncate helpers delegate to the matching FloatPoint methods.
 */
package com.aspose.tasks.private_.drawing2;

import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.common.ComponentBase;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.StringHelper;

import java.awt.Point;

public class IntPoint extends ComponentBase {

    private java.awt.Point point = new java.awt.Point(0, 0);

    public IntPoint() {
    }

    public IntPoint(int x, int y) {
        super();
        this.point = new Point(x, y);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    public int getX() {
        return (int) point.x;
    }

    public void setX(int value) {
        point.x = value;
    }

    public int getY() {
        return (int) point.y;
    }

    public void setY(int value) {
        point.y = value;
    }
    
    @Override
    public int hashCode() {
        // A plain XOR of the coordinates, so (3, 5) and (5, 3) both hash to 6, and every point
        // whose x equals its y hashes to 0.
        return (getX() ^ getY());
    }

    @Override
    public String toString() {
        return StringHelper.format("{{X={0},Y={1}}}", new Object[]{IntParser.format(getX(), Culture.getIntCulture()),
                IntParser.format(getY(), Culture.getIntCulture())});
    }

    public void copyTo(IntPoint target) {
        target.setX(getX());
        target.setY(getY());
    }

    public IntPoint copy() {
        IntPoint result = new IntPoint();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean isSameLocation(IntPoint point) {
        return point.getX() == this.getX() && point.getY() == this.getY();
    }

    @Override
    public boolean equals(Object second) {
        assert second != null;
        // The assert above fires only when assertions are enabled; with them off, this check still
        // returns false for null.
        if (ObjectHelper.referenceEquals(null, second)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, second)) {
            return true;
        }

        if (!(second instanceof IntPoint)) {
            return false;
        }

        return isSameLocation((IntPoint) second);
    }

    public static IntPoint round(final FloatPoint p) {
        return p.round();
    }

    static public IntPoint truncate(final FloatPoint p) {
        return p.truncate();
    }

    /**
     * This is one shared instance at the origin, so setX or setY on it changes what every holder
     * of EMPTY sees.
     */
    public static IntPoint EMPTY = new IntPoint();
    
}
