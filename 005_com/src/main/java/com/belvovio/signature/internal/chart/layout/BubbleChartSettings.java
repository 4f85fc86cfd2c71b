/*
 * Holds the bubble chart options: whether negative bubbles are shown, a size representation code,
 * a bounded size scale, and the fill and border objects for the bubbles. Each value is a plain
 * field behind a getter and setter, and only the scale setter checks its input.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Chart data for bubble chart.
 */
class BubbleChartSettings extends ObjectBase2
{
    public boolean getNegativeBubbles() { return negativeBubbles; }

    public void setNegativeBubbles(boolean value) { negativeBubbles = value; }

    private boolean negativeBubbles;
    public int getSizeRepresentation() { return sizeRepresentation; }

    public void setSizeRepresentation(int value) { sizeRepresentation = value; }

    private int sizeRepresentation;
    /// <summary>
    /// Gets scaling size of the bubble.
    /// Scale can be from 0 to 300.
    /// </summary>
    public int getBubbleSizeScale() { return bubbleSizeScale; }

    public void setBubbleSizeScale(int value)
    {
        // Both bounds are inclusive, so 0 and 300 are stored. A value such as -1 or 301 throws
        // before the field is assigned, which keeps the previous scale.
        if (value < 0 || value > 300)
        {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2("BubbleSizeScale can be from 0 to 300.");
        }

        bubbleSizeScale = value;
    }

    /**
     * The scale starts at 100 until a valid value is set.
     */
    private int bubbleSizeScale = 100;

    public com.belvovio.signature.internal.odf.text.BandFormatsElement getBubbleFill() { return bubbleFill; }

    public void setBubbleFill(com.belvovio.signature.internal.odf.text.BandFormatsElement value) { bubbleFill = value; }

    private com.belvovio.signature.internal.odf.text.BandFormatsElement bubbleFill;

    public com.belvovio.signature.internal.odf.text.ExtensionListBase getBubbleBorder() { return bubbleBorder; }

    public void setBubbleBorder(com.belvovio.signature.internal.odf.text.ExtensionListBase value) { bubbleBorder = value; }

    private com.belvovio.signature.internal.odf.text.ExtensionListBase bubbleBorder;
}
