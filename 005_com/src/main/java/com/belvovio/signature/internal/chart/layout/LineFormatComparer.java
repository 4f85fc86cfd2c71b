/*
 * Decides equality and hashing of line formats read through FillHolder, reached through the
 * equalsCore and hashCodeCore hooks of AbstractEqualityComparer. Two formats are equal when their
 * not-defined flag, width, dash style, custom dash pattern, cap, style, alignment, join, miter
 * limit, all six arrowhead properties and fill state match. Comparison and hashing of the fill
 * state are delegated to FillFormatComparer. hashFormat mixes the same set of fields into one int.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.BooleanConvert;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.EnumUtils;

class LineFormatComparer extends AbstractEqualityComparer {

    /**
     * The class declares no instance fields, so this one shared comparer can serve every caller.
     */
    public static final LineFormatComparer INSTANCE = new LineFormatComparer();

    protected boolean equalsFormats(FillHolder fmt1, FillHolder fmt2) {
        // Floating-point fields go through ArrayHelper's equality helpers, while byte fields use
        // plain ==. The cheap field checks run before the dash pattern and fill-state comparisons,
        // so a mismatch found early skips those.
        return fmt1.isFormatNotDefined() == fmt2.isFormatNotDefined() &&
                ArrayHelper.doubleEquals(fmt1.getWidth(), fmt2.getWidth()) &&
                fmt1.getDashStyle() == fmt2.getDashStyle() &&
                fmt1.getCapStyle() == fmt2.getCapStyle() &&
                fmt1.getStyle() == fmt2.getStyle() &&
                fmt1.getAlignment() == fmt2.getAlignment() &&
                fmt1.getJoinStyle() == fmt2.getJoinStyle() &&
                ArrayHelper.floatEquals(fmt1.getMiterLimit(), fmt2.getMiterLimit()) &&
                fmt1.getBeginArrowheadStyle() == fmt2.getBeginArrowheadStyle() &&
                fmt1.getEndArrowheadStyle() == fmt2.getEndArrowheadStyle() &&
                fmt1.getBeginArrowheadWidth() == fmt2.getBeginArrowheadWidth() &&
                fmt1.getEndArrowheadWidth() == fmt2.getEndArrowheadWidth() &&
                fmt1.getBeginArrowheadLength() == fmt2.getBeginArrowheadLength() &&
                fmt1.getEndArrowheadLength() == fmt2.getEndArrowheadLength() &&
                equalDashPatterns(fmt1.getCustomDashPattern(), fmt2.getCustomDashPattern()) &&
                FillFormatComparer.INSTANCE.equals(fmt1.getFormatState(), fmt2.getFormatState());
    }

    protected int hashFormat(FillHolder fmt1) {

        // Each later step multiplies the running value and adds the next field's hash in int
        // arithmetic, so overflow simply wraps and the order of fields changes the result.
        int hashCode = -324743029;

        hashCode = hashCode +
                   BooleanConvert.toInt32(fmt1.isFormatNotDefined());

        hashCode = (hashCode * 486187739) +
                   FillFormatComparer.INSTANCE.hashFormat(fmt1.getFormatState());

        hashCode = (hashCode * 486187739) +
                    DoubleUtil.computeHashCode(fmt1.getWidth());

        hashCode = (hashCode * 486187739) +
                   EnumUtils.toUnsignedInt(fmt1.getDashStyle());

        hashCode = (hashCode * 486187739) +
                   this.hashDashPattern(fmt1.getCustomDashPattern());

        hashCode = (hashCode * 486187739) +
                   EnumUtils.toUnsignedInt(fmt1.getCapStyle());

        hashCode = (hashCode * 486187739) +
                   EnumUtils.toUnsignedInt(fmt1.getStyle());

        hashCode = (hashCode * 486187739) +
                   EnumUtils.toUnsignedInt(fmt1.getAlignment());

        hashCode = (hashCode * 486187739) +
                   EnumUtils.toUnsignedInt(fmt1.getJoinStyle());

        // The float miter limit is widened to double for DoubleUtils.hash.
        hashCode = (hashCode * 486187739) +
                   DoubleUtils.hash(fmt1.getMiterLimit());

        hashCode = (hashCode * 486187739) +
                   EnumUtils.toUnsignedInt(fmt1.getBeginArrowheadStyle());

        hashCode = (hashCode * 486187739) +
                   EnumUtils.toUnsignedInt(fmt1.getEndArrowheadStyle());

        hashCode = (hashCode * 486187739) +
                   EnumUtils.toUnsignedInt(fmt1.getBeginArrowheadWidth());

        hashCode = (hashCode * 486187739) +
                   EnumUtils.toUnsignedInt(fmt1.getEndArrowheadWidth());

        hashCode = (hashCode * 486187739) +
                   EnumUtils.toUnsignedInt(fmt1.getBeginArrowheadLength());

        return (hashCode * 486187739) + EnumUtils.toUnsignedInt(fmt1.getEndArrowheadLength());
    }

    private boolean equalDashPatterns(float[] dashes1, float[] dashes2) {
        // Two null patterns are equal. A null pattern and an empty array are not, because the next
        // check rejects any case where exactly one side is null.
        if (dashes1 == null && dashes2 == null) {
            return true;
        }

        // Reached only when at least one array is non-null, so this condition is true exactly when
        // one of them is null.
        if (dashes1 == null | dashes2 == null) {
            return false;
        }

        if (dashes1.length != dashes2.length) {
            return false;
        }

        // With equal lengths, elements are compared pairwise and the loop stops at the first
        // mismatch.
        for (int i = 0; i < dashes1.length; i++) {
            if (!ArrayHelper.floatEquals(dashes1[i], dashes2[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null pattern hashes to 0 and an empty one to 17, so the two stay apart just as
     * equalDashPatterns keeps them unequal. A one-element pattern gives 17 * 486187739 plus that
     * element's hash, wrapping in int arithmetic.
     */
    private int hashDashPattern(float[] dashes) {
        if (dashes == null) {
            return 0;
        }

        int hashCode = 17;

        for (int i = 0; i < dashes.length; i++) {
            hashCode = (hashCode * 486187739) + DoubleUtils.hash(dashes[i]);
        }

        return hashCode;
    }

    @Override
    protected int hashCodeCore(Object obj) {
        // Casts to FillHolder, so any other object type fails the cast.
        return this.hashFormat((FillHolder)obj);
    }

    @Override
    protected boolean equalsCore(Object x, Object y) {
        // Both arguments are cast to FillHolder before the field-by-field comparison.
        return this.equalsFormats((FillHolder)x, (FillHolder)y);
    }

}
