package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Describes the preferred width, span and minimum width of a table column.
 */
final class ColumnKey
{
    private TableCell2 cell;
    private PreferredWidth width;
    private int span;
    private int minimum;

    /**
     * Initializes a new instance of the {@link ColumnKey} class.
     *
     * @param span The number of columns spanned.
     * @param width The preferred width of this column.
     * @param minimum Not used; the minimum width is set to zero.
     */
    ColumnKey(int span, PreferredWidth width, int minimum)
    {
        cell = null;
        if (width == null)
            throw new NullPointerException("width");

        this.width = width;
        setSpan(span);
        // A positive width with span 0 is raised to 1. A negative span has already thrown in
        // setSpan.
        if (width.getRawValue() > 0 && span <= 0)
            setSpan(1);

        this.minimum = 0;
    }

    /**
     * Initializes a new instance of the {@link ColumnKey} class.
     *
     * @param cell The cell of the table in the column.
     */
    ColumnKey(TableCell2 cell)
    {
        if (cell == null)
            throw new NullPointerException("cell");

        this.cell = cell;
        // Cells with vertical merge 2 get zero width and zero minimum. Other cells use their
        // preferred width, or AUTO when it is not positive.
        boolean fixedWidth =
                cell.getCellAttrs().getVerticalMerge() == 2;
        if (fixedWidth) {
            width = PreferredWidth.fromPointsRaw(0);
            minimum = 0;
        }
        else {
            PreferredWidth cellWidth = cell.getCellAttrs().getPreferredWidth();
            if (cellWidth.getRawValue() <= 0)
                cellWidth = PreferredWidth.AUTO;

            width = cellWidth;
            // Adds 20 to the measured minimum, for example 300 becomes 320.
            minimum = ShapeUtils.getMinimumWidth(cell) + 20;
        }

        // A negative grid span throws IllegalArgumentException.
        setSpan(cell.getCellAttrs().getGridSpan());
    }

    /**
     * Determine whether two instances of the {@link ColumnKey} are equal.
     *
     * @param obj Another {@link Object} to compare to.
     * @return True if other is an instance of the {@link ColumnKey} and is equal to the current instance, otherwise false.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (Adapters.referenceEquals(null, obj))
            return false;

        if (Adapters.referenceEquals(this, obj))
            return true;

        if (obj.getClass() != this.getClass())
            return false;

        ColumnKey columnKey = (ColumnKey)obj;
        // The cell is not compared, so keys from different cells with equal sizes are equal.
        // Changing span or width changes the hash code, so a key must not change while stored in a
        // hash collection.
        return Adapters.equals(width, columnKey.width) && (span == columnKey.span) && (minimum == columnKey.minimum);
    }

    /**
     * Returns the hash code of the current instance.
     *
     * @return The hash code of the current instance.
     */
    @Override
    public final int hashCode()
    {
        int hashCode = (width != null) ? width.hashCode() : 0;
        hashCode = (hashCode * 397) ^ span;
        return ((hashCode * 397) ^ minimum);
    }

    /**
     * Gets the span of the column in the layout.
     *
     * @return The span of the column.
     */
    final int getSpan()
    {
        return span;
    }

    final void setSpan(int value)
    {
        if (value < 0)
            throw new IllegalArgumentException("Parameter name: value");

        span = value;
    }

    /**
     * Gets the width of the column.
     *
     * @return The width of the column.
     */
    final PreferredWidth getWidth()
    {
        return width;
    }

    final void setWidth(PreferredWidth value)
    {
        width = value;
    }

    /**
     * Gets the minimum width of the column.
     *
     * @return The minimum width of the column.
     */
    final int getMinimum()
    {
        return minimum;
    }

    /**
     * Gets the underlying cell of the column.
     *
     * @return The underlying cell of the column.
     */
    final TableCell2 getCell()
    {
        return cell;
    }
}
