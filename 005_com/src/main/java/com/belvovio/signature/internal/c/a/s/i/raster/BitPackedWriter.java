/*
 * Writes 1-bit raw data into a rectangle of the image's packed byte buffer. In these methods width
 * and height act as the starting column and row, pixelFormat as the rectangle's width in pixels,
 * bitDepth as its row count and rowBytes as padding after each source row. With the start column
 * on a byte boundary whole bytes are copied per row; otherwise a GridScanner walks each pixel
 * through the BitCursor from createRasterData and sets it as a raster sample.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.pixelcursor.BitCursor;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.GridScanner;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

public class BitPackedWriter extends PixelWriterBase {
    private static final int blackValue = ArgbColor.fromArgbParts(255, 0, 0, 0).toArgb();
    private static final int whiteValue = ArgbColor.fromArgbParts(255, 255, 255, 255).toArgb();
    public BitPackedWriter(RasterBitmap baseBitmap, ImageInfo info, BitmapData imageData) {
        super(baseBitmap, info, imageData);
    }

    @Override
    protected void writePixels() {

        final byte[] bytes = this.rawBytes();

        // use optimized methods for packed bits in memory
        if (this.width % 8 == 0) {
            copyPackedRows(bytes);
        } else {
            final WritableRaster raster = getRaster3();
            ByteCursor dataCursor = createRasterData(bytes);
            new GridScanner(this.width, this.height, this.pixelFormat, this.bitDepth, dataCursor).scan(new GridScanner.GridVisitor() {
                @Override
                public void visit(int gridWidth, int gridHeight, int x, int y, ByteCursor rasterData) {
                    final byte pixel = rasterData.get();
                    raster.setSample(x, y, 0, pixel);
                }
            });
        }
    }

    private void copyPackedRows(final byte[] bytes){
        final byte[] imageData = ((DataBufferByte) this.getDataBuffer3()).getData();
        // Image rows take whole bytes, so a 13-pixel-wide image uses ceil(13/8) = 2 bytes per row.
        final int bufferRowBytes = (int) Math.ceil(this.getBufferedImage().getWidth() / 8F);
        final int packedRowBytes = (int) Math.ceil(this.pixelFormat / 8F);
        final int rowBitOffset = this.pixelFormat % 8;

        int inOffset = this.width / 8 + this.height * bufferRowBytes;
        int outOffset = 0;
        for (int i = 0; i < this.bitDepth; i++) {
            if (rowBitOffset==0) {
                // we donÂ´t have to care about any bits
                // simply copy everything
                System.arraycopy(bytes, outOffset, imageData, inOffset, packedRowBytes);
            } else {
                // this special treatment is needed when the source bits are not mod 8
                // we then have to make sure we only copy the high bits!
                System.arraycopy(bytes, outOffset, imageData, inOffset, packedRowBytes - 1);
                // For a rectangle 10 pixels wide, packedRowBytes is 2 and rowBitOffset is 2, so
                // highBits is (255 << 6) & 0xff = 0xC0: only the top two bits of the last byte are
                // kept and the rest of that destination byte is set to zero.
                int value = bytes[outOffset + packedRowBytes - 1];
                final int highBits = 255 << 8 - rowBitOffset & 0xff;
                value = value & highBits;
                imageData[inOffset + packedRowBytes - 1] = (byte) value;
            }
            inOffset += bufferRowBytes;
            // The source step adds rowBytes padding to each packed row, while the destination step
            // is the image's own row length.
            outOffset += this.rowBytes + packedRowBytes;
        }
    }

    @Override
    protected ByteCursor createRasterData(byte[] bytes) {
        return new BitCursor(this.pixelFormat, this.rowBytes, bytes);
    }

    @Override
    protected int transformPixel(int argb) {
        // Any nonzero input, not only full white, becomes whiteValue.
        return argb == 0 ? blackValue : whiteValue;
    }
}
