/*
 * Reports chart kind 4 and reads all of its settings from the inherited property list: entry 1
 * gives the axis index shared by both value getters, entry 0 narrows the first axis lookup, and
 * entry 26 holds the series options.
 */
package com.belvovio.signature.internal.fields;

final class CandlestickChartType extends ChartSeries3 implements DualValueProvider
{
    @Override
    final int getChartType() {
        return 4;
    }
    
    private int getAxisIndex() {
        return (int)this.getProperties().get(1);
    }
    
    @Override
    public final Axis getFirstValue() {
        return this.getChartModel().findAxis(this.getAxisIndex(), (int)this.getProperties().get(0));
    }
    
    @Override
    public final Axis getSecondValue() {
        return this.getChartModel().getAxis(this.getAxisIndex());
    }
    
    final SeriesStyle2 getOptions() {
        return (SeriesStyle2)this.getProperties().get(26);
    }
}
