/*
 * Chart series reporting type 0 whose two axes and rerouting flag come from numbered properties;
 * property 1 picks the primary axis that both axis accessors use.
 */
package com.belvovio.signature.internal.fields;

class ConnectorShape extends ChartSeries3  implements DualValueProvider {

    @Override
    int getChartType() {
        return 0;
    }

    private int getPrimaryIndex() {
        return (Integer) this.getProperties().getProperty(1);
    }

    @Override
    public final Axis getFirstValue() {
        return this.getChartModel().findAxis(this.getPrimaryIndex(), (Integer) this.getProperties().getProperty(0));
    }

    @Override
    public final Axis getSecondValue() {
        return this.getChartModel().getAxis(this.getPrimaryIndex());
    }

    final boolean isRerouting() {
        // Property 5 must be set, because unboxing a null throws NullPointerException.
        return (Boolean) this.getProperties().getProperty(5);
    }
}
