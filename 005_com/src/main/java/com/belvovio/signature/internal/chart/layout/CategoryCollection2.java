package com.belvovio.signature.internal.chart.layout;

/**
 * Collection of category items, held either as cells or as plain values.
 */
public interface CategoryCollection2 extends ObjectCollection<CategoryItem>  
{
    /**
     * Gets the category item by specified index.
     */
    CategoryItem getCategoryAt(int index);

    /**
     * Determines whether category items are cells or plain values.
     */
    boolean getUseCells();

    /**
     * Determines whether category items are cells or plain values.
     */
    void setUseCells(boolean value);

    /**
     * Gets the grouping level count of a category item.
     */
    int getGroupingLevelCount();

    /**
     * Add a item to collection.
     */
    CategoryItem addCategory(CellItem categoryCell);

    /**
     * Finds the category item for the given category value.
     */
    CategoryItem findCategory(Object category);

    /**
     * Removes all items from the collection.
     */
    void clear();
}
