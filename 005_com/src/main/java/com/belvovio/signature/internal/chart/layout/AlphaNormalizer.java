/*
 * Makes each pixel of a grid either fully opaque or fully transparent, changing the grid in place,
 * and creates a NodeContainer for a chart element as its effect.
 */
package com.belvovio.signature.internal.chart.layout;

class AlphaNormalizer extends FillBase implements ColorTransformMarker {

    static AlphaNormalizer INSTANCE = new AlphaNormalizer();

    private AlphaNormalizer() {
    }

    @Override
    PixelGrid applyFilter(PixelGrid bitmap) {
        for (int i = 0; i < bitmap.getPixels().length; i++) {
            int alpha = (bitmap.getPixels()[i] >> 24) & 255;
            // Any nonzero alpha is raised to 255; alpha 0 also clears the color bits, so
            // 0x00123456 becomes 0.
            if (alpha > 0) {
                bitmap.getPixels()[i] |= 255 << 24;
            } else {
                bitmap.getPixels()[i] &= 16777215;
            }
        }
        return bitmap;
    }

    @Override
    Provider createEffect(IChartElement element) {
        return new NodeContainer(element);
    }
}
