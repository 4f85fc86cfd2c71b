/*
 * An equality comparer for ShadowEffect2. It compares blur radius and distance with
 * ArrayHelper.doubleEquals, direction with floatEquals and color with ColorStyleComparer. The hash
 * is built from the same four fields.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;

class ShadowEffectComparer2 extends AbstractEqualityComparer {

    public static final ShadowEffectComparer2 INSTANCE = new ShadowEffectComparer2();

    protected boolean equalEffects(ShadowEffect2 x, ShadowEffect2 y) {
        return ArrayHelper.doubleEquals(x.getBlurRadius(), y.getBlurRadius())
                && ArrayHelper.floatEquals(x.getDirection(), y.getDirection())
                && ArrayHelper.doubleEquals(x.getDistance(), y.getDistance())
                && ColorStyleComparer.INSTANCE.equals(x.getColorFormat(), y.getColorFormat());
    }

    protected int computeHash(ShadowEffect2 obj) {
        // The hash starts from a seed and then repeatedly multiplies by 486187739 and adds the
        // next field's hash, with int overflow wrapping. When changing the fields compared in
        // equalEffects, change this list to match so that equal effects still hash alike.
        return ((((-324743029 + DoubleUtil.computeHashCode(obj.getBlurRadius())) * 486187739
                + DoubleUtils.computeHashCode(obj.getDirection())) * 486187739 + DoubleUtil.computeHashCode(obj
                .getDistance()))
                * 486187739 + ColorStyleComparer.INSTANCE.hashCodeOf(obj.getColorFormat()));
    }

    @Override
    protected int hashCodeCore(Object obj) {
        return computeHash((ShadowEffect2) obj);
    }

    @Override
    protected boolean equalsCore(Object x, Object y) {
        return equalEffects((ShadowEffect2) x, (ShadowEffect2) y);
    }
}
