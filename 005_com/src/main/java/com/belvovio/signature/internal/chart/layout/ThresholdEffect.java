/*
 * A pixel filter that turns alpha into fully opaque or fully transparent, using a threshold given
 * as a percentage. It also builds a ThresholdEffect3 carrying the same threshold.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.core.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class ThresholdEffect extends FillBase implements Threshold {
    private final float threshold;

    ThresholdEffect(float threshold) {
        this.threshold = threshold;
    }

    @Override
    public final float getThreshold() {
        return this.threshold;
    }

    @Override
    PixelGrid applyFilter(PixelGrid u) {
        // The percentage is scaled to the 0–255 alpha range and rounded half to even. For example,
        // 50 gives 127.5, which rounds to 128.
        int thres = TypeHelper.castToInt(MathUtils.roundToEven(this.threshold * 2.55d), 14);
        for (int i = 0; i < u.getPixels().length; i++) {
            // An alpha below the cutoff becomes 0, and anything else becomes 255. With a cutoff of
            // 128, an alpha of 127 clears and an alpha of 128 becomes opaque.
            int alpha = ((u.getPixels()[i] >> 24) & 0xff) < thres ? 0 : 255;
            // The RGB bits are kept unchanged, and the grid is changed in place.
            u.getPixels()[i] = (alpha << 24) | (u.getPixels()[i] & 0x00FFFFFF);
        }

        return u;
    }

    @Override
    Provider createEffect(IChartElement fp) {
        return new ThresholdEffect3(this.threshold, fp);
    }

    @Override
    String describe() {
        // The result is the base description followed directly by the threshold in general numeric
        // format.
        return StringUtils.concatAll(super.describe(), DoubleUtils.toStringGeneral(this.threshold));
    }
}
