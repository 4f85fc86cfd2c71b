package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 * Holds one object-table index. Other records can link to an instance so that their reported index
 * follows it.
 */
public class IndexRecord extends WmfRecord {
    private int index;

    /// <summary>
    /// Gets the object as an index in the graphics tool table.
    /// </summary>
    public int getIndex() {
        return this.index;
    }

    /// <summary>
    /// Sets the object as an index in the graphics tool table.
    /// </summary>
    /// <param name="value">The index value of the record in the object table.</param>
    public void setIndex(int value) {
        this.index = value;
    }
}
