/*
 * Packs brushes into 0x00BBGGRR integers with an inverted alpha byte and maps a brush to the
 * nearest of 17 palette entries. Nearness compares lightness and saturation, plus hue when neither
 * color is gray.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ColorVector;

final class ColorUtil
{
    // Colors are stored as 0x00BBGGRR; the first entry stands for a fully transparent color
    private static int[] PALETTE = {
            0xff000000,
            0x00000000,
            0x00ff0000,
            0x00ffff00,
            0x0000ff00,
            0x00ff00ff,
            0x000000ff,
            0x0000ffff,
            0x00ffffff,
            0x00800000,
            0x00808000,
            0x00008000,
            0x00800080,
            0x00000080,
            0x00008080,
            0x00808080,
            0x00c0c0c0
    };



    static int findNearestPaletteIndex(Brush2 color)
    {
        // A fully transparent color maps to the first entry
        int icolor = packArgb(color);
        // packArgb stores the inverted alpha in the top byte, so 0xff000000 appears only for alpha
        // 0 with zero red, green and blue.
        if (icolor == 0xff000000)
            return 0;

        // Other colors
        double minDelta = Double.MAX_VALUE;
        int minIndex = 1;
        // Index 0 is scanned too, but its RGB equals black at index 1, and <= lets the later of
        // two equal distances win, so index 0 comes only from the early return above.
        for (int i = 0; i < PALETTE.length; i++)
        {
            int enumValue = PALETTE[i];
            int curr = enumValue;
            int r1 = (curr >> 0) & 0xff;
            int g1 = (curr >> 8) & 0xff;
            int b1 = (curr >> 16) & 0xff;
            int r2 = (icolor >> 0) & 0xff;
            int g2 = (icolor >> 8) & 0xff;
            int b2 = (icolor >> 16) & 0xff;

            ColorVector v1 = new ColorVector(Brush2.fromRgb(r1, g1, b1));
            ColorVector v2 = new ColorVector(Brush2.fromRgb(r2, g2, b2));
            // Example: two grays differ here only in lightness and saturation, while pure red
            // against pure blue also adds their hue gap below.
            double d = Math.abs(v1.getLightness() - v2.getLightness()) + Math.abs(v1.getSaturation() - v2.getSaturation());

            // The hue only counts when neither color is a gray
            if (!allEqual(r1, g1, b1) && !allEqual(r2, g2, b2))
            {
                d += Math.abs(v1.getHue() - v2.getHue());
            }

            // Update minimum distance index
            if (d <= minDelta)
            {
                minDelta = d;
                minIndex = i;
            }
        }
        return minIndex;
    }

    static Brush2 paletteColor(int i)
    {
        // An index past the end gives 0xff000000, which fromArgb turns into alpha 0 with zero
        // color.
        int c = (i < PALETTE.length) ? PALETTE[i] : 0xff000000;
        return fromArgb(c);
    }

    private static boolean allEqual(int r, int g, int b)
    {
        return r == g && g == b;
    }

    static int packArgb(Brush2 brush)
    {
        int c = 0;
        c |= brush.getR();
        c |= brush.getG() << 8;
        c |= brush.getB() << 16;
        // ~A places the inverted alpha in the top byte: alpha 255 gives 0x00 and alpha 0 gives
        // 0xff.
        c |= ~brush.getA() << 24;
        return c;
    }

    static int packRgb(Brush2 brush)
    {
        // An empty brush yields 0xff000000, the same value the palette uses for its transparent
        // entry.
        return brush.isEmpty()
                ? 0xff000000
                : (brush.getR() | (brush.getG() << 8) | (brush.getB() << 16));
    }

    static Brush2 fromArgb(int argb)
    {
        // Re-inverts the top byte into alpha and passes the low, middle and high bytes after it,
        // undoing the layout packArgb builds.
        return new Brush2(
                ~(argb >>> 24) & 0xff, argb & 0xff, (argb >> 8) & 0xff,
                (argb >> 16) & 0xff);
    }
}
