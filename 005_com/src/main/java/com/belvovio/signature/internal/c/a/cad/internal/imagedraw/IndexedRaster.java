/*
 * Expands a one-bit-per-pixel packed image into ARGB ints. The constructor resolves two colors,
 * entry 0 for clear bits and entry 1 for set bits, and precomputes a 256-by-8 table mapping each
 * byte value to its eight colors. readPixels walks the requested rectangle row by row and feeds
 * whole or partial source bytes through that table. Rows are not byte-aligned: a pixel's bit index
 * is x plus y times the stored width.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imagedraw;

import com.belvovio.signature.internal.cad.G;
import com.belvovio.signature.internal.c.a.cad.internal.a.P;
import com.belvovio.signature.internal.cad.internal.colors.u;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.c_2;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.d_2;
import com.belvovio.signature.internal.cad.l;

public class IndexedRaster {

    /**
     * One mask per bit position, lowest bit first; the last entry is the byte -128, the sign bit.
     */
    private static final byte[] MASKS = new byte[]{1, 2, 4, 8, 16, 32, 64, -128};
    /**
     * Indexed by source byte value, then by bit position within that byte.
     */
    private final int[][] palette;
    private final byte[] data;
    /**
     * Row length in pixels, which is also the row length in bits, since each pixel is one bit.
     */
    private final int width;

    /**
     * Ctor BW image
     *
     * @param bw1BppIndexedImage Packed bit image
     * @param rect               Image bounds; its width is the row length
     */
    public IndexedRaster(byte backgroundRGB24Color, byte[] bw1BppIndexedImage, G rect, l palette) {
        // Empty data is rejected before any palette work; rect only supplies the row width.
        if (bw1BppIndexedImage == null || bw1BppIndexedImage.length == 0)
            throw new d_2("bw1BppIndexedImage");

        this.palette = expandPalette(buildPalette(backgroundRGB24Color, palette));
        this.data = bw1BppIndexedImage;
        this.width = rect.getWidth();
    }

    public int[] readPixels(G rect) {
        int length = rect.getRight() - rect.getLeft();
        int outLineSize = rect.getWidth();
        int sourceRowRemain = length;
        int x = rect.getLeft();
        int[] pixelData = new int[rect.getWidth() * rect.getHeight()];
        int dPR = 0;
        for (int y = rect.getTop(); y < rect.getBottom(); y++) {
            int dI = dPR;
            int yS = y * this.width;
            int i = x + yS;
            // Example: width 10, left 3 and y 1 give bit 13, so byte 1 with bitOffset 5, and c
            // starts at 3 before G.d bounds it by the pixels left in the row.
            int bitOffset = i % 8;
            int localRemain = sourceRowRemain;
            int c = 8 - bitOffset;
            c = com.belvovio.signature.internal.c.a.cad.internal.a.G.d(c, localRemain);
            i = i / 8;
            while (c > 0) {
                // Each step hands P.a the expanded row for the current byte from bitOffset, plus
                // output index dI and count c; later bytes start at bit 0 with c at 8.
                P.a(P.cP(palette[com.belvovio.signature.internal.c.a.cad.internal.ba.a.e(Byte.valueOf(data[i]), 6)]), bitOffset, P.cP(pixelData), dI, c);
                dI += c;
                localRemain -= c;
                bitOffset = 0;
                c = 8;
                c = com.belvovio.signature.internal.c.a.cad.internal.a.G.d(c, localRemain);
                i++;
            }
            dPR += outLineSize;
        }
        return pixelData;
    }

    private static int[] buildPalette(byte backgroundRGB24Color, l palette) {
        // Precedence groups this as the shifted top byte OR (0x00FFFFFF & u.a()), so u.a() gives
        // only the low 24 bits.
        int aBc = com.belvovio.signature.internal.c.a.cad.internal.ba.a.e(backgroundRGB24Color, 6) << 0x18 | 0x00FFFFFF
                & u.a();

        int aFc = com.belvovio.signature.internal.c.a.cad.internal.ba.a.e(backgroundRGB24Color, 6) << 0x18 | 0x00FFFFFF
                & u.b();
        if (palette != null && palette.getEntriesCount() != 0) {
            aBc = palette.getArgb32Color(palette.getNearestColorIndex(aBc));
            aFc = palette.getArgb32Color(palette.getNearestColorIndex(aFc));
        }
        // Equal colors would make set and clear bits indistinguishable; nearest-entry matching can
        // cause this.
        if (aBc == aFc)
            throw new c_2("Palette does not have enough color entries", "palette");
        return new int[]{aBc, aFc};
    }

    private static int[][] expandPalette(int[] palette) {
        int[][] result = new int[256][];
        for (int i = 0; i < 256; i++) {
            result[i] = new int[8];
            for (int j = 0; j < 8; j++) {
                // Example: i 5 (binary 101), j 2 gives 5 & 4 = 4, shifted down by 2 to 1, the
                // second entry.
                result[i][j] = palette[(i & com.belvovio.signature.internal.c.a.cad.internal.ba.a.e(MASKS[j], 6)) >> j];
            }
        }
        return result;
    }

}
