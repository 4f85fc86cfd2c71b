package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// Specifies the amount of extra space to add to the break characters in a string of text.
/// </summary>
public class TextJustificationRecord extends WmfRecord {
    /**
     * Count and extra space are independent and unchecked. A zero count is stored like any other
     * value.
     */
    private int breakCount;
    private int breakExtra;

    /// <summary>
    /// Gets number of break characters in the line.
    /// </summary>
    public int getBreakCount() {
        return this.breakCount;
    }

    /// <summary>
    /// Sets number of break characters in the line.
    /// </summary>
    /// <param name="value">Number of break characters in the line.</param>
    public void setBreakCount(int value) {
        this.breakCount = value;
    }

    /// <summary>
    /// Gets total extra space to be added to the line of text, in logical units.
    /// </summary>
    public int getBreakExtra() {
        return this.breakExtra;
    }

    /// <summary>
    /// Sets total extra space to be added to the line of text, in logical units.
    /// </summary>
    /// <param name="value">Total extra space to be added to the line of text, in logical units.</param>
    public void setBreakExtra(int value) {
        this.breakExtra = value;
    }
}
