/*
 * Holds hue, saturation and lightness values and applies them to an ARGB pixel grid, pixel by
 * pixel. transform converts each pixel to hue, saturation and brightness with SolidColorFormat. It
 * then shifts the hue, scales the other two by percentages, clamps them and converts back. toColor
 * and getProvider both return an HslAdjustment built from the same three values, and
 * getDisplayName appends those values to the base name.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.shapes.impl.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

/**
 * HSL adjustment effect that adjusts hue, saturation and lightness of the object.
 */
public class HslAdjustment2 extends VersionedElement implements ColorTransformSource<HslAdjustment>, Provider, PlaceholderMarker {
    private float hue;
    private float saturation;
    private float lightness;

    HslAdjustment2(float hue, float saturation, float lightness, IChartElement parent) {
        super(parent);
        this.hue = hue;
        this.saturation = saturation;
        this.lightness = lightness;
    }


    /**
     * Creates an HslAdjustment holding the values of this object.
     */
    public HslAdjustment toColor() {
        return new HslAdjustment(this.hue, this.saturation, this.lightness);
    }

    final float getHue() {
        return this.hue;
    }

    final float getSaturation() {
        return this.saturation;
    }

    final float getLightness() {
        return this.lightness;
    }

    @Override
    PixelGrid transform(PixelGrid source, ISlide slide, FloatColor color) {
        // Saturation and lightness act as percentage multipliers: 100 keeps a channel unchanged,
        // and a saturation of 50 gives s = 0.5, which halves each pixel's saturation.
        float s = this.saturation / 100;
        float l = this.lightness / 100;
        for (int i = 0; i < source.getPixels().length; i++) {
            int argb = source.getPixels()[i];
            int a = (argb >> 24) & 0xFF;
            int r = (argb >> 16) & 0xFF;
            int g = (argb >> 8) & 0xFF;
            int b = argb & 0xFF;
            float h = 0;
            float sat = 0;
            float br = 0;
            // Single-element arrays act as out-parameters that receive the converter's three
            // results.
            float[] hueRef = new float[]{h};
            float[] satRef = new float[]{sat};
            float[] brRef = new float[]{br};
            SolidColorFormat.convertRgbToHsb(r / 255F, g / 255F, b / 255F, hueRef, satRef, brRef);
            h = hueRef[0];
            sat = satRef[0];
            br = brRef[0];
            // Java's % keeps the sign, so a hue of -400 adds -40; on a pixel hue of 10 that gives
            // -30, which the check below turns into 330.
            h += this.hue % 360;
            if (h < 0) {
                h += 360;
            }
            sat *= s;
            br *= l;
            // Clamping is needed because percentages above 100 can push saturation or brightness
            // past 1.
            sat = ArrayHelper.clampFloat(sat, 0, 1);
            br = ArrayHelper.clampFloat(br, 0, 1);
            FloatColor hsl = SolidColorFormat.toColorValue(h, sat, br);
            // Alpha is carried over unchanged and each channel is scaled back to 0..255. The
            // packed value is written into the grid's own pixel array, so the input grid is
            // modified in place.
            source.getPixels()[i] = (a << 24) + (TypeHelper.roundToInt(hsl.red * 255, 13) << 16) + (TypeHelper.roundToInt(hsl.green * 255, 13) << 8) + TypeHelper.roundToInt(hsl.blue * 255, 13);
        }
        // The same grid instance that was passed in is returned.
        return source;
    }

    @Override
    String getDisplayName(ISlide slide, FloatColor color) {
        return StringUtils.concatObjects(super.getDisplayName(slide, color), DoubleUtils.floatToString(this.hue), ' ', DoubleUtils.floatToString(this.saturation), ' ', DoubleUtils.floatToString(this.lightness));
    }

    @Override
    public FillBase getProvider() {
        return this.toColor();
    }
}
