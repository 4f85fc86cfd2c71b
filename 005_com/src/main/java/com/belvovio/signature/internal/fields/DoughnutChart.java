/*
 * Pie chart variant with chart type 8, so PieChart gives it a start angle offset of 0.
 */
package com.belvovio.signature.internal.fields;

final class DoughnutChart extends PieChart {
    @Override
    final int getChartType() {
        return 8;
    }
}
