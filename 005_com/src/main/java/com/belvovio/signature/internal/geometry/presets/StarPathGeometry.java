/*
 * Draws a fixed closed outline of 24 grid points, and buildPath reads no adjustment values.
 * Vertices are literal coordinates on the grid given to addSegment. The shape's width and height
 * serve only to scale four grid values, each a vertex coordinate, into the Bounds passed to
 * setTransform. defineAdjustDefaults therefore seeds nothing.
 */
package com.belvovio.signature.internal.geometry.presets;

// Jagged burst outline drawn on a 21600 by 21600 grid.
public class StarPathGeometry extends GeometryBuilderBase {
    public StarPathGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // 4627 matches the vertex (4627, 7617) and 16702 matches (16702, 7315); width 432 turns
        // them into 92.54 and 334.04.
        double val_by_key = mulDiv(getContext().getSize().getWidth(), 4627.0, 21600.0);
        mulDiv(getContext().getSize().getWidth(), 8485.0, 21600.0);
        double x2 = mulDiv(getContext().getSize().getWidth(), 16702.0, 21600.0);
        mulDiv(getContext().getSize().getWidth(), 14522.0, 21600.0);
        // The vertical Bounds use height: 6320 from (7312, 6320) and 13937 from (5667, 13937);
        // height 216 gives 63.2 and 139.37.
        double x4 = mulDiv(getContext().getSize().getHeight(), 6320.0, 21600.0);
        mulDiv(getContext().getSize().getHeight(), 8615.0, 21600.0);
        double x6 = mulDiv(getContext().getSize().getHeight(), 13937.0, 21600.0);
        mulDiv(getContext().getSize().getHeight(), 13290.0, 21600.0);
        GraphicsPath2 graphicsPath = new GraphicsPath2(getContext());
        graphicsPath.addSegment(21600.0, 21600.0, 0, false, true);
        // The outline starts at grid (10800, 5800), and closeFigure returns to it from (8352,
        // 2295).
        graphicsPath.moveTo(10800.0, 5800.0);
        graphicsPath.lineTo(14522.0, 0.0);
        graphicsPath.lineTo(14155.0, 5325.0);
        graphicsPath.lineTo(18380.0, 4457.0);
        graphicsPath.lineTo(16702.0, 7315.0);
        graphicsPath.lineTo(21097.0, 8137.0);
        graphicsPath.lineTo(17607.0, 10475.0);
        graphicsPath.lineTo(21600.0, 13290.0);
        graphicsPath.lineTo(16837.0, 12942.0);
        graphicsPath.lineTo(18145.0, 18095.0);
        graphicsPath.lineTo(14020.0, 14457.0);
        graphicsPath.lineTo(13247.0, 19737.0);
        graphicsPath.lineTo(10532.0, 14935.0);
        graphicsPath.lineTo(8485.0, 21600.0);
        graphicsPath.lineTo(7715.0, 15627.0);
        graphicsPath.lineTo(4762.0, 17617.0);
        graphicsPath.lineTo(5667.0, 13937.0);
        graphicsPath.lineTo(135.0, 14587.0);
        graphicsPath.lineTo(3722.0, 11775.0);
        graphicsPath.lineTo(0.0, 8615.0);
        graphicsPath.lineTo(4627.0, 7617.0);
        graphicsPath.lineTo(370.0, 2295.0);
        graphicsPath.lineTo(7312.0, 6320.0);
        graphicsPath.lineTo(8352.0, 2295.0);
        graphicsPath.closeFigure();
        graphicsPath.setTransform(new Bounds(val_by_key, x4, x2, x6));
        return graphicsPath;
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustmentMap) {
    }
}
