/*
 * Reads and writes grouping entries by index: reads return a CellItem and writes take any Object.
 */
package com.belvovio.signature.internal.chart.layout;

public interface GroupingSetter
{
    CellItem getGroupingItemAt(int groupIndex);

    void setGroupingItem(int index, Object value);
}
