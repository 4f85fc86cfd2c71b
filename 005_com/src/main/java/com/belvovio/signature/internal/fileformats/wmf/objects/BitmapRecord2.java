package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.drawing.Point2;

/**
 * Class encapsulates DIBBITBLT record. The DIBBITBLT Record is a combination of a BITBLT Record
 * and a DIB file. A bitmap record is an 8-bit array of pixels in which each pixel represents the color of a point in
 * the bitmap. The records differ in the manner in which the color is represented. The DIBBITBLT Record represents
 * the color of a pixel directly.
 */
public class BitmapRecord2 extends WmfRecord {
    /**
     * Both Point2 fields start non-null, so their getters work on a fresh record. Height and width
     * are signed 16-bit, so sizes above 32767 cannot be held.
     */
    private int rasterOperation;
    private Point2 sourceBounds = new Point2();
    private short height;
    private short width;
    private Point2 destBounds = new Point2();
    private int reserved; // 4 bytes
    private DibBitmapData dibData;

    /**
     * @return Contains raster operation for rendering of bitmap image
     */
    public int getRasterOperation() {
        return rasterOperation;
    }

    /**
     * @param value int
     */
    public void setRasterOperation(int value) {
        rasterOperation = value;
    }

    /**
     * @return Determines the part of the bitmap selected for dest color at destBounds point
     */
    public Point2 getSourceBounds() {
        // Hands out the result of copy() rather than the field itself.
        return sourceBounds.copy();
    }

    /**
     * @param value Point2
     */
    public void setSourceBounds(Point2 value) {
        // A null argument throws NullPointerException, since copy() is called on it; the stored
        // point is whatever copy() returns.
        sourceBounds = value.copy();
    }

    /**
     * @return Height of the part of the bitmap selected for dest color at destBounds point
     */
    public short getHeight() {
        return height;
    }

    /**
     * @param value short
     */
    public void setHeight(short value) {
        height = value;
    }

    /**
     * @return Width of the part of the bitmap selected for dest color at destBounds point
     */
    public short getWidth() {
        return width;
    }

    /**
     * @param value short
     */
    public void setWidth(short value) {
        width = value;
    }

    /**
     * @return Location(x, y) of image in device
     */
    public Point2 getDestBounds() {
        return destBounds.copy();
    }

    /**
     * @param value Point2
     */
    public void setDestBounds(Point2 value) {
        // As with setSourceBounds, a null argument throws NullPointerException.
        destBounds = value.copy();
    }

    /**
     * @return the reserved value
     */
    public int getReserved() {
        return reserved;
    }

    /**
     * @param value int
     */
    public void setReserved(int value) {
        reserved = value;
    }

    /**
     * @return DIBRecord that defines the orientation of the bitmap
     */
    public DibBitmapData getDibData() {
        return dibData;
    }

    /**
     * @param value DibBitmapData
     */
    public void setDibData(DibBitmapData value) {
        dibData = value;
    }
}
