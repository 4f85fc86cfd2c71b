/*
 * Turns a bitmap into one bit per pixel by comparing the sum of three channels of each pixel with
 * a threshold of 500. Both public methods first get 4-byte pixels through loadRaster, then
 * packRows fills byte-padded rows. toBytes returns those bytes as they are. binarize copies them
 * into a new bitmap's locked buffer, reversing the comparison through the shared inverted field
 * for the duration of the packing.
 */
package com.belvovio.signature.internal.bitmap.transform;

import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.c.a.s.i.interop.BufferCopy;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.common.BitStreamWriter;

public class ImageBinarizer {

    private boolean inverted;

    /**
     * Binarizes the specified bitmap.
     *
     * @param bitmap The bitmap
     * @return Image bytes.
     */
    public final byte[] toBytes(RasterBitmap bitmap) {
        RasterData raster = loadRaster(bitmap);
        // Width rounded up to whole bytes: width 10 gives 10/8 = 1 plus 1 for the 2 leftover
        // pixels, so 2 bytes per row.
        int rowSize = raster.getWidth() / 8 + ((raster.getWidth() % 8 > 0) ? 1 : 0);
        return packRows(raster, rowSize);
    }

    public final RasterBitmap binarize(RasterBitmap bitmap) {
        // With inverted true, bright pixels become set bits. It is reset after packing so later
        // toBytes calls use the dark-is-set rule.
        inverted = true;
        RasterData raster = loadRaster(bitmap);
        RasterBitmap result = new RasterBitmap(bitmap.getWidth(), bitmap.getHeight(), 196865);
        result.setResolution(bitmap.getHorizontalResolution(), bitmap.getVerticalResolution());
        BitmapData resultData = result.lockRegion(new IntRectangle(0, 0, result.getWidth(), result.getHeight()), 2, 196865);
        // The row size here comes from the locked region's getDepth value, not the width-based
        // size that toBytes uses.
        byte[] packed = packRows(raster, resultData.getDepth());
        inverted = false;

        // The copy must happen while the region is still locked, before unlockRegion.
        BufferCopy.copyBytesToBuffer(packed, 0, resultData.getLockedData(), packed.length);
        result.unlockRegion(resultData);
        return result;
    }

    private byte[] packRows(RasterData raster, int rowSize) {
        // Each row starts at row * rowSize, so unused bits at the end of a row stay zero.
        byte[] dest = new byte[rowSize * raster.getHeight()];
        BitStreamWriter writer = new BitStreamWriter(dest);
        for (int row = 0; row < raster.getHeight(); row++) {
            // Source rows advance by stride, not by width * 4.
            int srcPos = row * raster.getStride();
            writer.setPosition(row * rowSize);
            packRow(raster, writer, srcPos);
        }
        // Writes out the last partly filled byte.
        writer.flushByte();
        return dest;
    }

    private void packRow(RasterData raster, BitStreamWriter writer, int srcPos) {
        for (int col = 0; col < raster.getWidth(); col++) {
            // Sum of three colour channels of the 4-byte pixel, compared against a fixed threshold
            int gray = (raster.getData()[srcPos + 1] & 0xFF) + (raster.getData()[srcPos + 2] & 0xFF) + (raster.getData()[srcPos + 3] & 0xFF);
            // With inverted false, channels 100, 100 and 100 sum to 300, which is below 500, so
            // the bit is set. A sum of exactly 500 is never set in either mode.
            boolean isPixelSet = (!inverted) ? gray < 500 : gray > 500;
            if (isPixelSet) {
                writer.setBit();
            }
            // Runs for every column, so each pixel takes one bit position whether or not it was
            // set.
            writer.writeBit();
            // Skips to the next 4-byte pixel. Byte 0 of each pixel is never read.
            srcPos += 4;
        }
    }

    private static RasterData loadRaster(RasterBitmap bitmap) {
        RasterBitmap intermediate = null;
        try {
            // A bitmap already in the target format is used directly and is not redrawn.
            if (bitmap.getPixelFormat() != 2498570)
            {
                // Redraw into the pixel format expected by RasterData
                intermediate = new RasterBitmap(bitmap.getWidth(), bitmap.getHeight(), 2498570);
                intermediate.setResolution(bitmap.getHorizontalResolution(), bitmap.getVerticalResolution());
                GraphicsRenderer renderer = ImageHeaderReader.createRenderer(intermediate);
                try
                {
                    renderer.drawImage(bitmap, 0, 0);
                }
                finally
                {
                    if (renderer != null)
                        renderer.dispose();
                }
            }
            else
                intermediate = bitmap;

            BitmapData data = intermediate.lockRegion(new IntRectangle(0, 0, intermediate.getWidth(), intermediate.getHeight()), 1, 2498570);
            // RasterData is built while the region is locked, before unlockRegion.
            RasterData result = new RasterData(data);
            intermediate.unlockRegion(data);
            return result;

        }
        finally {
            // Only a bitmap created here is disposed. The caller's bitmap is left open.
            if (intermediate != bitmap) {
                if (intermediate != null)
                    intermediate.dispose();
            }
        }
    }
}
