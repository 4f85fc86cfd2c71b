package com.belvovio.signature.internal.chart.layout;

/**
 * Represents the transparency with using of alpha channel.
 */
public class AlphaTransparency extends EffectBase implements AlphaSource {
    private final float alpha;

    /**
     * Alpha is fixed here, and no range check is applied.
     */
    AlphaTransparency(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final float getAlpha() {
        return alpha;
    }
}
