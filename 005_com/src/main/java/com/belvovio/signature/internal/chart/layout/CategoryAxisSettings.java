/*
 * Exposes a primary and a secondary category collection, plus a readable and writable flag for
 * whether the secondary categories are used, alongside three other accessors.
 */
package com.belvovio.signature.internal.chart.layout;

public interface CategoryAxisSettings
{
    NameLookup getDateAxis();

    ChartSeriesCollection2 getSeriesAxis();

    ChartGroupCollection getValueAxis();

    CategoryCollection2 getPrimaryCategories();

    boolean getUseSecondaryCategories();

    void setUseSecondaryCategories(boolean value);

    CategoryCollection2 getSecondaryCategories();
}
