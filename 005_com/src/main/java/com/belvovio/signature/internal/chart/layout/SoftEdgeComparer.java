/*
 * Equality comparer for radius holders, reached through the single INSTANCE, that judges two
 * holders only by getRadius for both equality and hashing.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

class SoftEdgeComparer extends AbstractEqualityComparer {
    public static final SoftEdgeComparer INSTANCE = new SoftEdgeComparer();

    protected boolean radiiEqual(RadiusHolder radius1, RadiusHolder radius2) {
        return ArrayHelper.doubleEquals(radius1.getRadius(), radius2.getRadius());
    }

    protected int radiusHash(RadiusHolder obj) {
        return -324743029 + DoubleUtil.computeHashCode(obj.getRadius());
    }

    @Override
    protected int hashOf(Object obj) {
        // Arguments that are not RadiusHolder instances fail the cast with ClassCastException,
        // both here and in areEqual.
        return radiusHash((RadiusHolder) obj);
    }

    @Override
    protected boolean areEqual(Object x, Object y) {
        return radiiEqual((RadiusHolder) x, (RadiusHolder) y);
    }
}
