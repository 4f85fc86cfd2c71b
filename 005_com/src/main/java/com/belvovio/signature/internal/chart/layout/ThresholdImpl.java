/*
 * Effect that keeps the float given at construction in a final field and returns it unchanged.
 */
package com.belvovio.signature.internal.chart.layout;

public class ThresholdImpl extends EffectBase implements Threshold
{
    private final float threshold;

    ThresholdImpl(float threshold)
    {
        this.threshold = threshold;
    }

    @Override
    public final float getThreshold()
    {
        return threshold;
    }
}
