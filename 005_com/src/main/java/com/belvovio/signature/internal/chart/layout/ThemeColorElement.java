/*
 * A solid theme color used as a fill; a ColorResolver created from a SolidColorFormat supplies the
 * color. prepare passes the slide and render options to the resolver, and the other members read
 * its resolved ARGB value to return a Color, recolor pixels, or seed a ColorTransformEffect.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.awt.Color;

class ThemeColorElement extends FillBase implements ColorHolder {
    ColorResolver colorResolver;

    ThemeColorElement(SolidColorFormat format) {
        this.colorResolver = new ColorResolver(format);
    }

    @Override
    public final Color getColor() {
        return ArgbColor.toColorOrNull(this.getSourceColor());
    }

    ArgbColor getSourceColor() {
        return this.colorResolver.getResolvedColor();
    }

    // заменяет RGB каждого пикселя, сохраняя альфа-канал
    @Override
    PixelGrid fillPixels(PixelGrid grid) {
        ArgbColor color = this.getSourceColor().copyOf();
        // Packs only red, green and blue into 24 bits and drops the resolved alpha.
        int rgb = (color.getRed() & 255) << 16 | (color.getGreen() & 255) << 8 | color.getBlue() & 255;

        for (int i = 0; i < grid.getPixels().length; ++i) {
            int pixel = grid.getPixels()[i];
            // The mask keeps each pixel's top 8 bits; for example, color 255,0,128 turns pixel
            // 0x80123456 into 0x80FF0080. The grid is changed in place and then returned.
            grid.getPixels()[i] = rgb | pixel & -16777216;
        }

        return grid;
    }

    @Override
    Provider createEffect(IChartElement parent) {
        ColorTransformEffect effect = new ColorTransformEffect(parent);
        ((SolidColorFormat) effect.getFillSource()).copyFrom2(this.colorResolver.getResolvedColor().copyOf());
        return effect;
    }

    @Override
    String describe() {
        return StringUtils.concatObjects(super.describe(), this.getSourceColor());
    }

    @Override
    void prepare(ISlide slide, RenderOptions2 options) {
        this.colorResolver.resolve(slide, options);
    }
}
