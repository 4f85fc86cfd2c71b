/*
 * Reduces a bitmap to one bit per pixel by brightness. loadPixelGrid snapshots the pixels from a
 * copy in format 2498570, and packRows and packRow set a bit for each pixel on one side of a
 * threshold. toPackedBytes returns those bits, while convert writes them into a new bitmap of
 * format 196865. convert sets invert for good, so later toPackedBytes calls on the same instance
 * also invert.
 */
package com.belvovio.signature.internal.imagesize;

import com.belvovio.signature.internal.vendor.drawing.engine.internal.foundation.BitPacker;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.graphics.ArcRect;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.graphics.ImageSizeFactory;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.graphics.RasterBitmap;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.imaging.LockedBits;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.interop.MemoryCopy;

public class MonochromeConverter {
    private boolean invert;

    public byte[] toPackedBytes(RasterBitmap bitmap) {
        PixelGrid pixels = loadPixelGrid(bitmap);
        // getStride holds the pixels per row here, so this rounds up to whole bytes: a 10-pixel
        // row needs 2.
        int row1byte = pixels.getStride() / 8 + (pixels.getStride() % 8 > 0 ? 1 : 0);
        return packRows(pixels, row1byte);
    }

    public RasterBitmap convert(RasterBitmap bitmap) {
        invert = true;
        PixelGrid pixels = loadPixelGrid(bitmap);
        RasterBitmap ms = new RasterBitmap(bitmap.getWidth(), bitmap.getHeight(), 196865);
        ms.setResolution(bitmap.getHorizontalResolution(), bitmap.getVerticalResolution());
        LockedBits data = ms.lockBits(new ArcRect(0, 0, ms.getWidth(), ms.getHeight()), 2, 196865);
        // Rows are packed at the locked stride so the buffer matches the target's layout and is
        // copied in one block.
        byte[] buff = packRows(pixels, data.getStride());
        MemoryCopy.copyFromArray(buff, 0, data.getScan0(), buff.length);
        ms.unlockBits(data);
        return ms;
    }

    private byte[] packRows(PixelGrid pixels, int row1byte) {
        byte[] targetBuff = new byte[row1byte * pixels.getWidth()];
        BitPacker ms = new BitPacker(targetBuff);
        for (int y = 0; y < pixels.getWidth(); y++) {
            // getWidth is the row count and getHeight is the bytes per source row, so pos is the
            // first byte of row y.
            int pos = y * pixels.getHeight();
            ms.seek(y * row1byte);
            packRow(pixels, ms, pos);
        }

        ms.flush();
        return targetBuff;
    }

    private void packRow(PixelGrid pixels, BitPacker ms, int pos) {
        for (int x = 0; x < pixels.getStride(); x++) {
            int b = pixels.getPixels()[pos + 1] & 0xFF;
            int g = pixels.getPixels()[pos + 2] & 0xFF;
            int r = pixels.getPixels()[pos + 3] & 0xFF;
            // Bytes 1 to 3 of each 4-byte pixel are read as blue, green and red. A sum of exactly
            // 500 never sets a bit; r=g=b=200 sums to 600, which sets a bit only when inverting.
            int sum = r + g + b;
            boolean zero = invert ? sum > 500 : sum < 500;
            if (zero)
                ms.setBit();

            ms.advance();
            pos += 4;
        }
    }

    private static PixelGrid loadPixelGrid(RasterBitmap bitmap) {
        RasterBitmap bmp32 = null;
        try {
            // Any other format is drawn onto a new bitmap of this format, and only that copy is
            // disposed, never the caller's bitmap.
            if (bitmap.getPixelFormat() != 2498570) {
                bmp32 = new RasterBitmap(bitmap.getWidth(), bitmap.getHeight(),
                        2498570);
                bmp32.setResolution(bitmap.getHorizontalResolution(), bitmap.getVerticalResolution());
                ImageSizeFactory gfx = ImageSizeDetector.createImageSize(bmp32);
                try {
                    gfx.drawImage(bitmap, 0, 0);
                } finally {
                    if (gfx != null) {
                        gfx.dispose();
                    }
                }
            } else {
                bmp32 = bitmap;
            }
            LockedBits data = bmp32.lockBits(new ArcRect(0, 0, bmp32.getWidth(), bmp32.getHeight()), 1, 2498570);
            PixelGrid grid = new PixelGrid(data);
            bmp32.unlockBits(data);
            return grid;
        } finally {
            if (bmp32 != bitmap && bmp32 != null) {
                bmp32.dispose();
            }
        }
    }
}
