/*
 * Holds a color as three public float coordinates in XYZ space, with equality tests, text
 * formatting and copying. Equality compares the three fields, and every copy or clone path goes
 * through copyTo.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.icc;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.vendor.lib.cad.internal.imaging.system.interop.Assignment;
import com.belvovio.signature.internal.vendor.lib.cad.internal.imaging.system.interop.MathUtil;
import com.belvovio.signature.internal.vendor.lib.cad.internal.imaging.system.text.TextBuilder;

/**
 * Represents a color in the XYZ space.
 */
public class XyzColor extends Assignment {
    /**
     * The X-coordinate of the color point in XYZ-space.
     */
    public float x;
    /**
     * The Y-coordinate of the color point in XYZ-space.
     */
    public float y;
    /**
     * The Z-coordinate of the color point in XYZ-space.
     */
    public float z;

    public static boolean valuesEqual(XyzColor lhs, XyzColor rhs) {
        // Compares with float ==, so a NaN coordinate makes two colors unequal, even a color
        // compared with itself, while 0.0f and -0.0f count as equal. A null argument throws
        // NullPointerException.
        return lhs.x == rhs.x
                && lhs.y == rhs.y
                && lhs.z == rhs.z;
    }

    public static boolean valuesNotEqual(XyzColor lhs, XyzColor rhs) {
        return (!valuesEqual(lhs, rhs));
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (!MathUtil.isInstanceOf(obj, XyzColor.class)) {
            return false;
        }

        // The instance check above guarantees this cast succeeds, and a subclass instance also
        // passes.
        XyzColor value = MathUtil.castTo(obj, XyzColor.class);

        return valuesEqual(value, this);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();

        sb.appendFormat("[X={0:F4};", MathUtil.box(x));

        sb.appendFormat(" Y={0:F4};", MathUtil.box(y));

        sb.appendFormat(" Z={0:F4}]", MathUtil.box(z));
        return sb.toString();
    }

    public void copyTo(XyzColor target) {
        target.x = x;
        target.y = y;
        target.z = z;
    }

    /**
     * Because the fields are primitives, the new instance shares nothing with this one, and later
     * changes to either leave the other unchanged.
     */
    public XyzColor copy() {
        XyzColor result = new XyzColor();
        copyTo(result);
        return result;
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
    public void CloneTo(Object target) {
        // The cast throws ClassCastException when the target is not an XyzColor, and a null target
        // throws NullPointerException inside copyTo.
        copyTo((XyzColor) target);
    }

}
