package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// Defines the brush to use to paint a region.
/// </summary>
public class RegionBrushRecord extends WmfRecord {
    /**
     * A linked IndexRecord takes precedence over the stored index. While a link is present, the
     * setters change only the stored value, which the getters then ignore.
     */
    private IndexRecord brushObject;
    private int brushIndex;
    private IndexRecord regionObject;
    private int regionIndex;

    /// <summary>
    /// Gets index of the region to be painted.
    /// </summary>
    /// <value>The index of the linked region record if there is one, otherwise the stored index.</value>
    public int getRegionIndex() {
        // Falls back to the stored index only when no region record is linked.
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
        return this.brushObject != null ? this.brushObject.getIndex() : this.brushIndex;
    }

    /// <summary>
    /// Sets index of the brush to use for painting the region.
    /// </summary>
    /// <param name="value">The index value of the brush record in the object table.</param>
    public void setBrushIndex(int value) {
        this.brushIndex = value;
    }
}
