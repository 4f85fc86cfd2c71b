/*
 * Describes a fill that pulls every pixel's hue part of the way toward a fixed target hue.
 * applyFilter does the recoloring directly on a PixelGrid, createEffect hands the same hue and
 * amount to a HueShiftFilter, and describe appends both values to the base description.
 */
package com.belvovio.signature.internal.chart.layout.slides;

import com.belvovio.signature.internal.chart.layout.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils;

class HueAmountFill extends FillBase implements HueAmountTransform {
    private final float hue;
    private final float amount;

    HueAmountFill(float hue, float amount) {
        this.hue = hue;
        this.amount = amount;
    }

    @Override
    public final float getHue() {
        return hue;
    }

    @Override
    public final float getAmount() {
        return amount;
    }

    @Override
    PixelGrid applyFilter(PixelGrid pixelGrid) {
        // amount is a percentage: 100 moves each hue fully onto the target, 50 moves it halfway
        // and 0 leaves it where it was.
        float adjust = this.amount / 100.0F;

        for(int i = 0; i < pixelGrid.getPixels().length; ++i) {
            int argb = pixelGrid.getPixels()[i];
            // Alpha is written back unchanged; only the three color channels go through the HSB
            // round trip.
            int alpha = argb >> 24 & 255;
            int red = argb >> 16 & 255;
            int green = argb >> 8 & 255;
            int blue = argb & 255;
            float h = 0.0F;
            float s = 0.0F;
            float b = 0.0F;
            float[] outParam_h = new float[]{h};
            float[] outParam_s = new float[]{s};
            float[] outParam_b = new float[]{b};
            SolidColorFormat.convertRgbToHsb((float)red / 255.0F, (float)green / 255.0F, (float)blue / 255.0F, outParam_h, outParam_s, outParam_b);
            h = outParam_h[0];
            s = outParam_s[0];
            b = outParam_b[0];
            // shortest signed distance to the target hue
            float hueAdjust = (this.hue - h) % 360.0F;
            // Folds the difference into -180..180 so the hue travels the short way round. For
            // example, target 350 and h 10 give 340, which folds to -20; with amount 50 the new
            // hue is 10 - 10 = 0.
            if (hueAdjust < -180.0F) {
                hueAdjust += 360.0F;
            } else if (hueAdjust > 180.0F) {
                hueAdjust -= 360.0F;
            }

            FloatColor color = SolidColorFormat.toColorValue((h + hueAdjust * adjust) % 360.0F, s, b);
            // Channels are scaled back from 0..1 to 0..255 and repacked. The grid's own array is
            // overwritten, so the returned grid is the input grid.
            pixelGrid.getPixels()[i] = (alpha << 24) + (TypeHelper.castToInt(color.red * 255.0F, 13) << 16) + (TypeHelper.castToInt(color.green * 255.0F, 13) << 8) + TypeHelper.castToInt(color.blue * 255.0F, 13);
        }

        return pixelGrid;
    }

    @Override
    Provider createEffect(IChartElement chart) {
        return new HueShiftFilter(this.hue, this.amount, chart);
    }

    @Override
    String describe() {
        return StringUtils.concatObjects(super.describe(), DoubleUtils.toText(this.hue), ' ', DoubleUtils.toText(this.amount));
    }
}
