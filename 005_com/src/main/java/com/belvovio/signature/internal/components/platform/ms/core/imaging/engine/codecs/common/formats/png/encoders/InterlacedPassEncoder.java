/*
 * Encodes a whole image with Adam7 interlacing: for each of seven passes it gathers the pixels on
 * that pass's grid into a smaller image and sends it through its own row filter, packing samples
 * first when bit depth is below 8. Every pass feeds the same DeflateEncoder in turn, so the passes
 * follow one another in one compressed stream.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.encoders;

import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.ArrayHelper;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.Cell2;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.FormatException2;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.pixels.BaseGraphics;
import com.belvovio.signature.internal.ms.core.png.writer.PngImageHeader;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.filters.RowFilterEncoder;

class InterlacedPassEncoder implements BaseGraphics {
    private final DeflateEncoder deflateEncoder;
    private final PngImageHeader header;

    public InterlacedPassEncoder(DeflateEncoder deflateEncoder, PngImageHeader header) {
        this.deflateEncoder = deflateEncoder;
        this.header = header;
    }

    @Override
    public void write(ArrayHelper rectangle, byte[] pixels, Cell2 srcPos, Cell2 destPos) {
        // Adam7 interlacing: seven passes over the image
        for (int pass = 0; pass < 7; ++pass) {
            // Sizes come from the header, not the rectangle, so pixels must hold the full image
            // row by row, getChannelsCount bytes per pixel.
            int passWidth = pngPassCols((int) (((long) header.getWidth()) & 0xffffffffL), pass);
            int passHeight = pngPassRows((int) (((long) header.getHeight()) & 0xffffffffL), pass);
            int rowStep = pngPassRowIncrement(pass);
            int colStep = pngPassColIncrement(pass);

            // A pass can be empty, e.g. pass 1 on an image 4 or fewer pixels wide, giving a
            // zero-size array.
            byte[] interlacedPixels = new byte[passHeight * header.getChannelsCount() * passWidth];

            int index = 0;
            // Walks the pass grid from its start cell by its steps; e.g. pass 1 on a 10-wide image
            // visits column 4 only, matching passWidth 1.
            for (int row = pngPassStartRow(pass); row < (((long) header.getHeight()) & 0xffffffffL); row += rowStep) {
                for (int col = pngPassStartCol(pass); col < (((long) header.getWidth()) & 0xffffffffL); col += colStep) {
                    System.arraycopy(pixels, (row * (int) (((long) header.getWidth()) & 0xffffffffL) + col) * header.getChannelsCount(),
                            interlacedPixels, index, header.getChannelsCount());
                    index += header.getChannelsCount();
                }
            }

            // A fresh RowFilterEncoder per pass, since each pass has its own row length and row
            // count.
            RowFilterEncoder encoder = new RowFilterEncoder(deflateEncoder, header.lineByteLen(passWidth),
                    passHeight, header.getSampleLen(), header.getFilterType());
            if ((header.getBitDepth() & 0xFF) < 8) {
                new PackedBitEncoder(header, encoder).write(
                        new ArrayHelper(new Cell2(),
                                new FormatException2(passWidth, passHeight)), interlacedPixels, new Cell2(),
                        new Cell2(passWidth, passHeight));
            } else {
                encoder.write(
                        new ArrayHelper(new Cell2(),
                                new FormatException2(passWidth, passHeight)), interlacedPixels, new Cell2(),
                        new Cell2(passWidth, passHeight));
            }
        }
    }

    /**
     * Column step per pass: 8, 8, 4, 4, 2, 2, 1.
     */
    private static int pngPassColIncrement(int pass) {
        return 1 << ((7 - pass) >> 1);
    }

    /**
     * Column shift per pass: 3, 3, 2, 2, 1, 1, 0, the log2 of the column step.
     */
    private static int pngPassColShift(int pass) {
        return pass > 1 ? ((7 - pass) >> 1) : 3;
    }

    /**
     * Counts the pass's columns by rounding up; e.g. width 10, pass 0: (10 + 7 - 0) >> 3 = 2,
     * columns 0 and 8.
     */
    private static int pngPassCols(int imgWidth, int pass) {
        return (imgWidth + ((1 << pngPassColShift(pass)) - 1) - pngPassStartCol(pass)) >> pngPassColShift(pass);
    }

    /**
     * Row step per pass: 8, 8, 8, 4, 4, 2, 2.
     */
    private static int pngPassRowIncrement(int pass) {
        return pass > 2 ? 8 >> ((pass - 1) >> 1) : 8;
    }

    /**
     * Row shift per pass: 3, 3, 3, 2, 2, 1, 1.
     */
    private static int pngPassRowShift(int pass) {
        return pass > 2 ? (8 - pass) >> 1 : 3;
    }

    /**
     * Same rounding as pngPassCols; e.g. height 10, pass 2 starting at row 4: (10 + 7 - 4) >> 3 =
     * 1, row 4 only.
     */
    private static int pngPassRows(int imgHeight, int pass) {
        return (imgHeight + ((1 << pngPassRowShift(pass)) - 1) - pngPassStartRow(pass)) >>
                pngPassRowShift(pass);
    }

    /**
     * Start column per pass: 0, 4, 0, 2, 0, 1, 0.
     */
    private static int pngPassStartCol(int pass) {
        return ((1 & pass) << 3 - ((pass + 1) >> 1)) & 7;
    }

    /**
     * Start row per pass: 0, 0, 4, 0, 2, 0, 1; the & 7 turns pass 0's value of 8 into 0.
     */
    private static int pngPassStartRow(int pass) {
        return ((1 & ~pass) << 3 - (pass >> 1)) & 7;
    }
}
