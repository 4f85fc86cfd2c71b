/*
 * Converts an older effect object into the matching image transform operation. It tests the
 * runtime type against a fixed sequence of classes, and the first branch that matches wins. Each
 * branch copies the numeric, flag or fill values that its operation's constructor takes, and
 * passes a null parent. A type that matches no branch throws NotImplementedException, whose
 * message names the full type name of the effect.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringExtensions;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;

public class ImageTransformOperationFactory {

    /// <summary>
    /// Creates an operation from the given effect.
    /// </summary>
    /// <param name="oldEffect">The effect to be converted to operation.</param>
    /// <returns>New operation.</returns>
    final PresentationElement createOperation(EffectMarker oldEffect) {
        // Every branch that returns constructs the operation with a null parent, so attaching it
        // to a collection is left to the caller.
        VersionedElement operation;
        if (TypeHelper.isOfType(oldEffect, ThresholdEffect.class)) {
            ThresholdEffect threshold = (ThresholdEffect) oldEffect;
            // The threshold value becomes the only value argument.
            operation = new ThresholdEffect3(threshold.getThreshold(), null);
        } else if (TypeHelper.isOfType(oldEffect, AlphaNormalizer.class)) {
            AlphaNormalizer shadow = (AlphaNormalizer) oldEffect;
            // This branch, and the other branches that pass only null, carry no values over from
            // the old effect.
            operation = new OpaqueFilter(null);
        } else if (TypeHelper.isOfType(oldEffect, AlphaFilter.class)) {
            AlphaFilter reflection = (AlphaFilter) oldEffect;
            operation = new ImageTransform(null);
        } else if (TypeHelper.isOfType(oldEffect, InvertedFill.class)) {
            InvertedFill glow = (InvertedFill) oldEffect;
            operation = new ImageTransformEffect(null);
        } else if (TypeHelper.isOfType(oldEffect, AmountFilter.class)) {
            AmountFilter softEdge = (AmountFilter) oldEffect;
            // The amount becomes the operation's single float argument.
            operation = new AlphaModifier(softEdge.getAmount(), null);
        } else if (TypeHelper.isOfType(oldEffect, AmountFilter.class)) {
            AmountFilter blur = (AmountFilter) oldEffect;
            operation = new AlphaModifier(blur.getAmount(), null);
        } else if (TypeHelper.isOfType(oldEffect, AlphaEffect.class)) {
            AlphaEffect alphaEffect = (AlphaEffect) oldEffect;
            operation = new AlphaBrush(alphaEffect.getAlpha(), null);
        } else if (TypeHelper.isOfType(oldEffect, ThresholdFilter.class)) {
            ThresholdFilter grayscale = (ThresholdFilter) oldEffect;
            operation = new ThresholdEffect2(grayscale.getThreshold(), null);
        } else if (TypeHelper.isOfType(oldEffect, BlurEffect.class)) {
            BlurEffect presetShadow = (BlurEffect) oldEffect;
            // The radius and the grow flag are passed as the radius and boolean arguments.
            operation = new GlowEffect2(presetShadow.getRadius(), presetShadow.getGrow(), null);
        } else if (TypeHelper.isOfType(oldEffect, TwoColorGradient.class)) {
            TwoColorGradient patternFill = (TwoColorGradient) oldEffect;
            // Takes the value field of both fills plus the alpha flag, in that order.
            operation = new ColorTransformEffect2(patternFill.firstFill.value, patternFill.secondFill.value, patternFill.getUseAlpha(), null);
        } else if (TypeHelper.isOfType(oldEffect, ThemeColorElement.class)) {
            ThemeColorElement gradientFill = (ThemeColorElement) oldEffect;
            // Only the value of the first fill is carried over.
            operation = new ColorTransformEffect(gradientFill.firstFill.value, null);
        } else if (TypeHelper.isOfType(oldEffect, GradientFill.class)) {
            GradientFill shadowEffects = (GradientFill) oldEffect;
            // The value fields of the first and second fills become the two constructor arguments.
            operation = new DuotoneTransform(shadowEffects.firstFill.value, shadowEffects.secondFill.value, null);
        } else if (TypeHelper.isOfType(oldEffect, BlendEffect.class)) {
            BlendEffect textEffects = (BlendEffect) oldEffect;
            operation = new BlendFill(null);
        } else if (TypeHelper.isOfType(oldEffect, GrayscaleEffect.class)) {
            GrayscaleEffect lighting = (GrayscaleEffect) oldEffect;
            operation = new GrayscaleEffect2(null);
        } else if (TypeHelper.isOfType(oldEffect, HslAdjustment.class)) {
            HslAdjustment scene = (HslAdjustment) oldEffect;
            // Hue, saturation and luminance are passed in that order.
            operation = new HslAdjustment2(scene.getHue(), scene.getSaturation(), scene.getLuminance(), null);
        } else if (TypeHelper.isOfType(oldEffect, BrightnessContrast.class)) {
            BrightnessContrast path = (BrightnessContrast) oldEffect;
            // Brightness and contrast become the two float arguments, in that order.
            operation = new PolygonRing(path.getBrightness(), path.getContrast(), null);
        } else if (TypeHelper.isOfType(oldEffect, HueShiftSource.class)) {
            HueShiftSource transform = (HueShiftSource) oldEffect;
            // Hue and amount are passed in that order.
            operation = new HueShiftFilter(transform.getHue(), transform.getAmount(), null);
        } else
            throw new NotImplementedException(StringExtensions.concatAll("Creating operation from ", ObjectHelper.getType(oldEffect).getFullName(), " is not implemented"));

        // This line is reached only after a branch has assigned a newly constructed operation, so
        // the result is never null.
        return operation;
    }

}
