/*
 * A chart element that holds its parent and three parts made in its constructor: a geometry
 * holder, a LineFormat5 and an EffectFormat. The last two are given this element as their parent
 * and are returned as the value axis and the category axis respectively.
 */
package com.belvovio.signature.internal.chart.layout;

public class WorksheetState implements IChartElement, ChartAxisPair {
    private EffectListHolder geometry;
    private LineFormat5 fillFormat;
    private EffectFormat lineFormat;
    private IChartElement parent;

    @Override
    public FillHolder getValueAxis() {
        return fillFormat;
    }

    @Override
    public ShapeEffects getCategoryAxis() {
        return lineFormat;
    }

    WorksheetState(IChartElement parent) {
        this.parent = parent;
        geometry = new EffectListHolder();
        fillFormat = new LineFormat5(this);
        lineFormat = new EffectFormat(this);
    }

    EffectListHolder getGeometry() {
        return geometry;
    }

    @Override
    public IChartElement getParent() {
        return parent;
    }
}
