/*
 * Orders CellRange objects by start row, then by start column, so ranges sort top to bottom and
 * left to right. Ranges that start at the same cell compare equal whatever their ends.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.Comparator;

class RowColumnComparator implements Comparator
{
    @Override
    public int compare(Object x, Object y)
    {
        CellRange left = (CellRange) x;
        CellRange right = (CellRange) y;

        if (left.StartRow > right.StartRow) return 1;
        else if (left.StartRow < right.StartRow) return -1;
        else if (left.StartColumn > right.StartColumn) return 1;
        else if (left.StartColumn < right.StartColumn) return -1;
        else return 0;
    }
}
