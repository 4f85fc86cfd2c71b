package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Represents a cell as a numeric literal cell.
/// </summary>
public abstract interface NumericLiteral extends LiteralBase {

    void setAsLiteralString(String value);

    /// <summary>
    /// Gets as double the value held by the literal cell.
    /// </summary>
    double getAsLiteralDouble();

    void setAsLiteralDouble(double value);

    /// <summary>
    /// Converts the cell value to the double.
    /// </summary>
    double toDouble();

}
