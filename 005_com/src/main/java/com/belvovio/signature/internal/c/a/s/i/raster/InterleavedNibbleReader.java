/*
 * Writes 4-bit palette pixels, two per byte, from raw block data into the image's byte buffer.
 * Blocks that start at an even column line up with whole target bytes and are copied row by row.
 * Blocks with an odd start fall back to a per-pixel scan through a nibble cursor.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.GridScanner;
import com.belvovio.signature.internal.pixelcursor.NibbleCursor;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.imaging.codec.ColorPalette;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

public class InterleavedNibbleReader extends PixelWriterBase {
    public InterleavedNibbleReader(RasterBitmap rasterBitmap, ImageInfo info, BitmapData data) {
        super(rasterBitmap, info, data);
    }


    @Override
    protected void writePixels() {
        byte[] pixels = this.rawBytes();
        if (originX % 2 == 0) {
            //Fast copy
            final byte[] target = ((DataBufferByte) getDataBuffer()).getData();
            int width = getBufferedImage().getWidth();

            // Bytes per image row: a width of 7 pixels needs 4 bytes.
            int targetWidth = (int) Math.ceil(width / 2F);

            int blockWidth = (int) Math.ceil(this.blockWidth / 2.0F);
            // An odd pixel count leaves the last source byte half used; a width of 5 takes 3
            // bytes, and the last holds one pixel.
            boolean isOdd = this.blockWidth % 2 != 0;
            boolean isEndWidth = originX + this.blockWidth >= getBufferedImage().getWidth();

            // Example: originX 4, originY 2 and an image width of 10 give 2 + 2 * 5 = 12.
            int copyIndex = originX / 2 + originY * targetWidth;
            int rawIndex = 0;
            // At the image's right edge the half byte has no neighbour, so the whole byte is
            // copied.
            if (isOdd && !isEndWidth) {
                for (int i = 0; i < blockHeight; i++) {
                    System.arraycopy(pixels, rawIndex, target, copyIndex, blockWidth - 1);
                    int nibbleDstIndex = copyIndex + blockWidth - 1;
                    byte nibbleSrcIndex = pixels[rawIndex + blockWidth - 1];
                    // OR-ing in only the high nibble keeps the pixel already held in the target's
                    // low nibble, which lies outside this block.
                    target[nibbleDstIndex] |= (byte) (nibbleSrcIndex & 0xF0);//High nibble, index in the palette
                    copyIndex += targetWidth;
                    // Source rows are blockWidth bytes plus padding apart.
                    rawIndex += padding + blockWidth;
                }
            } else {
                for (int i = 0; i < blockHeight; i++) {
                    System.arraycopy(pixels, rawIndex, target, copyIndex, blockWidth);
                    copyIndex += targetWidth;
                    rawIndex += padding + blockWidth;
                }
            }
        } else {
            // An odd start column splits target bytes, so each sample is set individually through
            // the raster.
            final WritableRaster targetRaster = this.getRaster();
            ByteCursor reader = this.createRasterData(pixels);
            new GridScanner(originX, originY, blockWidth, blockHeight, reader).scan(new GridScanner.GridVisitor() {
                @Override
                public void visit(int blockX, int blockY, int xg, int yg, ByteCursor source) {
                    byte palScaledColor = source.get();
                    targetRaster.setSample(xg, yg, 0, palScaledColor);//Write sample
                }
            });
        }

    }


    @Override
    protected ByteCursor createRasterData(byte[] pixels) {
        return new NibbleCursor(this.blockWidth, this.padding, pixels);
    }


    @Override
    protected int transformPixel(int origin) {
        return ColorPalette.BASE_PALETTE[origin];
    }
}
