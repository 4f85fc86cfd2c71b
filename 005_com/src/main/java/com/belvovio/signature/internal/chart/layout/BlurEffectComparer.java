/*
 * An equality comparer for soft-edge settings: two values are equal when their grow flags match
 * and their radii compare equal. The hash is built from the same two fields, so equal values hash
 * alike.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.BooleanConvert;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;

class BlurEffectComparer extends AbstractEqualityComparer {
    public static final com.belvovio.signature.internal.chart.layout.BlurEffectComparer INSTANCE = new com.belvovio.signature.internal.chart.layout.BlurEffectComparer();

    protected boolean sameBlur(SoftEdgeSettings value1, SoftEdgeSettings value2) {
        return value1.getGrow() == value2.getGrow() && ArrayHelper.doubleEquals(value1.getRadius(), value2.getRadius());
    }

    protected int hashBlur(SoftEdgeSettings value) {
        // Mixes the grow flag into a fixed seed with a multiplier, then adds the radius hash; int
        // arithmetic wraps on overflow.
        return ((-324743029 + BooleanConvert.toInt32(value.getGrow())) * 486187739) + DoubleUtil.computeHashCode(value.getRadius());
    }

    @Override
    protected int hashCodeCore(Object obj) {
        // The cast is unchecked, so an argument that is not a SoftEdgeSettings throws
        // ClassCastException.
        return hashBlur((SoftEdgeSettings) obj);
    }

    @Override
    protected boolean equalsCore(Object obj1, Object obj2) {
        return this.sameBlur((SoftEdgeSettings) obj1, (SoftEdgeSettings) obj2);
    }
}
