/*
 * Holds shadow settings (blur radius, direction, distance and a color) and exposes them through
 * ShadowFormat. The color lives in a ColorResolver that render resolves against a slide and render
 * options. getColorFormat and getShadowColor read the resolved color from that same resolver.
 * createEffect copies all four settings into a new InnerShadowEffect for a chart element.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;

class ShadowEffect extends FillBase implements ShadowFormat {

    double blurRadius;
    float direction;
    double distance;
    ColorResolver colorHolder;

    ShadowEffect(double blurRadius, float direction, double distance, SolidColorFormat color) {
        this.blurRadius = blurRadius;
        this.direction = direction;
        this.distance = distance;
        this.colorHolder = new ColorResolver(color);
    }

    @Override
    public final double getBlurRadius() {
        return this.blurRadius;
    }

    @Override
    public final float getDirection() {
        return this.direction;
    }

    @Override
    public final double getDistance() {
        return this.distance;
    }

    @Override
    public final Color getShadowColor() {
        return ArgbColor.toColorOrNull(this.getColorFormat());
    }

    ArgbColor getColorFormat() {
        return colorHolder.getResolvedColor();
    }

    /**
     * Pixel filtering is not supported; every call throws InvalidOperationException2.
     */
    @Override
    PixelGrid applyFilter(PixelGrid bitmap) {
        throw new InvalidOperationException2();
    }

    @Override
    Provider createEffect(IChartElement context) {
        // The cast below requires the new effect's color format to be a SolidColorFormat, else it
        // throws ClassCastException.
        InnerShadowEffect effect = new InnerShadowEffect(context);
        effect.setBlurRadius(getBlurRadius());
        effect.setDirection(getDirection());
        effect.setDistance(getDistance());
        ((SolidColorFormat) effect.getColorFormat()).copyFrom2(getColorFormat().copyOf());

        return effect;
    }

    @Override
    void render(ISlide resource, RenderOptions2 options) {
        colorHolder.resolve(resource, options);
    }
}
