/*
 * Builds a shape on BaseShape with a FillContext style and EmptyFill settings, creating defaults
 * for whichever the caller leaves out. Every constructor then installs a ChartStyle and
 * ShapeLocks2 locks.
 */
package com.belvovio.signature.internal.chart.layout;

public class ShapeFormat extends BaseShape implements ShapeWrapper2 {
    ShapeFormat(IChartElement parent) {
        super(parent, new FillContext(), new EmptyFill());
        this.initialize();
    }

    ShapeFormat(IChartElement parent, FillContext style) {
        super(parent, style, new EmptyFill());
        this.initialize();
    }

    ShapeFormat(IChartElement parent, FillContext style, EmptyFill settings) {
        super(parent, style, settings);
        this.initialize();
    }

    private void initialize() {
        this.setChartStyle(new ChartStyle());
        super.setLocks(new ShapeLocks2());
    }

    FillContext getShapeStyle() {
        return (FillContext) super.getStyle2();
    }

    /**
     * These casts assume the base still holds the FillContext and EmptyFill passed in at
     * construction.
     */
    EmptyFill getShapeSettings() {
        return (EmptyFill) super.getSettings();
    }


    @Override
    public GraphicFrameLocks getLocks() {
        // The cast holds because initialize installs ShapeLocks2, which implements
        // GraphicFrameLocks.
        return (GraphicFrameLocks) super.getLocksBase();
    }

    @Override
    ShapeStyle6 getSettings() {
        return this.getShapeSettings();
    }

    @Override
    ShapeState2 getStyle2() {
        return this.getShapeStyle();
    }

}
