/*
 * Stores a point's x, y and z coordinates, set through individual setters, and gives it value
 * equality over all three.
 */
package com.belvovio.signature.internal.imaging.structures;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;

/**
 * Contains 3-dimensional coordinates of the point.
 */
public class Point3 extends CloneableObject {
    private int x;
    private int y;
    private int z;

    /**
     * Sets the x coordinate.
     */
    public final void setX(int value) {
        this.x = value;
    }

    /**
     * Sets the y coordinate.
     */
    public final void setY(int value) {
        this.y = value;
    }

    /**
     * Sets the z coordinate.
     */
    public final void setZ(int value) {
        this.z = value;
    }

    protected final boolean matches(Point3 obj) {
        return this.x == obj.x && this.y == obj.y && this.z == obj.z;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // The exact runtime type must match, so a subclass with the same coordinates is not equal.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return matches((Point3) obj);
    }

    @Override
    public int hashCode() {
        // Combines the coordinates with multiply-by-397 and xor. For x=1, y=2, z=3: 397^2 = 399,
        // then 399*397 = 158403, and 158403^3 = 158400.
        int result = this.x;
        result = (result * 397) ^ this.y;
        result = (result * 397) ^ this.z;
        return result;
    }
}
