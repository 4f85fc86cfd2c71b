package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// Defines a raster operation on a rectangle.
/// </summary>
public class RasterOperationRecord extends WmfColorBase {
    /**
     * The operation code is stored unvalidated. Height and width are 16-bit and unchecked, so they
     * may be zero or negative.
     */
    private int rasterOperation;
    private short height;
    private short width;

    /// <summary>
    /// Gets a raster operation value that defines how the bits are to be combined to form the final output.
    /// </summary>
    public int getRasterOperation() {
        // Returned exactly as set. No operation codes are interpreted here.
        return this.rasterOperation;
    }

    /// <summary>
    /// Sets a raster operation value that defines how the bits are to be combined to form the final output.
    /// </summary>
    /// <param name="value">A raster operation value.</param>
    public void setRasterOperation(int value) {
        this.rasterOperation = value;
    }

    /// <summary>
    /// Gets height, in logical units, of the rectangle.
    /// </summary>
    public short getHeight() {
        return this.height;
    }

    /// <summary>
    /// Sets height, in logical units, of the rectangle.
    /// </summary>
    /// <param name="value">Height, in logical units, of the rectangle.</param>
    public void setHeight(short value) {
        this.height = value;
    }

    /// <summary>
    /// Gets width, in logical units, of the rectangle.
    /// </summary>
    public short getWidth() {
        return this.width;
    }

    /// <summary>
    /// Sets width, in logical units, of the rectangle.
    /// </summary>
    /// <param name="value">Width, in logical units, of the rectangle.</param>
    public void setWidth(short value) {
        this.width = value;
    }
}
