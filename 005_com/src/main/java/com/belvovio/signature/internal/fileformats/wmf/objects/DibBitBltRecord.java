package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.core.imaging.drawing.Point;

/// <summary>
/// Specifies a bitmap transfer from a source rectangle to a destination rectangle.
/// </summary>
public class DibBitBltRecord extends WmfRecord {
    /**
     * Sizes are 16-bit and unchecked, so zero or negative values are kept as given. The source and
     * destination sizes are set independently.
     */
    private int rasterOperation;
    private short srcHeight;
    private short srcWidth;
    /**
     * Both points start as default Points and are copied on get and set. Passing null to their
     * setters throws NullPointerException.
     */
    private Point srcPoint = new Point();
    private short destHeight;
    private short destWidth;
    private Point destPoint = new Point();
    /**
     * Stored and returned unchanged. It has no effect on the other fields.
     */
    private short reserved;
    /**
     * Null until set. The bitmap is stored and returned by reference, not copied.
     */
    private BitmapRecord brush;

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
    /// Gets a Point instance that specifies the x- and y-coordinates of the upper-left corner of the source rectangle.
    /// </summary>
    public Point getSrcPoint() {
        return this.srcPoint.copy();
    }

    /// <summary>
    /// Sets a Point instance that specifies the x- and y-coordinates of the upper-left corner of the source rectangle.
    /// </summary>
    /// <param name="value">A Point instance that specifies the x- and y-coordinates of the upper-left corner of the source rectangle.</param>
    public void setSrcPoint(Point value) {
        this.srcPoint = value.copy();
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
    /// Gets a Point instance that specifies the x- and y-coordinates, in logical units, of the upper-left corner of the destination rectangle.
    /// </summary>
    public Point getDestPoint() {
        return this.destPoint.copy();
    }

    /// <summary>
    /// Sets a Point instance that specifies the x- and y-coordinates, in logical units, of the upper-left corner of the destination rectangle.
    /// </summary>
    /// <param name="value">A Point instance that specifies the x- and y-coordinates, in logical units, of the upper-left corner of the destination rectangle.</param>
    public void setDestPoint(Point value) {
        this.destPoint = value.copy();
    }

    public short getReserved() {
        return this.reserved;
    }

    public void setReserved(short value) {
        this.reserved = value;
    }

    /// <summary>
    /// Gets bitmap to be used.
    /// </summary>
    public BitmapRecord getBrush() {
        return this.brush;
    }

    /// <summary>
    /// Sets bitmap to be used.
    /// </summary>
    /// <param name="value">A {@link BitmapRecord} instance to be used.</param>
    public void setBrush(BitmapRecord value) {
        this.brush = value;
    }
}
