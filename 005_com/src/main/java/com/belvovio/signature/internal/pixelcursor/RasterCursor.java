/*
 * Gives sequential access to the data elements of a rectangular block within a BufferedImage's
 * data buffer, one element per read or write, with nextRow jumping to the block's next row.
 */
package com.belvovio.signature.internal.pixelcursor;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;

public class RasterCursor {

    private int originX;
    private int originY;
    private int blockWidth;
    private int blockHeight;

    private BufferedImage image;
    private Raster raster;
    private DataBuffer dataBuffer;

    private int offset;
    private int stride;

    public RasterCursor(int originX, int originY, int blockWidth, int blockHeight, BufferedImage image) {
        this.originX = originX;
        this.originY = originY;
        this.blockWidth = blockWidth;
        this.blockHeight = blockHeight;
        this.image = image;

        this.raster = this.image.getRaster();
        this.dataBuffer = raster.getDataBuffer();
        this.offset = startOffset();
        this.stride = rowStride();
    }

    /**
     * Assumes rows hold exactly image-width pixels of getNumDataElements elements each; origin (2,
     * 3), width 100 and 3 elements give (2 + 300) * 3 = 906.
     */
    private int startOffset() {
        return (originX + originY * image.getWidth()) * raster.getNumDataElements();
    }

    /**
     * After one block row of blockWidth pixels, this skips the rest of the image row; width 100,
     * block 40 and 3 elements give 180.
     */
    private int rowStride() {
        return (image.getWidth() - blockWidth) * raster.getNumDataElements();
    }

    public void write(int d) {
        dataBuffer.setElem(offset++, d);
    }

    public int read() {
        return dataBuffer.getElem(offset++);
    }

    public void nextRow() {
        offset += stride;
    }
}
