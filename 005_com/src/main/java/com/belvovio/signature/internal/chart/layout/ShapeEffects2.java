/*
 * A shape format whose style is a ShapeStateHolder supplied at construction. Its group of effects
 * is created on first request and placed again from the chart style on every request, and drawing
 * is handed to that group.
 */
package com.belvovio.signature.internal.chart.layout;

public class ShapeEffects2 extends ShapeFormat implements ShapeContainer2 {
    @Override
    void draw(ElementRenderer chartRenderer, ShapeContext3 shapeContext) {
        // group is created only by getEffects, so getEffects must have run before draw.
        group.draw(chartRenderer, shapeContext);
    }

    private ShapeGroup group;

    ShapeEffects2(IChartElement parent) {
        super(parent, new ShapeStateHolder());
    }

    final ShapeStateHolder getLightRig() {
        // Casts the style returned by the superclass, which the constructor supplied as a
        // ShapeStateHolder.
        return (ShapeStateHolder) super.getShapeStyle();
    }

    final ShapeGroup getEffects() {
        if (group == null) {
            group = new ShapeGroup(this);
        }

        // The bounds are refreshed on every call, not only on creation, so later changes to the
        // style's position, size, rotation or flips reach the group.
        ChartStyle style = getChartStyle();
        group.getBounds().setAll(
                style.getLeft(), style.getTop(),
                style.getWidth(), style.getHeight(),
                style.getRotation(), style.getFlipHorizontal(), style.getFlipVertical()
        );

        return group;
    }

    @Override
    FillContext getShapeStyle() {
        return getLightRig();
    }

    @Override
    ShapeState2 getStyle2() {
        return getLightRig();
    }
}
