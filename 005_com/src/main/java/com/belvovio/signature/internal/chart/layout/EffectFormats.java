package com.belvovio.signature.internal.chart.layout;

/**
 * Properties of shape effects.
 */
public interface EffectFormats {
    /**
     * Gets glow effect settings.
     */
    SoftEdgeData getGlowSettings();

    /**
     * Gets inner shadow effect settings.
     */
    FillBlendHolder getInnerShadowSettings();

    /**
     * Gets outer shadow effect settings.
     */
    RadiusColor getOuterShadowSettings();

    /**
     * Gets preset shadow effect settings.
     */
    ShadowFormat getPresetShadowSettings();

    /**
     * Gets fill overlay effect settings.
     */
    ShadowProperties getFillOverlaySettings();

    /**
     * Gets reflection effect settings.
     */
    ShadowReadOnly getReflectionSettings();

    /**
     * Gets soft edge effect settings.
     */
    ShadowEffect3 getSoftEdgeSettings();

    /**
     * Gets a settings of blur effect.
     */
    RadiusReader getBlurSettings();
}
