package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// Defines the brush to use to paint a region and the size of the brush pattern.
/// </summary>
public class RegionBrushSizeRecord extends WmfRecord {
    /**
     * A linked IndexRecord takes precedence over the stored brush or region index. While a link is
     * present, the matching setter has no visible effect.
     */
    private IndexRecord brushObject;
    private int brushIndex;
    private IndexRecord regionObject;
    private int regionIndex;
    /**
     * The pattern size is 16-bit and unchecked, so a zero or negative height or width is stored as
     * given.
     */
    private short height;
    private short width;

    /// <summary>
    /// Gets index of the region to be painted.
    /// </summary>
    /// <value>The index of the linked region record if there is one, otherwise the stored index.</value>
    public int getRegionIndex() {
        // Falls back to the stored region index only when no region record is linked.
        return this.regionObject != null ? this.regionObject.getIndex() : this.regionIndex;
    }

    /// <summary>
    /// Sets index of the region to be painted.
    /// </summary>
    /// <param name="value">The index value of the region record in the object table.</param>
    public void setRegionIndex(int value) {
        this.regionIndex = value;
    }

    /// <summary>
    /// Gets index of the brush to use for painting the region.
    /// </summary>
    /// <value>The index of the linked brush record if there is one, otherwise the stored index.</value>
    public int getBrushIndex() {
        // Falls back to the stored brush index only when no brush record is linked.
        return this.brushObject != null ? this.brushObject.getIndex() : this.brushIndex;
    }

    /// <summary>
    /// Sets index of the brush to use for painting the region.
    /// </summary>
    /// <param name="value">The index value of the brush record in the object table.</param>
    public void setBrushIndex(int value) {
        this.brushIndex = value;
    }

    /// <summary>
    /// Gets height, in logical units, of a rectangle to which the brush pattern is to be scaled.
    /// </summary>
    public short getHeight() {
        return this.height;
    }

    /// <summary>
    /// Sets height, in logical units, of a rectangle to which the brush pattern is to be scaled.
    /// </summary>
    /// <param name="value">Height, in logical units, of a rectangle to which the brush pattern is to be scaled.</param>
    public void setHeight(short value) {
        this.height = value;
    }

    /// <summary>
    /// Gets width, in logical units, of a rectangle to which the brush pattern is to be scaled.
    /// </summary>
    public short getWidth() {
        return this.width;
    }

    /// <summary>
    /// Sets width, in logical units, of a rectangle to which the brush pattern is to be scaled.
    /// </summary>
    /// <param name="value">Width, in logical units, of a rectangle to which the brush pattern is to be scaled.</param>
    public void setWidth(short value) {
        this.width = value;
    }
}
