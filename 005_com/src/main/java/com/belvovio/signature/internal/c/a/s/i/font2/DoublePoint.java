/*
 * A mutable pair of doubles with value equality: equals compares X and Y with ==, and hashCode
 * hashes the text formed from both values.
 */
package com.belvovio.signature.internal.c.a.s.i.font2;

import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;

public final class DoublePoint {

    private double y;
    private double x;

    public DoublePoint(double x, double y) {
        this.setX(x);
        this.setY(y);
    }

    /**
     * getX and setX work on the field named y, and getY and setY on the field named x, so callers
     * still see consistent X and Y.
     */
    public final double getX() {
        return this.y;
    }

    public final void setX(double value) {
        this.y = value;
    }

    public final double getY() {
        return this.x;
    }

    public final void setY(double value) {
        this.x = value;
    }

    @Override
    public boolean equals(Object obj) {
        DoublePoint value;
        if ((value = TypeHelper.tryCast(obj, DoublePoint.class)) != null) {
            return value.getX() == this.getX() && value.getY() == this.getY();
        } else {
            // Any object that is not a DoublePoint falls back to Object identity equality.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return StringExtensions.format("{0}_{1}", this.getX(), this.getY()).hashCode();
    }

    /**
     * UNSET holds -Double.MAX_VALUE on both axes as a marker value.
     */
    public static DoublePoint UNSET = new DoublePoint(-1.7976931348623157E308, -1.7976931348623157E308);
}
