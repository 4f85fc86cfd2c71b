/*
 * Extends DataSourceFormat with a CellItem reference that can be read and replaced.
 */
package com.belvovio.signature.internal.chart.layout;

public interface DataSourceHolder extends DataSourceFormat
{
    public abstract CellItem getCell();
    
    public abstract void setCell(final CellItem p0);
}
