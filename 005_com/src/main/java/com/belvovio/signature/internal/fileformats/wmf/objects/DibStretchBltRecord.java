package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// Specifies the device-independent bitmap (DIB) to be used.
/// </summary>
public class DibStretchBltRecord extends WmfRecord {
    /**
     * Unlike DibBitBltRecord, the corners are kept as separate 16-bit coordinates. Each x and y is
     * therefore limited to -32768..32767.
     */
    private int rasterOperation;
    private int colorUsage;
    private short srcHeight;
    private short srcWidth;
    private short ySrc;
    private short xSrc;
    /**
     * The destination size is stored apart from the source size. Nothing here relates or checks
     * the two.
     */
    private short destHeight;
    private short destWidth;
    private short yDest;
    private short xDest;
    private DibBitmapData dibInfo;

    /**
     * Creating the bitmap data up front means getDibInfo returns non-null until setDibInfo(null)
     * is called.
     */
    public DibStretchBltRecord() {
        this.setDibInfo(new DibBitmapData());
    }

    /// <summary>
    /// Gets a raster operation value that defines how the source bits are to be combined to form the final output.
    /// </summary>
    public int getRasterOperation() {
        return this.rasterOperation;
    }

    /// <summary>
    /// Sets a raster operation value that defines how the source bits are to be combined to form the final output.
    /// </summary>
    /// <param name="value">A raster operation value.</param>
    public void setRasterOperation(int value) {
        this.rasterOperation = value;
    }

    /// <summary>
    /// Gets how the entries in the DIB color table are to be treated.
    /// </summary>
    public int getColorUsage() {
        // Returned exactly as set. No color-usage values are interpreted or validated here.
        return this.colorUsage;
    }

    /// <summary>
    /// Sets how the entries in the DIB color table are to be treated.
    /// </summary>
    /// <param name="value">How the entries in the DIB color table are to be treated.</param>
    public void setColorUsage(int value) {
        this.colorUsage = value;
    }

    /// <summary>
    /// Gets height, in logical units, of the source rectangle.
    /// </summary>
    public short getSrcHeight() {
        return this.srcHeight;
    }

    /// <summary>
    /// Sets height, in logical units, of the source rectangle.
    /// </summary>
    /// <param name="value">Height, in logical units, of the source rectangle.</param>
    public void setSrcHeight(short value) {
        this.srcHeight = value;
    }

    /// <summary>
    /// Gets width, in logical units, of the source rectangle.
    /// </summary>
    public short getSrcWidth() {
        return this.srcWidth;
    }

    /// <summary>
    /// Sets width, in logical units, of the source rectangle.
    /// </summary>
    /// <param name="value">Width, in logical units, of the source rectangle.</param>
    public void setSrcWidth(short value) {
        this.srcWidth = value;
    }

    /// <summary>
    /// Gets y-coordinate, in logical units, of the upper-left corner of the source rectangle.
    /// </summary>
    public short getYSrc() {
        return this.ySrc;
    }

    /// <summary>
    /// Sets y-coordinate, in logical units, of the upper-left corner of the source rectangle.
    /// </summary>
    /// <param name="value">The y SRC.</param>
    public void setYSrc(short value) {
        this.ySrc = value;
    }

    /// <summary>
    /// Gets x-coordinate, in logical units, of the upper-left corner of the source rectangle.
    /// </summary>
    public short getXSrc() {
        return this.xSrc;
    }

    /// <summary>
    /// Sets x-coordinate, in logical units, of the upper-left corner of the source rectangle.
    /// </summary>
    /// <param name="value">The x SRC.</param>
    public void setXSrc(short value) {
        this.xSrc = value;
    }

    /// <summary>
    /// Gets height, in logical units, of the destination rectangle.
    /// </summary>
    public short getDestHeight() {
        return this.destHeight;
    }

    /// <summary>
    /// Sets height, in logical units, of the destination rectangle.
    /// </summary>
    /// <param name="value">The destination height.</param>
    public void setDestHeight(short value) {
        this.destHeight = value;
    }

    /// <summary>
    /// Gets width, in logical units, of the destination rectangle.
    /// </summary>
    public short getDestWidth() {
        return this.destWidth;
    }

    /// <summary>
    /// Sets width, in logical units, of the destination rectangle.
    /// </summary>
    /// <param name="value">Width, in logical units, of the destination rectangle.</param>
    public void setDestWidth(short value) {
        this.destWidth = value;
    }

    /// <summary>
    /// Gets the y-coordinate, in logical units, of the upper-left corner of the destination rectangle.
    /// </summary>
    public short getYDest() {
        return this.yDest;
    }

    /// <summary>
    /// Sets the y-coordinate, in logical units, of the upper-left corner of the destination rectangle.
    /// </summary>
    /// <param name="value">The y destination.</param>
    public void setYDest(short value) {
        this.yDest = value;
    }

    /// <summary>
    /// Gets x-coordinate, in logical units, of the upper-left corner of the destination rectangle.
    /// </summary>
    public short getXDest() {
        return this.xDest;
    }

    /// <summary>
    /// Sets x-coordinate, in logical units, of the upper-left corner of the destination rectangle.
    /// </summary>
    /// <param name="value">The x destination.</param>
    public void setXDest(short value) {
        this.xDest = value;
    }

    /// <summary>
    /// Gets DIB to be used.
    /// </summary>
    public DibBitmapData getDibInfo() {
        // Returns the stored object itself, so changes made through it affect this record.
        return this.dibInfo;
    }

    /// <summary>
    /// Sets DIB to be used.
    /// </summary>
    /// <param name="value">A {@link DibBitmapData} instance to be used.</param>
    public void setDibInfo(DibBitmapData value) {
        this.dibInfo = value;
    }
}
