/*
 * A ConnectorShape variant that reports chart type 1 and also exposes a third axis, chosen by
 * property 2.
 */
package com.belvovio.signature.internal.fields;

final class ConnectorEndpoint extends ConnectorShape implements TripleValueProvider {

    @Override
    final int getChartType() {
        return 1;
    }

    @Override
    public final Axis getExtraValue() {
        Object axisIndex;
        // When property 2 is unset, -1 is passed as the axis index.
        return this.getChartModel().getAxis((axisIndex = this.getProperties().getProperty(2)) != null ? (Integer) axisIndex : -1);
    }
}
