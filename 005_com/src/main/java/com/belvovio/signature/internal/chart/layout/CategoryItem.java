package com.belvovio.signature.internal.chart.layout;

/**
 * One category of a chart, with its cell, value and grouping level.
 */
public interface CategoryItem
{
    /**
     * Gets category items cell.
     */
    CellItem getCategoryCell();

    /**
     * Gets the value of category.
     */
    Object getValue();

    GroupingSetter getGroupingLevel();

    /**
     * Removes the category item.
     */
    void remove();
}
