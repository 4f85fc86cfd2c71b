/*
 * Builds one closed twelve-point outline across the full width and height of the context size, and
 * sets a Bounds from its inner points on the returned path. Four width offsets and four height
 * offsets are derived first. The outline is then traced through those offsets and the four frame
 * edges.
 */
package com.belvovio.signature.internal.geometry.presets;

public class ArcShape extends GeometryBuilderBase {

    public ArcShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter setter) {
    }

    @Override
    public GraphicsPath2 buildPath() {
        // x2 to x5 and y2 to y5 pass width and height through mulDiv with the same four numerators
        // over 21600, so both axes use matching proportions. x2 pairs with x5 and x3 with x4,
        // since each pair's numerators add up to 21600.
        double x2 = mulDiv(getContext().getSize().getWidth(), 2894.0, 21600.0);
        double x3 = mulDiv(getContext().getSize().getWidth(), 7906.0, 21600.0);
        double x4 = mulDiv(getContext().getSize().getWidth(), 13694.0, 21600.0);
        double x5 = mulDiv(getContext().getSize().getWidth(), 18706.0, 21600.0);
        double y2 = mulDiv(getContext().getSize().getHeight(), 2894.0, 21600.0);
        double y3 = mulDiv(getContext().getSize().getHeight(), 7906.0, 21600.0);
        double y4 = mulDiv(getContext().getSize().getHeight(), 13694.0, 21600.0);
        double y5 = mulDiv(getContext().getSize().getHeight(), 18706.0, 21600.0);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        // The outline crosses the top edge between x3 and x4 and the right edge between y3 and y4.
        // It returns along the bottom and ends at (0, y4). closeFigure joins that point back to
        // (0, y3).
        path.moveTo(0, y3);
        path.lineTo(x2, y2);
        path.lineTo(x3, 0);
        path.lineTo(x4, 0);
        path.lineTo(x5, y2);
        path.lineTo(getContext().getSize().getWidth(), y3);
        path.lineTo(getContext().getSize().getWidth(), y4);
        path.lineTo(x5, y5);
        path.lineTo(x4, getContext().getSize().getHeight());
        path.lineTo(x3, getContext().getSize().getHeight());
        path.lineTo(x2, y5);
        path.lineTo(0, y4);

        path.closeFigure();

        // The Bounds uses the inner corner points (x2, y2) and (x5, y5), not the frame edges.
        Bounds bounds = new Bounds(x2, y2, x5, y5);
        path.setTransform(bounds);

        return path;
    }
}
