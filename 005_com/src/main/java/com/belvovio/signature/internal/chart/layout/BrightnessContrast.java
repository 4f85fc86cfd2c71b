/*
 * Adjusts the brightness and contrast of a pixel grid in place. applyFilter rewrites three of the
 * four bytes of each packed int pixel from the two stored percentages, createEffect passes the
 * same pair to a PolygonRing, and describe appends both to the base description.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.util.types.TypeHelper;

class BrightnessContrast extends FillBase implements ImageAdjustments {
    private float brightness;
    private float contrast;

    BrightnessContrast(float brightness, float contrast) {
        this.brightness = brightness;
        this.contrast = contrast;
    }

    @Override
    public final float getBrightness() {
        return brightness;
    }

    @Override
    public final float getContrast() {
        return this.contrast;
    }

    @Override
    PixelGrid applyFilter(PixelGrid pixelGrid) {
        // Contrast maps through a tangent: 0 gives tan(pi/4) = 1, -100 gives 0, and values nearing
        // 100 grow without bound. Brightness 0 gives an offset b of -127.5 and 100 gives 0, with
        // c2 = b + 255.
        float c = (float) MathUtils.tan((this.getContrast() / 100 + 1) * 3.141592653589793 / 4.0);
        float b = (this.getBrightness() / 100 / 2 - 0.5f) * 255;
        float c2 = b + 255;

        for (int i = 0; i < pixelGrid.getPixels().length; i++) {
            int pixel = pixelGrid.getPixels()[i];
            // The top byte is kept as read and written back unchanged. The other three are each
            // scaled, rounded half to even, shifted right by 14 and clamped to 0..255, so the
            // final sum never carries between bytes.
            int blue = (pixel >> 24) & 0xFF;
            int red = (pixel >> 16) & 0xFF;
            int green = (pixel >> 8) & 0xFF;
            int grayOrAlpha = pixel & 0xFF;

            red = (TypeHelper.shiftRight(MathUtils.roundToEven((red + b) * c + c2), 14));
            green = (TypeHelper.shiftRight(MathUtils.roundToEven((green + b) * c + c2), 14));
            grayOrAlpha =(TypeHelper.shiftRight(MathUtils.roundToEven((grayOrAlpha + b) * c + c2), 14));

            pixelGrid.getPixels()[i] =  (blue << 24) + (ArrayHelper.clampInt(red, 0, 255) << 16) + (ArrayHelper.clampInt(green, 0, 255) << 8) + ArrayHelper.clampInt(grayOrAlpha, 0, 255);
        }

        return pixelGrid;
    }

    @Override
    Provider createEffect(IChartElement fp) {
        return new PolygonRing(brightness, contrast, fp);
    }

    @Override
    String describe() {
        return StringUtils.concatObjects(super.describe(), DoubleUtils.formatFloat(brightness), ' ', DoubleUtils.formatFloat(contrast));
    }
}
