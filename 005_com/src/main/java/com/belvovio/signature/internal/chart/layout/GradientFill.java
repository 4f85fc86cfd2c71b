/*
 * Two-color fill that resolves its colors at render time. It then either recolors a pixel grid
 * along the gradient between them, or builds a duotone effect carrying the same two colors. Colors
 * come from the resolvers, so render should run before the colors are read.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class GradientFill extends FillBase implements GradientColors {
    /**
     * Resolver for the start color; secondFill gives the end color.
     */
    ColorResolver firstFill;
    ColorResolver secondFill;
    
    GradientFill(SolidColorFormat start, SolidColorFormat end) {
        firstFill = new ColorResolver(start);
        secondFill = new ColorResolver(end);
    }
    
    /**
     * Converts the resolved color to AWT, or null when none is available.
     */
    @Override
    final public Color getColor1() {
        return ArgbColor.toColorOrNull(firstColor());
    }
    
    ArgbColor firstColor() {
        return firstFill.getResolvedColor();
    }
    
    @Override
    final public Color getColor2() {
        return ArgbColor.toColorOrNull(secondColor());
    }
    
    ArgbColor secondColor() {
        return secondFill.getResolvedColor();
    }
    
    // Maps each pixel's luminance onto the gradient between the two colors, keeping its alpha.
    @Override
    PixelGrid applyFilter(PixelGrid grid) {
        // Copies are taken so the loop reads stable values; the per-channel deltas are computed
        // once outside it.
        final ArgbColor gradientStartColor = firstColor().copyOf();
        final ArgbColor gradientEndColor = secondColor().copyOf();
        
        final int deltaR = (gradientEndColor.getRed() & 0xFF) - (gradientStartColor.getRed() & 0xFF);
        final int deltaG = (gradientEndColor.getGreen() & 0xFF) - (gradientStartColor.getGreen() & 0xFF);
        final int deltaB = (gradientEndColor.getBlue() & 0xFF) - (gradientStartColor.getBlue() & 0xFF);
        
        for (int i = 0; i < grid.getPixels().length; i++) {
            final int pixel = grid.getPixels()[i];
            final int alpha = (pixel >> 24) & 0xFF;
            // Luminance k runs from 0 to about 255, since the weights sum to 0.9999. t = k/255
            // therefore lies in [0, 1). Example: with start red 0 and end red 200, a mid-gray
            // pixel of 128 gives k ≈ 127.99, t ≈ 0.502 and r ≈ 100.4.
            final float k = ((pixel >> 16) & 0xFF) * 0.2126f + ((pixel >> 8) & 0xFF) * 0.7151f
                + (pixel & 0xFF) * 0.0722f;
            final float t = k / 255f;
            
            final float r = (gradientStartColor.getRed() & 0xFF) + deltaR * t;
            final float g = (gradientStartColor.getGreen() & 0xFF) + deltaG * t;
            final float b = (gradientStartColor.getBlue() & 0xFF) + deltaB * t;
            
            // The channels are joined with + rather than |. Each is cast to an int between 0 and
            // 255, so the shifted parts do not overlap, and the result equals a bitwise OR.
            grid.getPixels()[i] = (alpha << 24) + (TypeHelper.castToInt(r, 13) << 16)
                + (TypeHelper.castToInt(g, 13) << 8) + TypeHelper.castToInt(b, 13);
        }
        
        return grid;
    }
    
    /**
     * Wraps the element in a DuotoneTransform and copies each resolved color into its start and
     * end formats.
     */
    @Override
    Provider createEffect(IChartElement element) {
        DuotoneTransform effect = new DuotoneTransform(element);
        ((SolidColorFormat) effect.getStartEffect()).copyFrom2(firstFill.getResolvedColor().copyOf());
        ((SolidColorFormat) effect.getEndEffect()).copyFrom2(secondFill.getResolvedColor().copyOf());
        return effect;
    }
    
    @Override
    String describe() {
        return StringUtils.concatObjects(super.describe(), firstColor(), ' ', secondColor());
    }
    
    @Override
    void render(ISlide slide, RenderOptions2 options) {
        firstFill.resolve(slide, options);
        secondFill.resolve(slide, options);
    }
}
