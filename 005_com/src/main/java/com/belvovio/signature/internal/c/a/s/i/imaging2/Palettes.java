/*
 * Builds grayscale palettes of 16 or 256 entries, ordered dark to light or, when inverted, light
 * to dark, each wrapped in an IndexedPalette.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

public class Palettes {
    public static com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader createGrayPalette16(boolean inverted) {
        int[] entries = com.belvovio.signature.internal.palette.ArrayOps.newIntArray(0x10);
        int index = 0;
        int current = inverted ? 255 : 0;
        // A step of 0x11 = 17 spreads 16 levels evenly, so entry i is 17 * i and entry 15 is 255;
        // when inverted, entry i is 255 - 17 * i and entry 15 is 0.
        int step = 0x11 * (inverted ? -1 : 1);

        while (index < 0x10) {
            entries[index] = ArgbColors.toArgb(ArgbColors.fromRgb(current, current, current));
            current += step;
            ++index;
        }

        return new IndexedPalette(entries);
    }

    public static com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader createGrayPalette256(boolean inverted) {
        int[] entries = com.belvovio.signature.internal.palette.ArrayOps.newIntArray(0x100);
        // Entry i gets gray level 255 - i when inverted and level i otherwise.
        if (inverted) {
            int current = 0xff;
            int index = 0;

            while (index < 0x100) {
                entries[index] = ArgbColors.toArgb(ArgbColors.fromRgb(current, current, current));
                --current;
                ++index;
            }
        } else {
            int index = 0;

            while (index < 0x100) {
                entries[index] = ArgbColors.toArgb(ArgbColors.fromRgb(index, index, index));
                ++index;
            }
        }

        return new IndexedPalette(entries);
    }
}
