/*
 * A pie chart of type 12 whose factor is read as a Double from property 30.
 */
package com.belvovio.signature.internal.fields;

final class FloatParamEffect extends PieChart {
    @Override
    final int getChartType() {
        return 12;
    }

    final double getFactor() {
        return (Double) this.getProperties().getProperty(30);
    }
}
