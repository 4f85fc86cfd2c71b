package com.belvovio.signature.internal.chart.layout;

/**
 * Represents the collection of the series.
 */
public interface ChartSeriesCollection3 extends ObjectCollection<ChartSeries3>
{
    /**
     * Gets a series by its index.
     */
    ChartSeries3 getSeriesAt(int index);

    /**
     * Returns the zero-based index of the series.
     */
    int indexOf(ChartSeries3 item);

    /**
     * Gets and sets the type of data source for the x-values of the series.
     */
    int getDataSourceTypeForXValues();

    /**
     * Gets and sets the type of data source for the x-values of the series.
     */
    void setDataSourceTypeForXValues(int value);

    /**
     * Gets and sets the type of data source for the y-values of the series.
     */
    int getDataSourceTypeForYValues();

    /**
     * Gets and sets the type of data source for the y-values of the series.
     */
    void setDataSourceTypeForYValues(int value);

    /**
     * Gets and sets the type of data source for the bubble sizes of the series.
     */
    int getDataSourceTypeForBubbleSizes();

    /**
     * Gets and sets the type of data source for the bubble sizes of the series.
     */
    void setDataSourceTypeForBubbleSizes(int value);

    /**
     * Gets and sets the type of data source for the generic values of the series.
     */
    int getDataSourceTypeForValues();

    /**
     * Gets and sets the type of data source for the generic values of the series.
     */
    void setDataSourceTypeForValues(int value);

    /**
     * Gets series by its 64-bit key.
     */
    ChartSeries3 getSeriesByKey(long key);
}
