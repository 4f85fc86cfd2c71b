/*
 * Supplies FillBlend equality to AbstractEqualityComparer: equalsCore and hashCodeCore cast their
 * arguments to FillBlend and defer to sameEffect and hashEffect, which combine the blend value
 * with FillFormatComparer results on the fill format.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;

class EffectEqualityComparer extends AbstractEqualityComparer {
    public final static EffectEqualityComparer INSTANCE = new EffectEqualityComparer();

    protected boolean sameEffect(FillBlend x, FillBlend y) {
        return x.getBlend() == y.getBlend()  && FillFormatComparer.INSTANCE.equals(x.getFillFormat4(), y.getFillFormat4());
    }
    
    protected int hashEffect(FillBlend value) {
        // Mixes the blend and the format hash, the same two parts sameEffect compares.
        return (-324743029 + EnumUtils.toInt(value.getBlend())) * 486187739
                + FillFormatComparer.INSTANCE.getHashCode(value.getFillFormat4());
    }

    @Override
    protected int hashCodeCore(Object value) {
        return hashEffect((FillBlend) value);
    }
    
    @Override
    protected boolean equalsCore(Object x, Object y) {
        return sameEffect((FillBlend) x, (FillBlend) y);
    }
}
