/*
 * Draws a fixed closed outline of 28 grid points and uses no adjustment values: buildPath reads no
 * keys and defineAdjustDefaults seeds none. Vertices are literal grid coordinates tied to the
 * shape by addSegment's 21600 by 21600 size. The actual width and height serve only to convert
 * four of those grid values into shape units for the Bounds passed to setTransform.
 */
package com.belvovio.signature.internal.geometry.presets;

// Second jagged burst outline drawn on a 21600 by 21600 grid.
public class StarGeometry extends GeometryBuilderBase {
    public StarGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        mulDiv(getContext().getSize().getWidth(), 9722.0, 21600.0);
        // 5372 is also a vertex x, at (5372, 7817); width 216 turns it into 53.72.
        double val_by_key = mulDiv(getContext().getSize().getWidth(), 5372.0, 21600.0);
        mulDiv(getContext().getSize().getWidth(), 11612.0, 21600.0);
        // The other Bounds values come from vertices too, 14640 from (14640, 14350), 6382 from
        // (8550, 6382) and 15935 from (12180, 15935); x values scale by width and y values by
        // height.
        double x3 = mulDiv(getContext().getSize().getWidth(), 14640.0, 21600.0);
        mulDiv(getContext().getSize().getHeight(), 1887.0, 21600.0);
        double x5 = mulDiv(getContext().getSize().getHeight(), 6382.0, 21600.0);
        mulDiv(getContext().getSize().getHeight(), 12877.0, 21600.0);
        mulDiv(getContext().getSize().getHeight(), 19712.0, 21600.0);
        mulDiv(getContext().getSize().getHeight(), 18842.0, 21600.0);
        double x9 = mulDiv(getContext().getSize().getHeight(), 15935.0, 21600.0);
        mulDiv(getContext().getSize().getHeight(), 6645.0, 21600.0);
        GraphicsPath2 graphicsPath = new GraphicsPath2(getContext());
        // Vertices below stay in raw grid units, unlike the Bounds values, which are already in
        // shape units.
        graphicsPath.addSegment(21600.0, 21600.0, 0, false, true);
        graphicsPath.moveTo(11462.0, 4342.0);
        graphicsPath.lineTo(14790.0, 0.0);
        graphicsPath.lineTo(14525.0, 5777.0);
        graphicsPath.lineTo(18007.0, 3172.0);
        graphicsPath.lineTo(16380.0, 6532.0);
        graphicsPath.lineTo(21600.0, 6645.0);
        graphicsPath.lineTo(16985.0, 9402.0);
        graphicsPath.lineTo(18270.0, 11290.0);
        graphicsPath.lineTo(16380.0, 12310.0);
        graphicsPath.lineTo(18877.0, 15632.0);
        graphicsPath.lineTo(14640.0, 14350.0);
        graphicsPath.lineTo(14942.0, 17370.0);
        graphicsPath.lineTo(12180.0, 15935.0);
        graphicsPath.lineTo(11612.0, 18842.0);
        graphicsPath.lineTo(9872.0, 17370.0);
        graphicsPath.lineTo(8700.0, 19712.0);
        graphicsPath.lineTo(7527.0, 18125.0);
        graphicsPath.lineTo(4917.0, 21600.0);
        graphicsPath.lineTo(4805.0, 18240.0);
        graphicsPath.lineTo(1285.0, 17825.0);
        graphicsPath.lineTo(3330.0, 15370.0);
        graphicsPath.lineTo(0.0, 12877.0);
        graphicsPath.lineTo(3935.0, 11592.0);
        graphicsPath.lineTo(1172.0, 8270.0);
        graphicsPath.lineTo(5372.0, 7817.0);
        graphicsPath.lineTo(4502.0, 3625.0);
        graphicsPath.lineTo(8550.0, 6382.0);
        graphicsPath.lineTo(9722.0, 1887.0);
        // closeFigure joins the last vertex (9722, 1887) back to the start at (11462, 4342).
        graphicsPath.closeFigure();
        // For a 216 by 216 shape the Bounds values are 53.72, 63.82, 146.4 and 159.35.
        graphicsPath.setTransform(new Bounds(val_by_key, x5, x3, x9));
        return graphicsPath;
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustmentMap) {
    }
}
