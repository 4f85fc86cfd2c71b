/*
 * Singleton fill that thresholds each pixel's alpha in place and returns the same grid, with an
 * effect factory that wraps the owning chart element in a new ImageTransform.
 */
package com.belvovio.signature.internal.chart.layout;

class AlphaFilter extends FillBase implements GradientMarker {
    static AlphaFilter INSTANCE = new AlphaFilter();

    private AlphaFilter() {
    }

    // Pixels with full alpha stay opaque; all others become fully transparent.
    @Override
    PixelGrid applyFilter(PixelGrid bitmap) {
        for (int i = 0; i < bitmap.getPixels().length; i++) {
            int alpha = (bitmap.getPixels()[i] >> 24) & 0xFF;
            bitmap.getPixels()[i] = alpha >= 255 ? bitmap.getPixels()[i] | 0xFF000000 : bitmap.getPixels()[i] & 0x00FFFFFF;
        }
        return bitmap;
    }

    @Override
    Provider createEffect(IChartElement owner) {
        return new ImageTransform(owner);
    }
}
