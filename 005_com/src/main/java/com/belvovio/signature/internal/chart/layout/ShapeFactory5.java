/*
 * Indexed collection of presentation elements that also creates effect, fill, lighting, scene,
 * path and transform objects. Each create method returns its own interface type; some take no
 * arguments, others take float, double or boolean values.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.model.collections.Generic.GenericCollection;

public interface ShapeFactory5 extends GenericCollection<PresentationElement> {
    /**
     * Reads one element from this collection by position.
     */
    PresentationElement getShape(int index);


    ThresholdSource createOffset(float dist);

    ThresholdMarker createOuterShadow();

    EffectContainer2 createInnerShadow();

    FillContainer createReflection();

    LineContainer createGlow();

    PatternFill createPatternFill();

    GradientFill createGradientFill();

    EffectPair createShadowEffects();

    TextEffects createTextEffects();

    ShapeMarker2 createLighting();

    AmountEffect createSoftEdge(float rad);

    TextEffectContainer createBlur(float rad);

    TextContent createGrayscale(float amt);

    /**
     * The only creator taking a double and a boolean; the others take floats or nothing.
     */
    SoftEdgeSettings createPresetShadow(double presentProperties, boolean value);

    PlaceholderMarker createScene(float duplicateZ, float shadowZ, float star16Z);

    PathBuilder createPath(float formatId, float theme);

    TransformSettings createTransform(float blipId, float ucase);
}
