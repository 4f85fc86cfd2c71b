/*
 * Expands a 1-bit-per-pixel packed buffer into 32-bit ARGB pixels for a requested rectangle. The
 * constructor derives two colors from the alpha, the colors PdfWriter supplies and an optional
 * palette. It then precomputes a table giving, for every possible byte value, the color of each of
 * its eight bits, so readPixels copies ready-made color runs instead of testing bits one by one.
 * Bits are addressed as one continuous stream, with bit index x + y * width and bit 0 of each byte
 * first.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelcache;

import com.belvovio.signature.internal.external.engine.cad.internal.imaging.core.drawing.PdfWriter;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.Palette;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;

public class Indexed1BppImage {
    /**
     * Single-bit masks indexed by bit position, least significant first, so bit j of a byte is
     * pixel j within that byte.
     */
    private static final byte[] bitMasks = new byte[] { (byte)1, (byte)2, (byte)4, (byte)8, (byte)16, (byte)32, (byte)64, (byte)128 };
    private final int[][] colorLookup;
    private final byte[] packedData;
    private final int stride;

    public Indexed1BppImage(byte alpha, byte[] bw1BppIndexedImage, ImageData imageDataBounds, Palette palette) {
        // An empty buffer is rejected the same way as null.
        if (bw1BppIndexedImage == null || bw1BppIndexedImage.length == 0) {
            throw new ArgumentNullException2("bw1BppIndexedImage");
        }

        this.colorLookup = buildLookup(buildPalette(alpha, palette));
        // The caller's array is stored as is, so later changes to it show up in readPixels.
        this.packedData = bw1BppIndexedImage;
        // The width is a pixel count, but readPixels uses it as the bit distance between rows, so
        // rows are not padded to whole bytes.
        this.stride = imageDataBounds.getWidth();
    }

    private static int[] buildPalette(byte alpha, Palette palette) {
        // Alpha goes in the top byte, and only the low 24 RGB bits of each supplied color are
        // kept.
        int color0 = (alpha & 255) << 24 | PdfWriter.getFirstColor() & 16777215;
        int color1 = (alpha & 255) << 24 | PdfWriter.getSecondColor() & 16777215;

        // With a non-empty palette, each color is replaced by its nearest palette entry, and both
        // colors can land on the same entry.
        if (palette != null && palette.getEntriesCount() != 0) {
            color0 = palette.getArgb32Color(palette.getNearestColorIndex(color0));
            color1 = palette.getArgb32Color(palette.getNearestColorIndex(color1));
        }

        // Thrown whenever the two final colors are equal, whether or not a palette was given.
        if (color0 == color1) {
            throw new ArgumentException2("Palette does not have enough color entries", "palette");
        }

        return new int[] { color0, color1 };
    }

    // maps every byte value to the colors of its eight bits
    private static int[][] buildLookup(int[] palette) {
        int[][] colorLookup = new int[256][];
        for (int i = 0; i < 256; ++i) {
            colorLookup[i] = new int[8];
            for (int j = 0; j < 8; ++j) {
                // (i & mask) >> j is bit j of i as 0 or 1, which picks color0 or color1; for i = 6
                // (binary 110) the row is color0, color1, color1, then color0 for the remaining
                // five entries.
                colorLookup[i][j] = palette[(i & bitMasks[j] & 255) >> j];
            }
        }

        return colorLookup;
    }

    public int[] readPixels(ImageData bounds) {
        int boundsWidth = bounds.getWidth();
        int bitsCopiedPerLine = boundsWidth;
        int boundsHeight = bounds.getHeight();
        int[] outputIntBuffer = new int[bounds.getWidth() * boundsHeight];

        int outputIntBufferOffset = 0;
        // Bit index of the rectangle's top-left pixel in the packed stream.
        int packedLineOffset = bounds.getLeft() + bounds.getTop() * this.stride;

        for (int y = 0; y < boundsHeight; ++y) {
            int outputOffset = outputIntBufferOffset;
            int rowOffset = packedLineOffset;
            int bitsLeft = bitsCopiedPerLine;
            // A row may start mid-byte; for example, a row offset of 13 starts in byte 1 at bit 5,
            // so the first copy takes min(3, width) colors starting at entry 5 of that byte's
            // table row.
            int colorLookupIndex = rowOffset % 8;
            int copySize = MathUtils.min(8 - colorLookupIndex, bitsLeft);

            for (int boundsOffset = rowOffset / 8; copySize > 0; copySize = MathUtils.min(8, bitsLeft)) {
                System.arraycopy(this.colorLookup[this.packedData[boundsOffset] & 255], colorLookupIndex, outputIntBuffer, outputOffset, copySize);
                // After the first byte, every copy starts at bit 0 and takes up to 8 colors; the
                // loop ends once no bits are left in the row.
                colorLookupIndex = 0;
                ++boundsOffset;
                outputOffset += copySize;
                bitsLeft -= copySize;
            }

            packedLineOffset += this.stride;
            outputIntBufferOffset += boundsWidth;
        }

        return outputIntBuffer;
    }
}
