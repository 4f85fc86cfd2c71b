/*
 * Fill built on a colour resolved from a SolidColorFormat. render resolves that colour for a
 * slide, and createEffect hands a copy of it to an ImageTransformEffect. applyFilter inverts the
 * alpha of an image in place.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class InvertedFill extends FillBase {
    private ColorResolver fillSource;

    InvertedFill(SolidColorFormat colorSet) {
        this.fillSource = new ColorResolver(colorSet);
    }

    final ArgbColor getFillColor() {
        return this.fillSource.getResolvedColor();
    }

    @Override
    PixelGrid applyFilter(PixelGrid image) {
        // Invert the alpha channel of every pixel, keeping its RGB part
        for (int i = 0; i < image.getPixels().length; ++i) {
            // Masking with 255 undoes the sign extension of >>, so alpha 200 becomes 55; the same
            // image object is changed and then returned.
            int value = 255 - (image.getPixels()[i] >> 24 & 255);
            image.getPixels()[i] = value << 24 | image.getPixels()[i] & 16777215;
        }
        return image;
    }

    @Override
    Provider createEffect(IChartElement borderProvider) {
        ImageTransformEffect effect = new ImageTransformEffect(borderProvider);
        effect.getTransformModel().setColor(this.fillSource.getResolvedColor().copyOf());
        return effect;
    }

    @Override
    String describe() {
        return StringUtils.concatObjects(super.describe(), this.getFillColor());
    }

    @Override
    void render(ISlide slide, RenderOptions2 renderOptions) {
        this.fillSource.resolve(slide, renderOptions);
    }
}
