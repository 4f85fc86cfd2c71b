/*
 * Data source format with a replaceable cells-reference content.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ObjectProperties extends DataSourceFormat {
    CellsReference getContent();

    void setContent(CellsReference value);
}
