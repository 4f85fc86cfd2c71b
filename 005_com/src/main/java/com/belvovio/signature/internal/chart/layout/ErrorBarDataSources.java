package com.belvovio.signature.internal.chart.layout;

/**
 * Each axis and direction has its own source type, so X minus and X plus can differ.
 */
public interface ErrorBarDataSources {
    /**
     * Type of data source used to calculate the values for negative error bars.
     */
    int getDataSourceTypeForXMinusValues();

    void setDataSourceTypeForXMinusValues(int value);

    /**
     * Type of data source used to calculate the values for positive error bars.
     */
    int getDataSourceTypeForXPlusValues();

    void setDataSourceTypeForXPlusValues(int value);

    /**
     * Type of data source used to calculate the values for negative error bars.
     */
    int getDataSourceTypeForYMinusValues();

    void setDataSourceTypeForYMinusValues(int value);

    /**
     * Type of data source used to calculate the values for positive error bars.
     */
    int getDataSourceTypeForYPlusValues();

    void setDataSourceTypeForYPlusValues(int value);


}
