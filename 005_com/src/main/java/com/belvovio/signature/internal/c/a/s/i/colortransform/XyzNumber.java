/*
 * Holds three float components and compares them exactly with ==, both through the static equal
 * and notEqual helpers and through equals. copy, clone and Clone return a new instance filled by
 * copyTo.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.lib.core.runtime.impl.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.lib.core.runtime.impl.types.TypeHelper;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

class XyzNumber extends ArrayEnumeratorBase {
    public float x;
    public float y;
    public float z;

    public XyzNumber() {
    }

    /**
     * Both arguments must be non-null. Because the comparison is exact, a NaN component makes a
     * value unequal even to itself, while 0.0 and -0.0 compare equal.
     */
    public static boolean equal(XyzNumber value1, XyzNumber value2) {
        return ((value1.x == value2.x) && (value1.y == value2.y)) && (value1.z == value2.z);
    }

    public static boolean notEqual(XyzNumber value1, XyzNumber value2) {
        return !equal(value1, value2);
    }

    @Override
    public boolean equals(Object obj) {
        // An argument that is not an XyzNumber gives false before the cast; otherwise the
        // components are compared through equal.
        return TypeHelper.isInstance(obj, XyzNumber.class) && equal(TypeHelper.cast(obj, XyzNumber.class), this);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        ManagedStringBuilder builder = new ManagedStringBuilder();
        // Each component is formatted with the F4 specifier.
        builder.appendFormat("[X={0:F4};", TypeHelper.boxFloat(this.x));
        builder.appendFormat(" Y={0:F4};", TypeHelper.boxFloat(this.y));
        builder.appendFormat(" Z={0:F4}]", TypeHelper.boxFloat(this.z));
        return builder.toString();
    }

    public void copyTo(XyzNumber dest) {
        dest.x = this.x;
        dest.y = this.y;
        dest.z = this.z;
    }

    public XyzNumber copy() {
        XyzNumber dest = new XyzNumber();
        copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }



    @Override
    public Object Clone() {
        return this.copy();
    }
}
