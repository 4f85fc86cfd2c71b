package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

/**
 * Value copy of a set of effect settings. Each field is null when the source reports no such
 * setting. Otherwise it holds a new object built from the source's values, not the source object
 * itself.
 */
public class EffectSnapshot implements EffectFormats
{
    GlowValue blur;
    BlendedFillFormat fillOverlay;
    GlowFormat glow;
    ShadowEffectFormat innerShadow;
    ImmutableOuterShadow outerShadow;
    PresetShadowView presetShadow;
    ReflectionSnapshot reflection;
    ConstantRadius softEdge;

    EffectSnapshot()
    {
    }

    final void copyFrom(EffectFormats source)
    {
        SoftEdgeData blurData = source.getGlowSettings();
        FillBlendHolder overlayData = source.getInnerShadowSettings();
        RadiusColor glowData = source.getOuterShadowSettings();
        ShadowFormat innerShadowData = source.getPresetShadowSettings();
        ShadowProperties outerShadowData = source.getFillOverlaySettings();
        ShadowReadOnly presetShadowData = source.getReflectionSettings();
        ShadowEffect3 reflectionData = source.getSoftEdgeSettings();
        RadiusReader softEdgeData = source.getBlurSettings();

        // Pairing follows the source getter, not the field name: blur comes from getGlowSettings,
        // fillOverlay from getInnerShadowSettings, and so on. The getters below map back the same
        // way, so a round trip keeps each setting in its slot.
        blur = blurData != null ? new GlowValue(blurData.getRadius(), blurData.getGrow()) : null;
        fillOverlay = overlayData != null ? new BlendedFillFormat(overlayData.getFill(), overlayData.getBlend()) : null;
        // Colors pass through ArgbColor.fromColor and copyOf rather than storing the source's
        // color object.
        glow = glowData != null ? new GlowFormat(glowData.getRadius(), ArgbColor.fromColor(glowData.getColor()).copyOf()) : null;
        innerShadow = innerShadowData != null ? new ShadowEffectFormat(
            
            
            
            innerShadowData.getBlurRadius(), 
            innerShadowData.getDirection(), 
            innerShadowData.getDistance(), 
            ArgbColor.fromColor(innerShadowData.getShadowColor()).copyOf()) : null;
        // Arguments are positional. Swapping two same-typed values, such as the skews or the
        // scales, still compiles.
        outerShadow = outerShadowData != null ? new ImmutableOuterShadow(
            
            
            outerShadowData.getRectangleAlign(),
            outerShadowData.getBlurRadius(), 
            outerShadowData.getDirection(), 
            outerShadowData.getDistance(), 
            outerShadowData.getSkewHorizontal(), 
            outerShadowData.getSkewVertical(), 
            outerShadowData.getRotateShadowWithShape(), 
            outerShadowData.getScaleHorizontal(), 
            outerShadowData.getScaleVertical(), 
            
            ArgbColor.fromColor(outerShadowData.getShadowColor()).copyOf()) : null;
        presetShadow = presetShadowData != null ? new PresetShadowView(
            
            presetShadowData.getDirection(), 
            presetShadowData.getDistance(), 
            presetShadowData.getPreset(), 
            ArgbColor.fromColor(presetShadowData.getShadowColor()).copyOf()) : null;
        reflection = reflectionData != null ? new ReflectionSnapshot(
            
            
            reflectionData.getRectangleAlign(),
            reflectionData.getBlurRadius(), 
            reflectionData.getDirection(), 
            reflectionData.getDistance(), 
            reflectionData.getStartPosAlpha(), 
            reflectionData.getEndPosAlpha(),
            reflectionData.getFadeDirection(), 
            reflectionData.getStartReflectionOpacity(), 
            reflectionData.getEndReflectionOpacity(), 
            reflectionData.getSkewHorizontal(), 
            reflectionData.getSkewVertical(), 
            reflectionData.getRotateShadowWithShape(), 
            reflectionData.getScaleHorizontal(), 
            reflectionData.getScaleVertical()) : null;
        softEdge = softEdgeData != null ? new ConstantRadius(softEdgeData.getRadius()) : null;
    }

    /**
     * Returns the settings for the blur effect. {@code null} if no blur effect is set.
     */
    @Override
    public SoftEdgeData getGlowSettings()
    {
        return blur;
    }

    /**
     * Returns the settings for the fill overlay effect. {@code null} if no fill overlay effect is set.
     */
    @Override
    public FillBlendHolder getInnerShadowSettings()
    {
        return fillOverlay;
    }

    /**
     * Returns the settings for the glow effect. {@code null} if no glow effect is set.
     */
    @Override
    public RadiusColor getOuterShadowSettings()
    {
        return glow;
    }

    /**
     * Returns the settings for the inner shadow effect. {@code null} if no inner shadow effect is set.
     */
    @Override
    public ShadowFormat getPresetShadowSettings()
    {
        return innerShadow;
    }

    /**
     * Returns the settings for the outer shadow effect. {@code null} if no outer shadow effect is set.
     */
    @Override
    public ShadowProperties getFillOverlaySettings()
    {
        return outerShadow;
    }

    /**
     * Returns the settings for the preset shadow effect. {@code null} if no preset shadow effect is set.
     */
    @Override
    public ShadowReadOnly getReflectionSettings()
    {
        return presetShadow;
    }

    /**
     * Returns the settings for the reflection effect. {@code null} if no reflection effect is set.
     */
    @Override
    public ShadowEffect3 getSoftEdgeSettings()
    {
        return reflection;
    }

    /**
     * Returns the settings for the soft edge effect. {@code null} if no soft edge effect is set.
     */
    @Override
    public RadiusReader getBlurSettings()
    {
        return softEdge;
    }
}
