/*
 * Turns every pixel of a PixelGrid gray in place, keeping alpha and writing one luminance value
 * into red, green and blue. getProvider and getGrayscaleFormat both return the shared
 * GrayscaleEffect.INSTANCE.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;

public class GrayscaleEffect2 extends VersionedElement implements ColorTransformSource<GrayscaleEffect>, Provider, ShapeMarker2 {
    GrayscaleEffect2(IChartElement parent) {
        super(parent);
    }

    public GrayscaleEffect getGrayscaleFormat() {
        return GrayscaleEffect.INSTANCE;
    }

    @Override
    PixelGrid transform(PixelGrid grid, ISlide slide, FloatColor color) {
        for (int i = 0; i < grid.getPixels().length; ++i) {
            int pixel = grid.getPixels()[i];
            int a = (pixel >> 24) & 255;
            int r = (pixel >> 16) & 0xFF;
            int g = (pixel >> 8) & 0xFF;
            int b = pixel & 0xFF;
            // luminance from the red, green and blue components
            int gr =
                    TypeHelper.toInt((0.2126 * (double) r) +
                            (0.7151 * (double) g) +
                            (0.0722 * (double) b), 14);
            // Alpha stays in the top byte. For pure red (r 255, g 0, b 0) the weighted sum is
            // about 54.2, so each color channel gets that value after conversion.
            grid.getPixels()[i] = (a << 24) + (gr << 16) + (gr << 8) + gr;

        }

        return grid;
    }

    @Override
    public FillBase getProvider() {
        return this.getGrayscaleFormat();
    }
}
