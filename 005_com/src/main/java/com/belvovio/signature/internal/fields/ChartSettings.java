/*
 * Reads chart options from numbered properties. Both value axes are looked up under the series
 * index held in property 1. The first axis also takes property 0, and the second uses only the
 * series index.
 */
package com.belvovio.signature.internal.fields;

class ChartSettings extends ChartType implements DualValueProvider
{
    @Override
    int getChartType() { return 10; }

    /**
     * Every value axis lookup in this class starts from this index.
     */
    private int getSeriesIndex() { return (Integer)getProperties().getProperty(1); }

    @Override
    public final Axis getFirstValue() { return getChartModel().getAxis(getSeriesIndex(), (Integer)getProperties().getProperty(0)); }

    @Override
    public final Axis getSecondValue() { return getChartModel().getAxis(getSeriesIndex()); }

    final int getLayoutMode() { return (Integer)getProperties().getProperty(15); }

    final int getGapWidth() { return (Integer)getProperties().getProperty(11); }

    final int getChartType2() { return (Integer)getProperties().getProperty(12); }

    final int getOverlap() { return (Integer)getProperties().getProperty(17); }
}
