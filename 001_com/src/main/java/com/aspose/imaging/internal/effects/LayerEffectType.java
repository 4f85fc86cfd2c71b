/*
 * Defines the integer codes for the known layer effect kinds, zero through nine, as constants on a
 * subclass of the library's Enum base. A static initializer registers a nested SimpleEnum registry
 * that pairs each constant's name with its value. InnerShadow is 1, the same value
 * InnerShadowEffect.getType returns.
 */
package com.aspose.imaging.internal.effects;

/**
 * Enumerates types of the known layer effect
 */
public final class LayerEffectType extends com.aspose.imaging.system.Enum {
    /**
     * The effect is drop shadow.
     */
    public static final int DropShadow = 0;
    /**
     * The effect is inner shadow.
     */
    public static final int InnerShadow = 1;
    /**
     * The effect is outer glow.
     */
    public static final int OuterGlow = 2;
    /**
     * The effect is inner glow.
     */
    public static final int InnerGlow = 3;
    /**
     * The effect is satin.
     */
    public static final int Satin = 4;
    /**
     * The effect is color overlay.
     */
    public static final int ColorOverlay = 5;
    /**
     * The effect is gradient overlay.
     */
    public static final int GradientOverlay = 6;
    /**
     * The effect is pattern overlay.
     */
    public static final int PatternOverlay = 7;
    /**
     * The effect is stroke.
     */
    public static final int Stroke = 8;
    /**
     * The effect is bevel and emboss.
     */
    public static final int BevelEmboss = 9;

    /**
     * The private constructor means no instances exist; only the static constants are used.
     */
    private LayerEffectType() {
    }

    static {
        // Runs once, when the class is first initialized, handing the registry to the Enum base.
        register(new ConstantsRegistry());
    }

    private static final class ConstantsRegistry extends SimpleEnum {
        ConstantsRegistry() {
            // Integer is passed as the value type because every constant here is an int.
            super(LayerEffectType.class, Integer.class);

            // Each string must match its field's name, and a new constant needs both a field and a
            // line here.
            addConstant("DropShadow", DropShadow);
            addConstant("InnerShadow", InnerShadow);
            addConstant("OuterGlow", OuterGlow);
            addConstant("InnerGlow", InnerGlow);
            addConstant("Satin", Satin);
            addConstant("ColorOverlay", ColorOverlay);
            addConstant("GradientOverlay", GradientOverlay);
            addConstant("PatternOverlay", PatternOverlay);
            addConstant("Stroke", Stroke);
            addConstant("BevelEmboss", BevelEmboss);
        }
    }
}
