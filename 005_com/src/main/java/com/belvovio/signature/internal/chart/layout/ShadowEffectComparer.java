/*
 * An equality comparer for radius effects: two effects are equal when their radii are equal and
 * ColorStyleComparer treats their color formats as equal. Both the hash and the equality check
 * cast their arguments to RadiusEffect.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;

class ShadowEffectComparer extends AbstractEqualityComparer {
    public final static ShadowEffectComparer instance = new ShadowEffectComparer();

    protected boolean equalEffects(RadiusEffect e1, RadiusEffect e2) {
        // Radii are compared with ArrayHelper.doubleEquals instead of ==.
        return ArrayHelper.doubleEquals(e1.getRadius(), e2.getRadius()) &&
                ColorStyleComparer.INSTANCE.equals(e1.getColorFormat(), e2.getColorFormat());
    }

    protected int hashEffect(RadiusEffect e1) {
        // The hash combines the same two components that the equality check compares, using a
        // fixed seed and multiplier, and lets int arithmetic overflow.
        return (-324743029 + DoubleUtil.computeHashCode(e1.getRadius())) * 486187739 +
                ColorStyleComparer.INSTANCE.hashCodeOf(e1.getColorFormat());
    }

    @Override
    protected int hashCodeCore(Object obj) {
        return this.hashEffect((RadiusEffect) obj);
    }

    @Override
    protected boolean equalsCore(Object obj1, Object obj2) {
        return equalEffects((RadiusEffect) obj1, (RadiusEffect) obj2);
    }
}
