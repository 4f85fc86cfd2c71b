package com.belvovio.signature.internal.fields;

class PieChart extends ChartType {

    @Override
    int getChartType() {
        return 7;
    }

    @Override
    final boolean hasSingleValue() {
        return true;
    }

    /**
     * Uses the overridden chart type, so subclasses can switch the offset off.
     */
    final int getStartAngleOffset() {
        /* Start angle does not apply to chart types 8 and 12. */
        if (getChartType() == 8 || getChartType() == 12)
            return 0;
        return (int) getProperties().getValue(22);
    }
}
