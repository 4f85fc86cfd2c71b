package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

// Represents a column collection applied to the document of layout element.
class ColumnCollection implements InheritableAttribute
{
    // Checks whether the collection is in the finished state.
    static boolean isFinished(ColumnCollection columns)
    {
        // State 4 counts as finished, and 2 or 4 as settled; a null collection is neither.
        return columns != null && columns.state == 4;
    }

    // Checks the state of the columns collections.
    static boolean isSettled(ColumnCollection columns)
    {
        return columns != null && (columns.state == 2 || columns.state == 4);
    }

    // Gets the number of columns included in the collection.
    final int getCount() { return columns.size(); }

    // Gets the column at the specified index.
    final Column getColumn(int index)
    {
        return (Column)columns.get(index);
    }

    // Adds a column to the collection.
    final void addColumn(Column column)
    {
        Adapters.add(columns, column);
    }

    // Gets the total column width.
    final int getTotalWidth(int firstColumn, int columnCount)
    {
        // Columns firstColumn to firstColumn + columnCount - 1 must exist, e.g. with 3 columns,
        // first 1 and count 2 pass, count 0 throws.
        checkColumnRange(firstColumn, columnCount);

        int gross = 0;
        for (int n = firstColumn, len = firstColumn + columnCount; n < len; ++n)
            gross += getColumn(n).getExtent().getWidth();
        return gross;
    }

    // Gets the total span of the first columnCount columns.
    final int getTotalSpan(int firstColumn, int columnCount)
    {
        // The sum always starts at column 0; firstColumn is not used.
        checkColumnRange(0, columnCount);

        int gross = 0;
        for (int n = 0, len = columnCount; n < len; ++n)
            gross += getColumn(n).getExtent().getHeight();
        return gross;
    }

    // Removes the columns that report themselves as removable.
    final void removeHidden(boolean preserveEnds)
    {
        // Iterating backwards keeps removal from shifting indexes not yet visited.
        for (int n = columns.size() - 1; n >= 0; --n)
        {
            Column column = getColumn(n);
            if (column.isRemovable(preserveEnds))
                columns.remove(n);
        }
    }

    // Gets the column widths.
    final int[] getColumnWidths()
    {
        int[] widths = new int[columns.size()];
        for (int n = 0; n < columns.size(); ++n)
            widths[n] = ((Column)columns.get(n)).getExtent().getWidth() * 50;
        return widths;
    }

    @Override
    public boolean isInheritedComplexAttr()
    {
        return false;
    }

    // Creates a copy of the collection.
    @Override
    public InheritableAttribute getParent()
    {
        // Each column gets a new Extent with width, height and minimum, plus the autofit setting;
        // the state is copied as well.
        ColumnCollection parent = new ColumnCollection();
        for (Column source : (ArrayList<Column>)columns)
        {
            Extent extent = new Extent(source.getExtent().getWidth(),
                source.getExtent().getHeight());
            extent.setMinimum(source.getExtent().getMinimum());
            Column column = new Column(extent);
            column.setAutoFit(source.getAutoFit());
            parent.addColumn(column);
        }
        parent.state = state;
        return parent;
    }

    // Determines if the object is equal to another one.
    @Override
    public boolean equals(Object other)
    {
        // Null never matches, and only the exact ColumnCollection class does; columns are compared
        // in order, then the state.
        if (Adapters.sameReference(null, other))
            return false;
        else if (Adapters.sameReference(this, other))
            return true;
        else if (other.getClass() != ColumnCollection.class)
            return false;

        ColumnCollection otherColumns = (ColumnCollection)other;
        if (columns.size() != otherColumns.columns.size())
            return false;

        for (int n = 0; n < columns.size(); ++n)
            if (!getColumn(n).equals(otherColumns.getColumn(n)))
                return false;
        return state == otherColumns.state;
    }

    // Gets the hash code of the object.
    @Override
    public int hashCode()
    {
        return columns.hashCode() ^ state;
    }

    // Validates the column range.
    private void checkColumnRange(int firstColumn, int columnCount)
    {
        // An empty collection always throws, since no index is valid.
        if (!isValidIndex(firstColumn))
            throw new IllegalArgumentException("Parameter name: firstColumn");

        if (!isValidIndex(firstColumn) || columnCount <= 0 ||
            firstColumn + columnCount > columns.size())
            throw new IllegalArgumentException("Parameter name: columnCount");
    }

    // Checks the validity of the index.
    private boolean isValidIndex(int index)
    {
        return index >= 0 && index < columns.size();
    }

    // Returns the state of the collection.
    final int getState()
    {
        return state;
    }

    // Sets the state of the collection.
    final void setState(int value)
    {
        state = value;
    }

    private ArrayList columns = new ArrayList();
    private int state;
}
