package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.LayoutBounds;
import java.util.Iterator;

/// <summary>
/// Iterates the parts of the wrapped columns in textual order.
/// When there are multiple columns, each column is iterated sequentially.
/// </summary>
final class PartIterator implements Iterable, Iterator
{
	// Bounds of the multicolumn area
    private LayoutBounds bounds;
    final LayoutBounds getBounds()
	{
		return bounds;
	}

    // The wrapped columns
    private ChildNode[] columns;

    /**
     * The bounds of a single column run from its own top to its own bottom.
     */
    PartIterator(ChildNode column) throws Exception
	{
		columns = new ChildNode[] {column};
		bounds = RowLayout.computeBounds(column, column.getBottom());
	}

    /**
     * collectColumns must return at least one column, because both columns[0] and the last column
     * are read to span the bounds from the first top to the last bottom.
     */
    PartIterator(FrameBase multiColumn) throws Exception
	{
        columns = multiColumn.collectColumns((ChildNode)multiColumn.getFirstChild(),
			multiColumn.getColumnCount());
		bounds = RowLayout.computeBounds(columns[0],
			columns[columns.length - 1].getBottom());
	}

    /**
     * Searches columns from last to first and skips empty ones. Returns null when every column is
     * empty.
     */
    final TreeNode findLastPart()
	{
		for (int i = columns.length - 1; i >= 0; i--)
		{
			if (!columns[i].isEmpty())
				return columns[i].findLastPart();
		}
		return null;
	}

    /// <summary>
	/// Returns the bottom of the given part measured from the top of the first column.
	/// </summary>
	final int offsetOf(TreeNode part) throws Exception
	{
        // Adds the parent column's offset from the first column. Example: a column 20 below the
        // first one and a part bottom of 30 give 50.
        return part.getParentNode().getY() - columns[0].getY() + part.getBottom();
	}

	/**
	 * Returns the previous sibling. At the start of a column it returns the last part of the
	 * preceding column, and in the first column it returns null.
	 */
	final TreeNode previousPart(TreeNode part)
	{
        part.getParentNode();
        TreeNode result;
        if ((result = part.getPreviousSibling()) != null)
			return result;
        ChildNode column = (ChildNode)part.getParentNode();
		int index = 0;
		while (index < columns.length && columns[index] != column)
			index++;
		if (index == 0)
			return null;
		// Reached only when the part's parent is none of the wrapped columns.
		if (index == columns.length)
			throw new IllegalStateException("Part does not belong to the wrapped columns");
		return columns[index - 1].findLastPart();
	}

	/**
	 * Returns this, so the state is shared. Once a loop has run to the end, a second loop over
	 * this object yields nothing.
	 */
	@Override
	public final Iterator iterator()
	{
		return this;
	}

    private TreeNode current;
	/**
	 * next() does not advance. hasNext() moves to the following part, so every next() must come
	 * after a hasNext() that returned true.
	 */
	@Override
	public final Object next()
	{
		return current;
	}
	
	@Override
	public final boolean hasNext()
	{
		if (columnIndex == -1)
		{
        	// This is the first hasNext() call.
        	// Start with the first non-empty column.
            int index;
            if ((index = skipEmptyColumns(0)) == columns.length)
                return false;
            columnIndex = index;
            current = columns[columnIndex].getFirstChild();
            return true;
		}
		TreeNode nextSibling;
        if ((nextSibling = current.getNextSibling()) == null)
		{
			// Switch to the next column
			if (columnIndex == columns.length - 1) // The last column?
				return false;
            int index;
            if ((index = skipEmptyColumns(columnIndex + 1)) == columns.length)
                return false;
            columnIndex = index;
            current = columns[columnIndex].getFirstChild();
		}
		else
        {
            current = nextSibling;
        }
        return true;
	}

	/**
	 * Returns columns.length when no non-empty column is left at or after index.
	 */
	private int skipEmptyColumns(int index)
	{
		while (index < columns.length && columns[index].isEmpty())
			index++;
		return index;
    }
    /**
     * -1 means iteration has not started yet.
     */
    private int columnIndex = -1;

	@Override
	public final void remove()
	{
		throw new UnsupportedOperationException();
	}
}
