package com.belvovio.signature.internal.fields;

/**
 * Represents a cell in a table evaluated when formulas are calculated.
 */
final class CellValue
{
    /**
     * Empty value.
     */
    static CellValue EMPTY = new CellValue(null, false);
    /**
     * Null when the cell text gave no number.
     */
    private NumericFormatValue value;
    /**
     * True only when NumericFormatValue.parse succeeded. A number from the fallback parser leaves
     * this false.
     */
    private boolean parsed;

    /**
     * Initializes a new instance of the {@link CellValue} class.
     *
     * @param value The parsed numeric value.
     * @param parsed True if the value is parsed.
     */
    CellValue(NumericFormatValue value, boolean parsed)
    {
        this.value = value;
        this.parsed = parsed;
    }

    /**
     * Gets the value of this cell.
     *
     * @return The value of this cell.
     */
    final NumericFormatValue getValue()
    {
        return value;
    }

    /**
     * Gets a value indicating whether this cell's value is parsed.
     *
     * @return True if the text of the cell is parsed.
     * @see #getValue()
     */
    final boolean isParsed()
    {
        return parsed;
    }
}
