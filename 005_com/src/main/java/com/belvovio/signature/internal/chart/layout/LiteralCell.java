package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Represents a literal cell in a series or category. 
/// </summary>
public abstract interface LiteralCell extends ObjectProperties {

    String getAsLiteralString();

    void setAsLiteralString(String value);

    /**
     * Redeclaring toString does not force implementations to override it, since Object already
     * provides one.
     */
    @Override
    String toString();

    /// <summary>
    /// Returns a string that represents the address of the cells in the workbook.
    /// </summary>
    String getCellsAddressInWorkbook();

}
