package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 * Source and destination rectangles are sized separately; when they differ, the bitmap is
 * stretched or shrunk. All coordinates and sizes are signed 16-bit, range -32768 to 32767.
 */
public class StretchBltRecord extends WmfRecord {

    private int rasterOperation;
    private short srcHeight;
    private short srcWidth;
    private short ySrc;
    private short xSrc;
    private short destHeight;
    private short destWidth;
    private short yDest;
    private short xDest;
    private DibBitmapData dibData;

    /**
     * Creates an empty DibBitmapData up front, so getDibData is non-null on a new record unless
     * setDibData is later given null.
     */
    public StretchBltRecord() {
        this.setDibData(new DibBitmapData());
    }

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
        // Stored unchanged; nothing here checks that the value is a known raster operation.
        rasterOperation = value;
    }

    /**
     * @return Height in LogicalUnits of the source rectangle
     */
    public short getSrcHeight() {
        return srcHeight;
    }

    /**
     * @param value short
     */
    public void setSrcHeight(short value) {
        // Negative values are stored as given; nothing here checks sign or range.
        srcHeight = value;
    }

    /**
     * @return Width in LogicalUnits of the source rectangle
     */
    public short getSrcWidth() {
        return srcWidth;
    }

    /**
     * @param value short
     */
    public void setSrcWidth(short value) {
        srcWidth = value;
    }

    /**
     * @return Value of the y-coordinate of source's upper-left corner.
     */
    public short getYSrc() {
        return ySrc;
    }

    /**
     * @param value short
     */
    public void setYSrc(short value) {
        ySrc = value;
    }

    /**
     * @return Value of the x-coordinate of the source's upper-left corner.
     */
    public short getXSrc() {
        return xSrc;
    }

    /**
     * @param value short
     */
    public void setXSrc(short value) {
        xSrc = value;
    }

    /**
     * @return Height in LogicalUnits of the dest. rectangle
     */
    public short getDestHeight() {
        return destHeight;
    }

    /**
     * @param value short
     */
    public void setDestHeight(short value) {
        destHeight = value;
    }

    /**
     * @return Width in LogicalUnits of the dest. rectangle
     */
    public short getDestWidth() {
        return destWidth;
    }

    /**
     * @param value short
     */
    public void setDestWidth(short value) {
        destWidth = value;
    }

    /**
     * @return Value of the y-coordinate of the destination's upper-left corner.
     */
    public short getYDest() {
        return yDest;
    }

    /**
     * @param value short
     */
    public void setYDest(short value) {
        yDest = value;
    }

    /**
     * @return Value of the x-coordinate of the destination's upper-left corner.
     */
    public short getXDest() {
        return xDest;
    }

    /**
     * @param value short
     */
    public void setXDest(short value) {
        xDest = value;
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
