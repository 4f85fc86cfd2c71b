package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// Defines extra mode and color values used by flood fill records.
/// </summary>
public class FloodFillRecord extends ColorOriginRecord {
    /**
     * The mode is stored exactly as given, with no range check. The color and start point come
     * from ColorOriginRecord.
     */
    private int mode;

    /// <summary>
    /// Gets the flood fill mode.
    /// </summary>
    public int getMode() {
        return this.mode;
    }

    /// <summary>
    /// Sets the flood fill mode.
    /// </summary>
    /// <param name="value">The flood fill mode.</param>
    public void setMode(int value) {
        this.mode = value;
    }
}
