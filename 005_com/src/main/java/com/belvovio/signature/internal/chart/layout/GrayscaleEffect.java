/*
 * A grayscale pixel filter shared as a single instance, plus a factory for the matching
 * GrayscaleEffect2.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.core.runtime.TypeHelper;

class GrayscaleEffect extends FillBase implements Marker3 {
    static GrayscaleEffect INSTANCE = new GrayscaleEffect();

    private GrayscaleEffect() {
    }

    @Override
    PixelGrid applyFilter(PixelGrid u) {
        // Each pixel keeps its alpha, and R, G and B are all set to one weighted sum of the old
        // channels. Pure red gives 255 × 0.2126 = 54.213 before TypeHelper.castToInt. The weights
        // add up to 0.9999, so the sum stays below 256. The grid is changed in place and then
        // returned.
        for (int i = 0; i < u.getPixels().length; i++) {
            int color = u.getPixels()[i];
            int a = (color >> 24) & 0xFF;
            int r = TypeHelper.castToInt((((color >> 16) & 0xFF) * 0.2126d) + (((color >> 8) & 0xFF) * 0.7151d) + ((color & 0xFF) * 0.0722d),
                    14);

            u.getPixels()[i] = (a << 24) + (r << 16) + (r << 8) + r;
        }

        return u;
    }

    @Override
    Provider createEffect(IChartElement fp) {
        return new GrayscaleEffect2(fp);
    }
}
