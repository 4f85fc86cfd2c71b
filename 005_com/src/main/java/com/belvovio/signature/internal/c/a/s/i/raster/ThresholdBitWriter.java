package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.pixelcursor.BitCursor;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.GridScanner;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

/**
 * Writes 1-bit pixels, turning each color into black or white by a threshold.
 *
 */
public class ThresholdBitWriter extends PixelReaderBase {

    /**
     * Coefficient for R channel converting.
     */
    private final double redCoefficient = 0.212655;
    /**
     * Coefficient for G channel converting.
     */
    private final double greenCoefficient = 0.715158;
    /**
     * Coefficient for B channel converting.
     */
    private final double blueCoefficient = 0.072187;

    /**
     * Creates a new instance.
     *
     * @param baseBitmap The parent bitmap.
     * @param info       The image info.
     */
    public ThresholdBitWriter(RasterBitmap baseBitmap, ImageInfo info) {
        super(baseBitmap, info);
    }

    /**
     * Called from openSource to get result image data.
     *
     * @param bytes Destination byte array.
     */
    @Override
    protected void copyRows(final byte[] bytes) {
        final int fileWidth = this.width;
        // access raw data in memory and copy to buffer
        // fast method for bytes aligned by 8 bit
        if (fileWidth % 8 == 0) {
            // The arguments map to sourceX = width, sourceY = height, packedWidth = pixelFormat
            // and packedHeight = bitDepth.
            packRows(bytes, width, height, pixelFormat, bitDepth);
        } else {
            // Non-aligned widths fall back to reading band 0 of each pixel and writing it through
            // the cursor.
            final WritableRaster raster = this.getRaster3();
            this.createPixelBuffer(bytes).scan(new GridScanner.GridVisitor() {
                @Override
                public void visit(int width, int height, int x, int y, ByteCursor cursor) {
                    final int value = raster.getSample(x, y, 0);
                    writePixel(value, cursor);
                }
            });
        }
    }

    /**
     * Copies packedHeight rows of packedWidth bits from the image buffer into bytes. Each
     * destination row is followed by this.rowBytes of padding.
     */
    private void packRows(byte[] bytes, final int sourceX, final int sourceY, final int packedWidth, final int packedHeight) {
        final byte[] imageData = ((DataBufferByte) this.getDataBuffer3()).getData();
        final int rowBytes = (int) Math.ceil(this.getBufferedImage().getWidth() / 8F);
        // For example, packedWidth 10 gives 2 bytes per row and rowBitOffset 2.
        final int preparedRowBytes = (int) Math.ceil(packedWidth / 8F);
        final int rowBitOffset = packedWidth % 8;

        int preparedOffset = sourceX / 8 + sourceY * rowBytes;
        int preparedInocfs = 0;
        for (int i = 0; i < packedHeight; i++) {
            if (rowBitOffset == 0) {
                // we donÂ´t have to care about any bits
                // simply copy everything
                System.arraycopy(imageData, preparedOffset, bytes, preparedInocfs, preparedRowBytes);
            } else {
                // this special treatment is needed when the source bits are not mod 8
                // we then have to make sure we only copy the high bits!
                System.arraycopy(imageData, preparedOffset, bytes, preparedInocfs, preparedRowBytes - 1);
                int value = imageData[preparedOffset + preparedRowBytes - 1];
                // For example, rowBitOffset 2 gives (255 << 6) & 0xff = 0xC0, which keeps the two
                // leftmost pixels of the last byte.
                final int highBits = 255 << 8 - rowBitOffset & 0xff;
                value = value & highBits;
                bytes[preparedInocfs + preparedRowBytes - 1] = (byte) value;
            }
            preparedOffset += rowBytes;
            preparedInocfs += this.rowBytes + preparedRowBytes;
        }
    }

    @Override
    protected ByteCursor createRasterData(byte[] bytes) {
        return new BitCursor(this.pixelFormat, this.rowBytes, bytes);
    }

    @Override
    protected void writePixel(int argb, ByteCursor cursor) {
        // Only the low 8 bits reach the cursor. transformPixel produces 0 or 1.
        cursor.put((byte) argb);
    }

    /**
     * True when one channel is below 176, another below 128 and the third below 96, in any
     * assignment. Such colors go black even when their average is above 127.
     */
    private boolean isRawCompatible(int r, int g, int b) {
        return r < 176 && g < 128 && b < 96 ||
                r < 176 && g < 96 && b < 128 ||
                b < 176 && g < 128 && r < 96 ||
                b < 176 && g < 96 && r < 128 ||
                g < 176 && r < 128 && b < 96 ||
                g < 176 && r < 96 && b < 128;
    }

    /**
     * Convert bytes to average of them.
     *
     * @param r R channel.
     * @param g G channel.
     * @param b B channel.
     * @return Average of R,G and B.
     */
    private float average(int r, int g, int b) {
        // Float division keeps fractions. For example, (1, 1, 2) averages to 1.33, not 1.
        final float avg = (r + g + b) / 3F;
        return avg;
    }

    /**
     * Converts argb color to monochrome pixel for writer.
     *
     * @param pixels ARGB color.
     * @return Monochrome pixel.
     */
    @Override
    protected int transformPixel(int pixels) {
        // Alpha is ignored. Only the RGB bytes take part in the threshold.
        final int r = pixels >> 16 & 0xFF;
        final int g = pixels >> 8 & 0xFF;
        final int b = pixels & 0xFF;

        // The result is 1 only when the average exceeds 127 and the color is not raw compatible.
        // White (255, 255, 255) gives 1. (175, 127, 95) averages 132.3 but is compatible, so it
        // gives 0.
        final boolean useRawIfNeeded = average(r, g, b) > 127F;

        return useRawIfNeeded && !isRawCompatible(r, g, b) ? 1 : 0; // set white or black
    }
}
