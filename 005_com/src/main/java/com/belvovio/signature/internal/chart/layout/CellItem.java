package com.belvovio.signature.internal.chart.layout;

/**
 * A single data cell with row, column, value, format, hidden flag and custom number format.
 */
public interface CellItem
{
    /**
     * Gets row index.
     */
    int getRow();

    /**
     * Gets column index.
     */
    int getColumn();

    /**
     * Gets data value.
     */
    Object getValue();

    /**
     * Gets cell format.
     */
    NamedIndex getCellFormat();

    /**
     * Determines cell is hidden.
     */
    boolean isHidden();

    /**
     * Gets cell custom number format.
     */
    String getCustomNumberFormat();
}
