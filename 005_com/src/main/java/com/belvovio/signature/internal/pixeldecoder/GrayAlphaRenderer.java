/*
 * Turns gray-plus-alpha PNG rows into four-byte pixels of the target image. renderImage writes
 * bytes directly through fillRowImage, while the deprecated toArgbRow offers a packed-int ARGB
 * path with gray repeated in red, green and blue.
 */
package com.belvovio.signature.internal.pixeldecoder;

import com.belvovio.signature.internal.png2.ImageInfo;
import com.belvovio.signature.internal.png2.PixelRow;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * Renders gray-alpha pixel rows.
 */
public class GrayAlphaRenderer extends PixelRenderer {
    public GrayAlphaRenderer(ImageInfo info, BufferedImage target) {
        super(info, target);
    }

    @Deprecated
    @Override
    protected void toArgbRow(PixelRow row, int[] argb) {
        for (int i = 0; i < argb.length; i++) {
            int pi = i * info.layout.channels;
            // sample index: pixel index times channel count

            int gray = row.samples[pi];
            int alpha = row.samples[pi + 1];

            // Gray fills all three color bytes, so gray 128 with alpha 255 packs to 0xFF808080.
            int color = (alpha << 24) | (gray << 16) | (gray << 8) | gray;
            argb[i] = color;
        }
    }

    @Override
    public void renderImage() {
        int h = info.layout.height;
        for (int y = 0; y < h; y++) {
            fillRowImage(info.getRow(y), target);
        }
    }

    @Override
    protected void fillRowImage(PixelRow row, BufferedImage outputImage) {
        byte[] outputImagePixels = ((DataBufferByte) outputImage.getRaster().getDataBuffer()).getData();

        // Each destination row is width * 4 bytes. With width 100, row 3 starts at byte 1200 and
        // its pixel 5 sits at byte 1220, read from samples 10 and 11.
        final int destStride = row.getIndex() * (info.layout.width * 4); // destination
        // image

        for (int i = 0; i < info.layout.width; i++) {
            int pi = i * 2; // sample index, two samples per pixel
            int dstpPos = destStride + (i * 4);
            int gray = row.samples[pi];
            int alpha = row.samples[pi + 1];
            // Bytes go out as alpha followed by three gray copies, which is the A, B, G, R layout
            // of a TYPE_4BYTE_ABGR raster. Each cast keeps only the low eight bits of a sample.
            outputImagePixels[dstpPos] = (byte) alpha;
            outputImagePixels[dstpPos + 1] = (byte) gray;
            outputImagePixels[dstpPos + 2] = (byte) gray;
            outputImagePixels[dstpPos + 3] = (byte) gray;
        }
    }
}
