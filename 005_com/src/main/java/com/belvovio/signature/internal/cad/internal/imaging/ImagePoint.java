/*
 * Mutable integer point treated as a value. Equality and hashing use x and y, and getEmpty and
 * equals work on copies rather than on the instance they were given.
 */
package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.common.api.cad.internal.imaging.system.objects.MathUtil;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.system.objects.ObjectBase;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.system.globalization.DefaultEncoding;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.lang.ValueType;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

@ValueType
public class ImagePoint extends ObjectBase {
    private static final ImagePoint EMPTY = new ImagePoint();

    public static ImagePoint getEmpty() {
        // Returns a fresh (0, 0) copy, so callers cannot change the shared EMPTY instance.
        return EMPTY.copy();
    }

    private int x;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    private int y;

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public ImagePoint() {
    }

    public ImagePoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Both arguments must be non-null, because their fields are read directly.
     */
    public static boolean areEqual(ImagePoint left, ImagePoint right) {
        return ((left.x == right.x) && (left.y == right.y));
    }

    public static boolean areNotEqual(ImagePoint left, ImagePoint right) {
        return !ImagePoint.areEqual(left, right);
    }

    @Override
    public boolean equals(Object obj) {
        if (!MathUtil.isInstance(obj, ImagePoint.class)) return false;

        ImagePoint valueT = (MathUtil.cast(obj, ImagePoint.class)).copy();
        return (((ImagePoint) valueT).getX() == this.getX()) && (((ImagePoint) valueT).getY() == this.getY());
    }

    @Override
    public int hashCode() {
        // XOR of the coordinates. Equal points get equal hashes, but so do swapped ones: (3, 5)
        // and (5, 3) both give 6.
        return x ^ y;
    }

    @Override
    public String toString() {
        return StringUtil.formatWithCulture(DefaultEncoding.getDefault(), "{{X={0}, Y={1}}}", new Object[]{MathUtil.box(Integer.valueOf(x)),
                ((Object) MathUtil.box(Integer.valueOf(y)))});
    }

    public void copyTo(ImagePoint targetImagePoint) {
        targetImagePoint.x = x;
        targetImagePoint.y = y;
    }

    public ImagePoint copy() {
        ImagePoint copied = new ImagePoint();
        copyTo(copied);
        return copied;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        // The target must be an ImagePoint, or the cast throws ClassCastException.
        copyTo((ImagePoint) target);
    }

    @Override
    public Object clone() {
        return copy();
    }

}
