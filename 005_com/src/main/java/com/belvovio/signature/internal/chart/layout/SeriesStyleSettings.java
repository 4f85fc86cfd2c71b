package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Describes fill and border properties for chart series.
/// </summary>
class SeriesStyleSettings extends ObjectBase2
{
    /// <summary>
    /// Gets encoded value.
    /// </summary>
    public final long getEncodedValue() {       return encodedValue;}

    /// <summary>
    /// Sets encoded value.
    /// </summary>
    public final void setEncodedValue(long value) {       encodedValue = value;}

    /**
     * The value is stored as given, with no range check.
     */
    private long encodedValue;
    /// <summary>
    /// Gets fill.
    /// </summary>
    public final com.belvovio.signature.internal.odf.text.EmptyChartElement2 getFill() {       return fill;}

    /// <summary>
    /// Sets fill.
    /// </summary>
    public final void setFill(com.belvovio.signature.internal.odf.text.EmptyChartElement2 value) {            fill = value;}

    /**
     * This is null until setFill is called.
     */
    private com.belvovio.signature.internal.odf.text.EmptyChartElement2 fill;

    /// <summary>
    /// Gets border.
    /// </summary>
    public final com.belvovio.signature.internal.odf.text.ExtensionListBase getBorder() {       return border;}

    /// <summary>
    /// The border
    /// </summary>
    private com.belvovio.signature.internal.odf.text.ExtensionListBase border;

    /// <summary>
    /// Sets border.
    /// </summary>
    public final void setBorder(com.belvovio.signature.internal.odf.text.ExtensionListBase value) {            border = value;}
}
