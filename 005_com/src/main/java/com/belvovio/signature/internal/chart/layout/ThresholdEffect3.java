/*
 * Applies an alpha threshold to a PixelGrid in place: each pixel becomes fully transparent or
 * fully opaque while its color bits stay. The threshold is fixed at construction. It also feeds
 * the display name and the new ThresholdEffect returned by getProvider.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;

public class ThresholdEffect3 extends VersionedElement implements ColorTransformSource<ThresholdEffect>, Provider, ThresholdSource {
    private float threshold;

    ThresholdEffect3(float threshold, IChartElement parent) {
        super(parent);
        this.threshold = threshold;
    }

    @Override
    public final float getThreshold() {
        return this.threshold;
    }

    public ThresholdEffect createThresholdFormat() {
        return new ThresholdEffect(this.threshold);
    }

    @Override
    PixelGrid transform(PixelGrid grid, ISlide slide, FloatColor currentColor) {
        // The stored value is scaled by 2.55 onto the 0 to 255 alpha range and rounded half to
        // even, so 50 gives 127.5, which rounds to 128.
        int threshold = TypeHelper.toInt(MathUtils.roundToEven(this.threshold * 2.55), 14);
        for (int i = 0; i < grid.getPixels().length; i++) {
            int a = (grid.getPixels()[i] >> 24) & 255;
            // With a threshold of 128, alpha 127 becomes 0 and alpha 128 becomes 255.
            a = (a < threshold) ? 0 : 255;
            // Masking with the low 24 bits keeps red, green and blue and replaces only the alpha
            // byte.
            grid.getPixels()[i] = (a << 24) | (grid.getPixels()[i] & 16777215);
        }
        return grid;
    }

    @Override
    String getDisplayName(ISlide slide, FloatColor currentColor) {
        return StringUtils.concatAll(super.getDisplayName(slide, currentColor), DoubleUtils.toString(this.threshold));
    }

    @Override
    public FillBase getProvider() {
        return createThresholdFormat();
    }
}
