/*
 * Holds a float amount that the constructor passes through ArrayHelper.clampFloat with bounds 0
 * and positive infinity, and that getAmount returns unchanged.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

public class NonNegativeAmount extends EffectBase implements AmountSource
{
    private float amount;
    
    NonNegativeAmount(final float n) {
        this.amount = ArrayHelper.clampFloat(n, 0.0f, Float.POSITIVE_INFINITY);
    }
    
    @Override
    public final float getAmount() {
        return this.amount;
    }
}
