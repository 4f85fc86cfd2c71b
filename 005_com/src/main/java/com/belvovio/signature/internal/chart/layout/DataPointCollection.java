/*
 * Countable, appendable source of ChartDataBase entries: add takes one entry and getCount reports
 * how many there are.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericSource;

public interface DataPointCollection extends GenericSource<ChartDataBase> {

    int getCount();

    void add(ChartDataBase cellData);
}
