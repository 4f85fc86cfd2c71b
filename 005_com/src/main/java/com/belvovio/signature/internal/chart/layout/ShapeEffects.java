package com.belvovio.signature.internal.chart.layout;

/**
 * Defines shapes effects.
 */
public interface ShapeEffects {
    /**
     * Checks if shape effect is undefined.
     */
    boolean isNoEffects();

    /**
     * Gets glow effect.
     */
    SoftEdgeSettings getGlowEffect();

    /**
     * Gets inner shadow effect.
     */
    FillBlend getInnerShadow();

    /**
     * Gets outer shadow effect.
     */
    RadiusEffect getOuterShadow();

    /**
     * Gets preset shadow effect.
     */
    ShadowEffect2 getPresetShadow();

    /**
     * Gets fill overlay effect.
     */
    OuterShadowEffect2 getFillOverlay();

    /**
     * Sets fill overlay effect.
     */
    void setFillOverlay(OuterShadowEffect2 value);

    /**
     * Gets reflection effect.
     */
    ShadowEffect4 getReflection();

    /**
     * Gets soft edge effect.
     */
    ShadowEffect5 getSoftEdge();

    /**
     * Gets the blur effect.
     */
    RadiusHolder getBlur();

    /**
     * Sets the blur effect.
     */
    void setBlurEffect(double radius, boolean grow);

    /**
     * Enables the fill overlay effect for the shape without changing existing settings.
     */
    void enableFillOverlayEffect();

    /**
     * Enables the glow effect for the shape without changing existing settings.
     */
    void enableGlowEffect();

    /**
     * Enables the inner shadow effect for the shape without changing existing settings.
     */
    void enableInnerShadowEffect();

    /**
     * Enables the outer shadow effect for the shape without changing existing settings.
     */
    void enableOuterShadowEffect();

    /**
     * Enables the preset shadow effect for the shape without changing existing settings.
     */
    void enablePresetShadowEffect();

    /**
     * Enables the reflection effect for the shape without changing existing settings.
     */
    void enableReflectionEffect();

    /**
     * Enables the soft edges effect for the shape without changing existing settings.
     */
    void enableSoftEdgeEffect();

    /**
     * Disables the outer shadow effect for the shape without losing effect settings.
     * Use EnableOuterShadowEffect to enable the effect without losing existing settings.
     */
    void disableOuterShadowEffect();
}
