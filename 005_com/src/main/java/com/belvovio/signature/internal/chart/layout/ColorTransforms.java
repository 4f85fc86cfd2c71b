/*
 * Builds palettes of opaque ARGB colours for chart series from a chart's theme colours.
 * generateColors sizes the palette from the largest series counter, and generateColorSet picks
 * base colours by chartType % 8. shadeColors then expands one or six base colours into the
 * requested count by darkening and then lightening them. The lighten and darken helpers do this in
 * linear light: each sRGB channel goes through toLinear, is scaled or blended, and comes back
 * through toSrgbByte. Most paths end in makeOpaque, which forces alpha to 255 in place.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;
import java.util.Iterator;

class ColorTransforms
{
    /**
     * Returns the largest counter among the category axis's series, or 0 when there are none.
     * generateColors adds one to this to get the number of colours.
     */
    private static int maxIndex(Chart chart)
    {
        int result = 0;
        Iterator r = chart.getCategoryAxis().getSeriesCollection().getEnumerator();
        try
        {
            while (r.hasNext())
            {
                ChartSeries n = (ChartSeries)r.next();
                // The counter is compared as an unsigned 32-bit value by masking with 0xFFFFFFFFL.
                // The result is cast back to int when stored.
                if ((n.getCounter().getValue() & 0xFFFFFFFFL) > (long)result)
                {
                    result = (int)n.getCounter().getValue();
                }
            }
        }
        finally
        {
            // The iterator is disposed in finally when it supports Disposable, so this also
            // happens if a cast or getter throws mid-loop.
            if (TypeHelper.canCastTo(r, Disposable.class))
            {
                ((Disposable)r).dispose();
            }
        }
        return result;
    }

    public static ArgbColor[] generateColors(Chart layoutChart, int chartType)
    {
        // One colour per counter value from 0 up to the maximum. For example, series counters 0, 1
        // and 4 give maxIndex 4, so five colours are requested.
        return generateColorSet(layoutChart, chartType, maxIndex(layoutChart) + 1);
    }

    public static ArgbColor[] generateColorSet(Chart layoutChart, int chartType, int colorCount)
    {
        // A zero or negative count yields null rather than an empty array.
        if (colorCount <= 0)
        {
            return null;
        }

        int colorFamilyIndex;
        // The six slots are filled by copying theme colours 4 to 9 into them, in order.
        ArgbColor[] baseColors = (ArgbColor[])(SystemArray.unwrap(SystemArray.newArray(TypeHelper.elementTypeOf(ArgbColor.class), 6)));

        // Theme colours 4 to 9 form the base palette.
        layoutChart.getThemeColor((byte)4).copyTo(baseColors[0]);
        layoutChart.getThemeColor((byte)5).copyTo(baseColors[1]);
        layoutChart.getThemeColor((byte)6).copyTo(baseColors[2]);
        layoutChart.getThemeColor((byte)7).copyTo(baseColors[3]);
        layoutChart.getThemeColor((byte)8).copyTo(baseColors[4]);
        layoutChart.getThemeColor((byte)9).copyTo(baseColors[5]);

        ArgbColor[] resultColors;
        // Java's remainder keeps the sign. Chart type 41 gives family 1 and 10 gives family 2, but
        // a negative chartType such as -3 gives -3 and falls through to the default branch below.
        colorFamilyIndex = chartType % 8;

        switch (colorFamilyIndex)
        {
            // Family 1 replaces the six theme base colours with six tints of theme colour 0, each
            // made by lighten with the matching adjust value.
            case 1:
            {
                ArgbColor sourceColor = layoutChart.getThemeColor((byte)0).copyOf();
                // With a positive value, lighten blends toward white by 1 - value in linear light.
                // So 0.88 adds 12% white, while 0.05 for chart type 41 gives a nearly white tint.
                double[] adjustValues = chartType == 41 ? new double[] { 0.05, 0.55, 0.78, 0.15, 0.7, 0.30 } : new double[] { 0.88, 0.55, 0.78, 0.92, 0.7, 0.30 };
                for (int index = 0; index < 6; index++)
                {
                    lighten(sourceColor.copyOf(), adjustValues[index]).copyTo(baseColors[index]);
                }
                if (chartType == 41)
                {
                    // Chart type 41 returns here with the shaded set, bypassing the second switch
                    // and the makeOpaque call at the end.
                    return shadeColors(baseColors, colorFamilyIndex, colorCount);
                }
                break;
            }
        }

        // Families 0 and 3 to 7 shade one base colour: family 0 uses theme colour 9, and families
        // 3 to 7 use theme colours 4 to 8. Families 1 and 2 shade all six.
        switch (colorFamilyIndex)
        {
            case 0:
                resultColors = shadeColors(new ArgbColor[] { baseColors[5] }, colorFamilyIndex, colorCount);
                break;
            case 1:
                resultColors = shadeColors(baseColors, colorFamilyIndex, colorCount);
                break;
            case 2:
            {
                resultColors = shadeColors(baseColors, colorFamilyIndex, colorCount);
                break;
            }
            case 3:
            {
                resultColors = shadeColors(new ArgbColor[] { baseColors[0] }, colorFamilyIndex, colorCount);
                break;
            }
            case 4:
            {
                resultColors = shadeColors(new ArgbColor[] { baseColors[1] }, colorFamilyIndex, colorCount);
                break;
            }
            case 5:
            {
                resultColors = shadeColors(new ArgbColor[] { baseColors[2] }, colorFamilyIndex, colorCount);
                break;
            }
            case 6:
            {
                resultColors = shadeColors(new ArgbColor[] { baseColors[3] }, colorFamilyIndex, colorCount);
                break;
            }
            case 7:
            {
                resultColors = shadeColors(new ArgbColor[] { baseColors[4] }, colorFamilyIndex, colorCount);
                break;
            }
            default:
            {
                // This branch is reached only for a negative chartType. shadeColors rejects six
                // colours with a negative family, so the result is null and makeOpaque leaves it
                // null.
                resultColors = shadeColors(baseColors, colorFamilyIndex, colorCount);
                break;
            }
        }
        makeOpaque(resultColors);
        return resultColors;
    }

    /**
     * The chartType parameter receives the family index, not the raw chart type. Six base colours
     * cycle through the palette, advancing one shade step every six entries; a single base colour
     * advances one shade step per entry.
     */
    private static ArgbColor[] shadeColors(ArgbColor[] baseColors, int chartType, int colorCount)
    {
        // The result array is sized to colorCount before validation, but it is discarded when the
        // checks below fail.
        ArgbColor[] results = (ArgbColor[])(SystemArray.unwrap(SystemArray.newArray(TypeHelper.elementTypeOf(ArgbColor.class), colorCount)));

        // Families 1 and 2 require exactly six base colours; family 0 and families above 2 require
        // exactly one. Any other combination returns null.
        if (!((((chartType == 1) || (chartType == 2)) && (baseColors.length == 6)) || (((chartType == 0) || (chartType > 2)) && (baseColors.length == 1))))
        {
            return null;
        }

        if (baseColors.length == 6)
        {
            // With six base colours and fewer than six requested, the first colorCount base
            // colours are returned unshaded. For example, a count of 4 returns base colours 0 to
            // 3.
            if (colorCount < baseColors.length)
            {
                for (int index = 0; index < colorCount; index++)
                {
                    baseColors[index].copyTo(results[index]);
                }
                return results;
            }
        }
        else
        {
            // Families above 2 return a single colour unshaded. Family 0 with a count of 1 skips
            // this and goes through the darkening stage.
            if ((chartType > 2) && (colorCount == 1))
            {
                baseColors[0].copyTo(results[0]);
                return results;
            }
        }

        // varyCount is the number of shade steps. For six colours it is colorCount / 6 + 1, so 6
        // gives 2 and 14 gives 3. For one colour it is colorCount itself.
        int varyCount = baseColors.length == 6 ? colorCount / 6 + 1 : colorCount;
        int resultIndex = 0;

        // Roughly half the steps darken. For example, varyCount 3 gives 3 / 2 + 0.5 = 2.0, so two
        // darkening steps run.
        int firstStageCount = TypeHelper.toInt((double)varyCount / 2.0 + 0.5, 14);

        // The first half of the variations darkens the base colours, the rest lightens them.
        int varyRange = 1;
        // Both loops also stop once colorCount entries are filled, so the last six-colour round
        // may be partial. varyRange ends at firstStageCount + 1, which is where the lightening
        // loop resumes.
        for (; (varyRange < firstStageCount + 1) && (resultIndex < colorCount); varyRange++)
        {
            // The ratio runs from 30% upward. With varyCount 3, step 1 gives floor(30 + 140 * 1 /
            // 4) = 65, so 0.65, and step 2 gives floor(30 + 70) = 100, so 1.00, which leaves the
            // colour unchanged.
            double adjustmentRatio = MathUtils.floor(30d + 140d * varyRange / (varyCount + 1d)) / 100d;
            if (baseColors.length == 6)
            {
                for (int index4 = 0; (index4 < 6) && (resultIndex < colorCount); index4++, resultIndex++)
                {
                    // darken multiplies each linear channel by the ratio, so 0.65 keeps 65% of the
                    // linear intensity.
                    darken(baseColors[index4].copyOf(), adjustmentRatio).copyOf().copyTo(results[resultIndex]);
                }
            }
            else
            {
                darken(baseColors[0].copyOf(), adjustmentRatio).copyOf().copyTo(results[resultIndex]);
                resultIndex++;
            }
        }

        while ((varyRange < varyCount + 1) && (resultIndex < colorCount))
        {
            // This mirrors the darkening formula from the top. With varyCount 3, step 3 gives
            // ceil(170 - 105) = 65, so lighten with 0.65 blends 35% white.
            double adjustmentRatio = MathUtils.ceiling(170d - 140d * varyRange / (varyCount + 1d)) / 100d;
            if (baseColors.length == 6)
            {
                for (int index4 = 0; (index4 < 6) && (resultIndex < colorCount); index4++, resultIndex++)
                {
                    lighten(baseColors[index4].copyOf(), adjustmentRatio).copyOf().copyTo(results[resultIndex]);
                }
            }
            else
            {
                lighten(baseColors[0].copyOf(), adjustmentRatio).copyOf().copyTo(results[resultIndex]);
                resultIndex++;
            }
            varyRange++;
        }

        return results;
    }

    /**
     * Each channel is converted to linear light, adjusted, and converted back to sRGB. The result
     * comes from fromRgb with the three new channels, so the input alpha is not carried over.
     */
    static ArgbColor lighten(ArgbColor baseColor, double value)
    {
        int[] components = new int[3];
        components[0] = baseColor.getRed() & 0xFF;
        components[1] = baseColor.getGreen() & 0xFF;
        components[2] = baseColor.getBlue() & 0xFF;

        for (int index = 0; index < 3; index++)
        {
            double linearColor = toLinear(components[index]);
            // For a value of zero or below, the linear channel is scaled by 2 - value instead of
            // blended. For example, 0 doubles it, and toSrgbByte then clamps anything at or above
            // 1.0 to 255.
            double adjustedColor = linearColor * (1.0d + (1.0d - value));

            // With a positive value the result is linear * value + (1 - value). For example, a
            // linear channel of 0.5 with value 0.88 becomes 0.44 + 0.12 = 0.56.
            if (value > 0)
                adjustedColor = linearColor * (1.0d - (1.0d - value)) + (1.0d - value);

            components[index] = toSrgbByte(adjustedColor);
        }

        return ArgbColor.fromRgb(components[0], components[1], components[2]);
    }

    /**
     * Scales each linear channel by the value, clamped to 0..1. A value of 1 returns the colour
     * unchanged, and 0 returns black.
     */
    static ArgbColor darken(ArgbColor baseColor, double value)
    {
        int[] components = new int[3];
        components[0] = baseColor.getRed() & 0xFF;
        components[1] = baseColor.getGreen() & 0xFF;
        components[2] = baseColor.getBlue() & 0xFF;

        for (int index = 0; index < 3; index++)
        {
            double linearColor = toLinear(components[index]);
            linearColor *= value;
            if (linearColor < 0d)
                linearColor = 0d;
            else
                if (linearColor > 1d)
                    linearColor = 1d;
            components[index] = toSrgbByte(linearColor);
        }

        return ArgbColor.fromRgb(components[0], components[1], components[2]);
    }

    // Converts an sRGB component (0-255) to linear intensity.
    private static double toLinear(int value)
    {
        // Callers pass channels masked to 0..255, so only the two middle branches below are
        // reached in practice.
        double normalized = value / 255.0d;
        double convertedColor = 0.0d;

        if (normalized < 0)
            convertedColor = 0.0d;
        else
            if (normalized <= 0.04045d)
                convertedColor = normalized / 12.92d;
            else
                if (normalized <= 1.0d)
                    convertedColor = MathUtils.pow(((normalized + 0.055d) / 1.055d), 2.4d);
                else convertedColor = 1.0d;
        return convertedColor;
    }

    // Converts linear intensity back to an sRGB component (0-255).
    private static int toSrgbByte(double value)
    {
        double convertedValue = 0.0d;

        if (value < 0)
            convertedValue = 0.0d;
        else
            if (value <= 0.0031308d)
                convertedValue = 12.92d * value;
            else
                if (value < 1.0d)
                    convertedValue = 1.055d * MathUtils.pow(value, 1.0d / 2.4d) - 0.055d;
                else convertedValue = 1.0d;

        // Scales back to 0..255 and rounds to a whole number. For example, any input of 1.0 or
        // more maps to 255 and anything below 0 maps to 0.
        return TypeHelper.toInt(MathUtils.roundDigitsMode(convertedValue * 255.0d, 0, (short)1), 14);
    }

    /**
     * Sets alpha to 255 on every entry in place. A null array is ignored.
     */
    private static void makeOpaque(ArgbColor[] colors)
    {
        if (colors == null)
            return;

        for (int index = 0; index < colors.length; index++)
        {
            ArgbColor.withAlpha(255, colors[index].copyOf().copyOf()).copyTo(colors[index]);
        }
    }
}
