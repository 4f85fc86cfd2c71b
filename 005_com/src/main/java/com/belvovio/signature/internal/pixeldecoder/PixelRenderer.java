/*
 * Base for decoders that paint the rows held by an ImageInfo into a target BufferedImage. The
 * default renderImage converts each row to packed ARGB through the subclass's toArgbRow and stores
 * it with setRGB. fillRowImage throws here and exists for subclasses whose own renderImage writes
 * bytes directly.
 */
package com.belvovio.signature.internal.pixeldecoder;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.png2.ImageInfo;
import com.belvovio.signature.internal.png2.PixelRow;

import java.awt.image.BufferedImage;

/**
 * Abstract Class for Render Different PixelRow into BufferedImage
 */
public abstract class PixelRenderer {
    protected PixelRenderer(ImageInfo info, BufferedImage target) {
        this.info = info;
        this.target = target;
    }

    public void renderImage() {
        int w = info.layout.width;
        int h = info.layout.height;

        // one row buffer is reused for every row
        int[] row = new int[info.layout.width];
        for (int y = 0; y < h; y++) {
            toArgbRow(info.getRow(y), row);
            // The scansize argument only matters between rows, so 1 has no effect when exactly one
            // row is written.
            target.setRGB(0, y, w, 1, row, 0, 1);
        }
    }

    /**
     * Must fill imageRow, whose length is the image width, with one packed ARGB value per pixel.
     */
    protected abstract void toArgbRow(PixelRow sourceRow, int[] imageRow);

    protected void fillRowImage(PixelRow row, BufferedImage target) {
        throw new NotImplementedException();
    }

    protected ImageInfo info;
    protected BufferedImage target;

}
