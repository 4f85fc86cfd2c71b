package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// Defines a color and the point where filling starts.
/// </summary>
public class ColorOriginRecord extends WmfRecord {
    /**
     * The color is kept as a raw int, with no packing or range check.
     */
    private int colorRef;
    /**
     * Coordinates are 16-bit, so a start point is limited to -32768..32767 on each axis. Values
     * are stored as given.
     */
    private short yStart;
    private short xStart;

    /// <summary>
    /// Gets color of the boundary or the color of the area to be filled.
    /// </summary>
    public int getColorRef() {
        return this.colorRef;
    }

    /// <summary>
    /// Sets color of the boundary or the color of the area to be filled.
    /// </summary>
    /// <param name="value">Color of the boundary or the color of the area to be filled.</param>
    public void setColorRef(int value) {
        this.colorRef = value;
    }

    /// <summary>
    /// Gets y-coordinate, in logical units, of the point where filling is to start.
    /// </summary>
    public short getYStart() {
        return this.yStart;
    }

    /// <summary>
    /// Sets y-coordinate, in logical units, of the point where filling is to start.
    /// </summary>
    /// <param name="value">The y-start.</param>
    public void setYStart(short value) {
        this.yStart = value;
    }

    /// <summary>
    /// Gets x-coordinate, in logical units, of the point where filling is to start.
    /// </summary>
    public short getXStart() {
        return this.xStart;
    }

    /// <summary>
    /// Sets x-coordinate, in logical units, of the point where filling is to start.
    /// </summary>
    /// <param name="value">x-coordinate, in logical units, of the point where filling is to start</param>
    public void setXStart(short value) {
        this.xStart = value;
    }
}
