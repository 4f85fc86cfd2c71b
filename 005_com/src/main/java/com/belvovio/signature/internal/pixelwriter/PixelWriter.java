package com.belvovio.signature.internal.pixelwriter;

import java.awt.image.BufferedImage;

/**
 * A generic class that writes the image pixels to the BufferedImage.
 */
public abstract class PixelWriter
{
    /** The width. */
    public final int width;

    /** The height. */
    public final int height;

    /** The image. */
    protected final BufferedImage image;

    /**
     * A generic class that writes the image pixels to the BufferedImage.
     *
     * @param width the width
     * @param height the height
     * @param image the target image
     */
    protected PixelWriter(int width, int height, BufferedImage image)
    {
        // width and height are the visible pixel counts. alignedWidth passed to write is the
        // per-row sample count of each plane and must be at least width, or the row step would
        // move backwards.
        this.width = width;
        this.height = height;
        this.image = image;
    }

    /**
     * Write.
     *
     * @param data the data
     * @param alignedWidth the aligned width
     */
    public void write(byte[][] data, int alignedWidth)
    {
        // Every writer shown here casts the image raster to DataBufferByte, so the image must be
        // byte-backed.
        writeRows(data, alignedWidth);
    }

    /**
     * Write rows.
     *
     * @param data the data
     * @param alignedWidth the aligned width
     */
    protected abstract void writeRows(byte[][] data, int alignedWidth);
}
