/*
 * Produces one-bit-per-pixel output for a locked region. When the source already has the target
 * format, packRows copies packed bits row by row if the region starts on a byte boundary.
 * Otherwise it visits each pixel and writes its first raster sample. In the conversion path,
 * mapPixel turns each ARGB colour into 0 or 1, and writePixel hands that value to the
 * PixelByteArrayStream built by wrapBytes with the row width and padding.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.locking.LockRegion;
import com.aspose.tasks.private_.pixels.PixelByteArrayStream;
import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelRegion;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

public class BitonalPixelWriter extends PixelWriter2 {
    private final double redWeight = 0.212655;
    private final double greenWeight = 0.715158;
    private final double blueWeight = 0.072187;

    public BitonalPixelWriter(Bitmap bitmap, LockRegion region) {
        super(bitmap, region);
    }

    @Override
    protected void packRows(final byte[] buffer) {
        // An x origin that is a multiple of 8 means each source row starts on a whole byte, so
        // bytes can be copied without shifting bits.
        if (originX % 8 == 0) {
            copyPackedBits(buffer, originX, originY, rowBytes, height);
        } else {
            final WritableRaster raster = getRaster2();
            createPixelBuffer(buffer).forEach(new PixelRegion.Visitor() {
                @Override
                public void visit(int x, int y, int px, int py, PixelByteStream out) {
                    int sample = raster.getSample(px, py, 0);
                    writePixel(sample, out);
                }
            });
        }
    }

    // Copies 1bpp rows directly when the region starts on a byte boundary, masking unused trailing bits.
    private void copyPackedBits(byte[] buffer, int x, int y, int width, int rows) {
        byte[] data = ((DataBufferByte) getDataBuffer2()).getData();
        // Rows hold ceil(width / 8) bytes: a 20-pixel-wide image uses 3 bytes per row, and so does
        // a 20-pixel-wide region.
        int srcStep = (int) Math.ceil((float) getImage().getWidth() / 8);
        int dstStep = (int) Math.ceil((float) width / 8);
        int oddPixels = width % 8;
        int srcPos = x / 8 + y * srcStep;
        int dstPos = 0;
        for (int row = 0; row < rows; row++) {
            if (oddPixels == 0) {
                System.arraycopy(data, srcPos, buffer, dstPos, dstStep);
            } else {
                System.arraycopy(data, srcPos, buffer, dstPos, dstStep - 1);
                // Only the top oddPixels bits of the last byte belong to the region; with 5 odd
                // pixels the mask is 255 << 3 & 255 = 0xF8, which clears the 3 trailing bits.
                buffer[dstPos + dstStep - 1] = (byte) (data[srcPos + dstStep - 1] & (255 << (8 - oddPixels) & 255));
            }
            srcPos += srcStep;
            // Destination rows are dstStep bytes plus rowPadding apart, while source rows are a
            // full image row apart.
            dstPos += rowPadding + dstStep;
        }
    }

    @Override
    protected PixelByteStream wrapBytes(byte[] buffer) {
        return new PixelByteArrayStream(rowBytes, rowPadding, buffer);
    }

    @Override
    protected void writePixel(int argb, PixelByteStream out) {
        // Only the low byte is written; here that byte is either the 0 or 1 from mapPixel or a raw
        // raster sample.
        out.writeByte((byte) argb);
    }

    private boolean isSimpleLayout(int r, int g, int b) {
        // True when the colour falls in a dark band in which one channel may reach 175 while the
        // other two stay low; for example r=170, g=90, b=100 matches the second clause.
        return (r < 176 && g < 128 && b < 96) || (r < 176 && g < 96 && b < 128)
                || (b < 176 && g < 128 && r < 96) || (b < 176 && g < 96 && r < 128)
                || (g < 176 && r < 128 && b < 96) || (g < 176 && r < 96 && b < 128);
    }

    private float average(int r, int g, int b) {
        return (float) (r + g + b) / 3.0F;
    }

    @Override
    protected int mapPixel(int argb) {
        int r = (argb >> 16) & 255;
        int g = (argb >> 8) & 255;
        int b = argb & 255;
        // A pixel becomes 1 only if its mean channel is above 127 and it is not one of those dark
        // mixes. For example, r=g=b=200 maps to 1, while r=170, g=90, b=100 averages 120 and maps
        // to 0.
        return average(r, g, b) > 127.0F == true && !isSimpleLayout(r, g, b) ? 1 : 0;
    }
}
