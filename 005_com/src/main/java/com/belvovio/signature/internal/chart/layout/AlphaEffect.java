/*
 * A fill effect that holds one alpha level, on a scale where 100 is opaque. It stamps that level
 * into every pixel of a grid and can build a matching brush for a chart element.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.core.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class AlphaEffect extends FillBase implements AlphaSource {
    private final float alpha;

    AlphaEffect(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    PixelGrid applyFilter(PixelGrid pixelGrid) {
        // Any level below 100 flags the grid as translucent, and 100 or more flags it opaque.
        if (this.alpha < 100)
            pixelGrid.markHasAlpha();
        else
            pixelGrid.markOpaque();

        // The level is scaled to 0..255 and moved into the top byte. For example, 50 gives 127.5,
        // which rounds to 128 and becomes 0x80000000, while 150 clamps to 255.
        int alphaValue = ArrayHelper.clampInt(TypeHelper.toInt32(MathUtils.roundToEven(this.alpha * 255 / 100), 14), 0, 255) << 24;

        for (int i = 0; i < pixelGrid.getPixels().length; i++) {
            // Keeps each pixel's low 24 colour bits and replaces only its alpha byte.
            pixelGrid.getPixels()[i] = alphaValue | (pixelGrid.getPixels()[i] & 0xffffff);
        }
        return pixelGrid;
    }

    @Override
    Provider createEffect(IChartElement element) {
        return new AlphaBrush(this.alpha, element);
    }

    @Override
    String describe() {
        return StringUtils.concatAll(super.describe(), DoubleUtils.toStringGeneral(this.alpha));
    }
}
