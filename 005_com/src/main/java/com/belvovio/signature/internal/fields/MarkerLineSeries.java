/*
 * Adds a third axis to the line series, taken from property 2 through the series' axis collection,
 * and reports kind 3.
 */
package com.belvovio.signature.internal.fields;

final class MarkerLineSeries extends LineSeriesBase implements TripleValueProvider {
    @Override
    final int getKind() {
        return 3;
    }

    @Override
    public final Axis getExtraValue() {
        SeriesGroup axisCollection = getAxisCollection();
        Object value = getProperties().getProperty(2);
        // A missing property 2 becomes index -1.
        int intValue = value != null ? ((Integer) value).intValue() : -1;
        return axisCollection.getAxis(intValue);
    }
}
