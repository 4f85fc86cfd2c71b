package com.belvovio.signature.internal.chart.layout;

/**
 * <p>Allows setting data source type</p>
 */
public interface DataSourceFormat {
    /**
     * <p>Gets data source type</p>
     */
    int getDataSourceType();

    /**
     * Sets the int data source type code that getDataSourceType returns.
     */
    void setDataSourceType(int value);
}
