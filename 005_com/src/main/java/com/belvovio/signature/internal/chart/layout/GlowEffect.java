/*
 * A glow fill effect made of a fixed radius and a color resolved through a ColorResolver built on
 * a FillFormatImpl. render resolves that color against a slide and render options. getColor,
 * describe and createEffect then read the resolved color. createEffect builds a GlowEffect3
 * carrying the same radius and color.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

import java.awt.Color;

class GlowEffect extends FillBase implements RadiusColor {
    double radius;
    ColorResolver colorHolder;

    GlowEffect(double radius, FillFormatImpl fillFormat) {
        this.radius = radius;
        // Color lookup for this effect goes through this resolver, which reads from the given fill
        // format.
        this.colorHolder = new ColorResolver(fillFormat);
    }

    @Override
    public final double getRadius() {
        return this.radius;
    }

    @Override
    public final Color getColor() {
        return ArgbColor.toColorOrNull(this.resolveColor());
    }

    ArgbColor resolveColor() {
        return this.colorHolder.getResolvedColor();
    }

    @Override
    PixelGrid applyFilter(PixelGrid u) {
        throw new InvalidOperationException2();
    }

    @Override
    Provider createEffect(IChartElement fp) {
        GlowEffect3 effect = new GlowEffect3(fp);
        ((FillFormatImpl) effect.getColorFormat()).copyFrom2(this.colorHolder.getResolvedColor().copyOf());
        effect.setRadius(this.radius);
        return effect;
    }

    @Override
    String describe() {
        // The result is the base description, then the radius in general numeric format, a space,
        // and the resolved color.
        return StringUtils.concatObjects(super.describe(), DoubleUtil.toStringGeneral(radius), " ",
                this.resolveColor());
    }

    @Override
    void render(ISlide z, RenderOptions2 qm) {
        this.colorHolder.resolve(z, qm);
    }
}
