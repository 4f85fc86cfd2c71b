/*
 * Equality comparer for PictureFormat values, with a single shared instance. DPI and fill mode
 * must match exactly. The four crop values and the four stretch offsets are compared with
 * FloatUtils.doubleEquals. The linked images go to ShapeEqualityComparer. Hash codes mix the same
 * values except DPI, so values that differ only in DPI hash alike. The base class reaches both
 * parts through equalsCore and hashCodeCore.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.propertystorage.FloatUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;

class PictureFillFormatComparer extends AbstractEqualityComparer {
    public static final PictureFillFormatComparer INSTANCE = new PictureFillFormatComparer();

    /**
     * Checks from cheapest to most costly and stops at the first difference. The linked-image
     * comparison runs only when all the numbers match.
     */
    protected boolean areEqual(PictureFormat mode, PictureFormat comparing) {
        if (mode.getDpi() != comparing.getDpi())
            return false;
        else if (mode.getPictureFillMode() != comparing.getPictureFillMode())
            return false;
        else if (!FloatUtils.doubleEquals(mode.getCropLeft(), comparing.getCropLeft()))
            return false;
        else if (!FloatUtils.doubleEquals(mode.getCropTop(), comparing.getCropTop()))
            return false;
        else if (!FloatUtils.doubleEquals(mode.getCropRight(), comparing.getCropRight()))
            return false;
        else if (!FloatUtils.doubleEquals(mode.getCropBottom(), comparing.getCropBottom()))
            return false;
        else if (!FloatUtils.doubleEquals(mode.getStretchOffsetLeft(), comparing.getStretchOffsetLeft()))
            return false;
        else if (!FloatUtils.doubleEquals(mode.getStretchOffsetTop(), comparing.getStretchOffsetTop()))
            return false;
        else if (!FloatUtils.doubleEquals(mode.getStretchOffsetRight(), comparing.getStretchOffsetRight()))
            return false;
        else if (!FloatUtils.doubleEquals(mode.getStretchOffsetBottom(), comparing.getStretchOffsetBottom()))
            return false;
        else
            return ShapeEqualityComparer.INSTANCE.equals(mode.getLinkedImage(), comparing.getLinkedImage());
    }

    protected int computeHashCode(PictureFormat obj) {
        // Starts from a fixed seed and, for each value, multiplies by 486187739 and adds that
        // value's hash. Overflow wraps around as Java int arithmetic does, and the order of the
        // values changes the result.
        int hashCode = -324743029;
        hashCode = hashCode + EnumUtils.toInt(obj.getPictureFillMode());
        hashCode = hashCode * 486187739 + ShapeEqualityComparer.INSTANCE.hashCodeOf(obj.getLinkedImage());
        hashCode = hashCode * 486187739 + DoubleUtils.hashDouble(obj.getCropLeft());
        hashCode = hashCode * 486187739 + DoubleUtils.hashDouble(obj.getCropTop());
        hashCode = hashCode * 486187739 + DoubleUtils.hashDouble(obj.getCropRight());
        hashCode = hashCode * 486187739 + DoubleUtils.hashDouble(obj.getCropBottom());
        hashCode = hashCode * 486187739 + DoubleUtils.hashDouble(obj.getStretchOffsetLeft());
        hashCode = hashCode * 486187739 + DoubleUtils.hashDouble(obj.getStretchOffsetTop());
        hashCode = hashCode * 486187739 + DoubleUtils.hashDouble(obj.getStretchOffsetRight());
        hashCode = hashCode * 486187739 + DoubleUtils.hashDouble(obj.getStretchOffsetBottom());
        return hashCode;
    }

    @Override
    protected int hashCodeCore(Object obj) {
        return computeHashCode((PictureFormat) obj);
    }

    @Override
    protected boolean equalsCore(Object mode, Object comparing) {
        return areEqual((PictureFormat) mode, (PictureFormat) comparing);
    }
}
