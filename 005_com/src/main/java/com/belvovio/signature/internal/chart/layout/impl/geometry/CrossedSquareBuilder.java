/*
 * Builds a fixed 10 by 10 path that ignores the shape size: a closed square outline in one
 * segment, then a second segment holding a vertical and a horizontal line through the midpoint 5,
 * which crosses the square.
 */
package com.belvovio.signature.internal.chart.layout.impl.geometry;

public class CrossedSquareBuilder extends GeometryBuilderBase {
     public CrossedSquareBuilder(ShapeContext shapeContext) {
        super(shapeContext);
    }



     @Override
     protected void defineAdjustDefaults(AdjustValueList.AdjustValueSetter adjustValueSetter) {

    }

     @Override
     public GraphicsPath2 buildPath() {
        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(10, 10, 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(0, 10);
        path.lineTo(10, 10);
        path.lineTo(10, 0);
        path.closeFigure();
        path.addSegment(10, 10, 5, false, true);
        path.moveTo(5, 0);
        path.lineTo(5, 10);
        path.moveTo(0, 5);
        path.lineTo(10, 5);
        return path;
    }
}
