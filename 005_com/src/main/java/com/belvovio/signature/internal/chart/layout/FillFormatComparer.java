/*
 * Equality comparer for fill formats that hands each sub-format to its own comparer. Unlike
 * FillFormat3.equals, it compares the fill type, the rotate flag and all three sub-formats
 * whatever the fill kind is.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;

class FillFormatComparer extends AbstractEqualityComparer {

    public static final FillFormatComparer INSTANCE = new FillFormatComparer();

    protected boolean equalsFormat(FillFormat6 x, FillFormat6 y) {
        return x.getFillType() == y.getFillType()
                && x.getRotateWithShape() == y.getRotateWithShape()
                && ColorStyleComparer.INSTANCE.equals(x.getSolidFill(), y.getSolidFill())
                && GradientFillComparer.INSTANCE.equals(x.getGradientFill(), y.getGradientFill())
                && PatternFillComparer.INSTANCE.equals(x.getPatternFill(), y.getPatternFill());
    }

    protected int hashFormat(FillFormat6 value) {
        // The fill type is not mixed into the hash; the three sub-format hashes and the flag are
        // chained in that order.
        int hash = -324743029;
        hash = hash + ColorStyleComparer.INSTANCE.computeHash(value.getSolidFill());
        hash = hash * 486187739 + GradientFillComparer.INSTANCE.computeHash(value.getGradientFill());
        hash = hash * 486187739 + PatternFillComparer.INSTANCE.computeHash(value.getPatternFill());
        hash = hash * 486187739 + EnumUtils.toUnsignedInt(value.getRotateWithShape());
        return hash;
    }

    @Override
    protected int hashCodeCore(Object o) {
        return hashFormat((FillFormat6) o);
    }

    @Override
    protected boolean equalsCore(Object x, Object y) {
        return equalsFormat((FillFormat6)x, (FillFormat6)y);
    }

}
