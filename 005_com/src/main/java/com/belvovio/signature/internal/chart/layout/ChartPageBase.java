/*
 * Base page node that takes its width and height from the source chart. On render it lays out at
 * its own size, moves to the source's plot origin, updates and then signals pending work. Its
 * onPending hook draws the plot frame through the source context.
 */
package com.belvovio.signature.internal.chart.layout;

abstract class ChartPageBase extends ShapeNode {
    private final ChartContext source;

    public final ChartContext getSource() {
        return source;
    }


    protected ChartPageBase(ChartContext source) {
        this.source = source;
        setWidth(getSource().getChart().getWidth());
        setHeight(getSource().getChart().getHeight());
    }

    public final void render() {
        layoutChart();
        notifyPending();
    }

    public final void layoutChart() {
        // Layout uses the node's current size, and the plot offset is set only after layout, just
        // before updateAll.
        layout(new PointF(this.getWidth5(), this.getHeight5()));
        this.setOffsetX(getSource().getPlotX());
        this.setOffsetY(getSource().getPlotY());
        this.updateAll();
    }

    @Override
    protected void onPending() {
        getSource().drawPlotFrame();
    }
}
