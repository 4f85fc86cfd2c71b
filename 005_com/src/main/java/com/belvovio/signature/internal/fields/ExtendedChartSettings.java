/*
 * Adds a third axis and reports chart type 11. The extra axis comes from property 2, and index -1
 * is used when that property is null.
 */
package com.belvovio.signature.internal.fields;

final class ExtendedChartSettings extends ChartSettings implements TripleValueProvider
{
    @Override
    final int getChartType() { return 11; }

    @Override
    public final Axis getExtraValue() {
        SeriesGroup model = getChartModel();
        Object value = getProperties().getProperty(2);
        return model.getAxis(value != null ? ((Integer)value).intValue() : -1);
    }
}
