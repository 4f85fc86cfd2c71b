/*
 * Splits a whole image, held as one byte per channel per pixel in row-major order, into the seven
 * Adam7 passes and encodes each pass in turn through its own PngFilterEncoder. Every encoder
 * writes into the same IdatEncoder, so pass data lands in one stream in pass order 0 to 6. Samples
 * narrower than 8 bits go through BitPackWriter first.
 */
package com.belvovio.signature.internal.c.a.s.i.interlace;

import com.belvovio.signature.internal.deflate.IdatEncoder;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Size;
import com.belvovio.signature.internal.c.a.s.i.png2.ImageState;
import com.belvovio.signature.internal.pngfilters.PngFilterEncoder;

// Writes each of the seven Adam7 passes as its own filtered sub-image.
class Adam7PassWriter implements ByteRowFilter {
    private final IdatEncoder output;
    private final ImageState info;

    public Adam7PassWriter(IdatEncoder output, ImageState info) {
        this.output = output;
        this.info = info;
    }

    @Override
    public void filterBytes(Rectangle2 rect, byte[] pixels, Point2 o, Point2 m) {
        // filterBytes ignores rect, o and m and reads the full image that info describes from
        // pixels.
        for (int i = 0; i < 7; i++) {
            // Pass sizes round up: for width 10 and pass 1, (10 + 8 - 1 - 4) >> 3 = 1, the single
            // column 4.
            int passWidth = passBlockCount((int) (info.getWidth() & 0xFFFFFFFFL), i);
            int passHeight = passBlockCountY((int) (info.getHeight() & 0xFFFFFFFFL), i);
            int inc_row = rowSpacing(i);
            int inc_col = passSpacing(i);
            byte[] pass = new byte[passHeight * info.getChannels() * passWidth];
            int out = 0;
            for (int row = startRow(i); row < (info.getHeight() & 0xFFFFFFFFL); row += inc_row) {
                for (int col = startColumn(i); col < (info.getWidth() & 0xFFFFFFFFL); col += inc_col) {
                    System.arraycopy(pixels, (row * (int) (info.getWidth() & 0xFFFFFFFFL) + col) * info.getChannels(), pass, out, info.getChannels());
                    out += info.getChannels();
                }
            }
            PngFilterEncoder ip = new PngFilterEncoder(output, info.getRowBytes(passWidth), passHeight, info.getBytesPerPixel(), info.getFilterMethod());
            if ((info.getBitDepth() & 0xFF) < 8) {
                new BitPackWriter(info, ip).filterBytes(new Rectangle2(new Point2(), new Size(passWidth, passHeight)), pass, new Point2(), new Point2(passWidth, passHeight));
            } else {
                ip.filterBytes(new Rectangle2(new Point2(), new Size(passWidth, passHeight)), pass, new Point2(), new Point2(passWidth, passHeight));
            }
        }
    }

    /**
     * Column step per pass: 8, 8, 4, 4, 2, 2, 1; passBlockSize gives its log2 (3, 3, 2, 2, 1, 1,
     * 0).
     */
    private static int passSpacing(int variant) {
        return 1 << (7 - variant >> 1);
    }

    private static int passBlockSize(int variant) {
        return variant > 1 ? (7 - variant) >> 1 : 3;
    }

    private static int passBlockCount(int length, int variant) {
        return (length + ((1 << passBlockSize(variant)) - 1 - startColumn(variant))) >> passBlockSize(variant);
    }

    /**
     * Row step per pass: 8, 8, 8, 4, 4, 2, 2, with passBlockSizeY giving the log2 used for the row
     * count.
     */
    private static int rowSpacing(int variant) {
        return variant > 2 ? 8 >> (variant - 1 >> 1) : 8;
    }

    private static int passBlockSizeY(int variant) {
        return variant > 2 ? (8 - variant) >> 1 : 3;
    }

    private static int passBlockCountY(int length, int variant) {
        return (length + ((1 << passBlockSizeY(variant)) - 1 - startRow(variant))) >> passBlockSizeY(variant);
    }

    /**
     * First column per pass: 0, 4, 0, 2, 0, 1, 0; for pass 3, (1 & 3) << (3 - 2) = 2.
     */
    private static int startColumn(int variant) {
        return (1 & variant) << 3 - (variant + 1 >> 1) & 7;
    }

    /**
     * First row per pass: 0, 0, 4, 0, 2, 0, 1; for pass 2, (1 & ~2) << (3 - 1) = 4.
     */
    private static int startRow(int variant) {
        return (1 & ~variant) << 3 - (variant >> 1) & 7;
    }
}
