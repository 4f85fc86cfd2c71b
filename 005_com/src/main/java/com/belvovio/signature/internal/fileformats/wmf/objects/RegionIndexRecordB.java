package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// Refers to a region by its index.
/// </summary>
public class RegionIndexRecordB extends WmfRecord {
    /**
     * Despite the brush names, these fields back the region index accessors. A linked record's
     * index wins over the stored one.
     */
    private IndexRecord brushObject;
    private int brushIndex;

    /// <summary>
    /// Gets index of the region.
    /// </summary>
    /// <value>The index of the linked region record if there is one, otherwise the stored index.</value>
    public int getRegionIndex() {
        return this.brushObject != null ? this.brushObject.getIndex() : this.brushIndex;
    }

    /// <summary>
    /// Sets index of the region.
    /// </summary>
    /// <param name="value">The index value of the region record in the object table.</param>
    public void setRegionIndex(int value) {
        this.brushIndex = value;
    }
}
