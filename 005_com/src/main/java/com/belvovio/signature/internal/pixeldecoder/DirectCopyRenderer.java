/*
 * Decodes an image by copying each raw row's bytes straight into the target image's byte buffer,
 * with no per-pixel conversion, so the target's byte layout must match the source rows exactly.
 */
package com.belvovio.signature.internal.pixeldecoder;

import com.belvovio.signature.internal.png2.ImageInfo;
import com.belvovio.signature.internal.png2.PixelRow;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * Optimized renderer that copies raw row bytes directly into the image buffer.
 */
public class DirectCopyRenderer extends PixelRenderer {
    public DirectCopyRenderer(ImageInfo info, BufferedImage target) {
        super(info, target);
        hasPalette = info.getColorInfo().getTransparency() != null;
        if (hasPalette)
            palette = info.getColorInfo().getTransparency().getAlphaValues();
    }

    @Deprecated
    @Override
    protected void toArgbRow(PixelRow row, int[] output) {
        // rows are copied directly in fillRowImage
    }

    @Override
    public void renderImage() {
        int h = info.layout.height;

        // Partial loading is switched off before any raw row is requested from info.
        info.setPartialLoad(false);

        for (int y = 0; y < h; y++) {
            fillRowImage(info.getRawRow(y), target);
        }
    }

    @Override
    protected void fillRowImage(PixelRow row, BufferedImage image) {
        // Row py lands at byte offset py * stride. With stride 400, row 3 starts at byte 1200 and
        // exactly 400 bytes are copied, so the target buffer needs at least height * stride bytes.
        byte[] data = ((DataBufferByte) image.getRaster().getDataBuffer()).getData();
        int py = row.getIndex();
        int stride = info.layout.stride;

        System.arraycopy(row.getBytes(), 0, data, py * stride, stride);
    }

    private boolean hasPalette;
    private int[] palette;

}
