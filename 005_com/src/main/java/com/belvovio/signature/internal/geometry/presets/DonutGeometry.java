/*
 * Builds one path from a single adjustment value, clamped and scaled by the smaller side into
 * val_by_xkey; its half and quarter give every other offset. The path has three addSegment groups.
 * The first holds the outer outline and a closed inner piece. The second passes 2 as its third
 * argument, repeats that inner piece and adds a second closed piece. The last passes 5 and true
 * and holds a closed outline plus open strokes. In every quadTo call the first two arguments are
 * an equal pair, val_half_xkey or val_quarter_xkey, so changing "adj" resizes all curved parts
 * together.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.shaded.vendor.engine.ms.System.MathUtils;

// Shape with curled ends drawn from arcs and lines; the adjustment value sets the curl size.
public class DonutGeometry extends GeometryBuilderBase {
    public DonutGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // The 25000 ceiling caps val_by_xkey at a quarter of the smaller side; with the default
        // and a smaller side of 200 it is 25, its half 12.5 and its quarter 6.25.
        double x = clamp(0.0, getAdjustValues().getAdjustment("adj"), 25000.0);
        double val_by_xkey = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), x, 100000.0);
        double val_half_xkey = mulDiv(val_by_xkey, 1.0, 2.0);
        double val_quarter_xkey = mulDiv(val_by_xkey, 1.0, 4.0);
        // x2 is one and a half val_by_xkey and x3 is twice it; in that example they are 37.5 and
        // 50.
        double x2 = addSubtract(val_by_xkey, val_half_xkey, 0.0);
        double x3 = addSubtract(val_by_xkey, val_by_xkey, 0.0);
        // y, y2 and y3 measure up from the bottom and y4 and y5 in from the right, using
        // val_by_xkey or its half, and y3 steps a further half up from y; height 200 gives y 175,
        // y2 187.5 and y3 162.5.
        double y = addSubtract(getContext().getSize().getHeight(), 0.0, val_by_xkey);
        double y2 = addSubtract(getContext().getSize().getHeight(), 0.0, val_half_xkey);
        double y3 = addSubtract(y, 0.0, val_half_xkey);
        double y4 = addSubtract(getContext().getSize().getWidth(), 0.0, val_by_xkey);
        double y5 = addSubtract(getContext().getSize().getWidth(), 0.0, val_half_xkey);
        GraphicsPath2 graphicsPath = new GraphicsPath2(getContext());
        graphicsPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        // The outline starts on the right edge and alternates lines with quadTo calls until
        // closeFigure returns to the start.
        graphicsPath.moveTo(getContext().getSize().getWidth(), val_half_xkey);
        graphicsPath.quadTo(val_half_xkey, val_half_xkey, 0.0, 5400000.0);
        graphicsPath.lineTo(y5, val_half_xkey);
        graphicsPath.quadTo(val_quarter_xkey, val_quarter_xkey, 0.0, 1.08E7);
        graphicsPath.lineTo(y4, val_by_xkey);
        graphicsPath.lineTo(val_half_xkey, val_by_xkey);
        graphicsPath.quadTo(val_half_xkey, val_half_xkey, 1.62E7, -5400000.0);
        graphicsPath.lineTo(0.0, y2);
        graphicsPath.quadTo(val_half_xkey, val_half_xkey, 1.08E7, -1.08E7);
        graphicsPath.lineTo(val_by_xkey, y);
        graphicsPath.lineTo(y5, y);
        graphicsPath.quadTo(val_half_xkey, val_half_xkey, 5400000.0, -5400000.0);
        graphicsPath.closeFigure();
        // This inner piece, starting at (val_half_xkey, x3), is drawn again word for word in the
        // next group, so both groups carry it.
        graphicsPath.moveTo(val_half_xkey, x3);
        graphicsPath.quadTo(val_half_xkey, val_half_xkey, 5400000.0, -5400000.0);
        graphicsPath.quadTo(val_quarter_xkey, val_quarter_xkey, 0.0, -1.08E7);
        graphicsPath.closeFigure();
        // The second group repeats the inner piece, then adds a closed piece that starts near the
        // top right at (y5, val_by_xkey).
        graphicsPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
        graphicsPath.moveTo(val_half_xkey, x3);
        graphicsPath.quadTo(val_half_xkey, val_half_xkey, 5400000.0, -5400000.0);
        graphicsPath.quadTo(val_quarter_xkey, val_quarter_xkey, 0.0, -1.08E7);
        graphicsPath.closeFigure();
        graphicsPath.moveTo(y5, val_by_xkey);
        graphicsPath.quadTo(val_half_xkey, val_half_xkey, 5400000.0, -1.62E7);
        graphicsPath.quadTo(val_quarter_xkey, val_quarter_xkey, 1.08E7, -1.08E7);
        graphicsPath.closeFigure();
        // The final group is the only one whose last flag is true; its first figure is closed,
        // while the strokes that follow are not.
        graphicsPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        graphicsPath.moveTo(0.0, x2);
        graphicsPath.quadTo(val_half_xkey, val_half_xkey, 1.08E7, 5400000.0);
        graphicsPath.lineTo(y4, val_by_xkey);
        graphicsPath.lineTo(y4, val_half_xkey);
        graphicsPath.quadTo(val_half_xkey, val_half_xkey, 1.08E7, 1.08E7);
        graphicsPath.lineTo(getContext().getSize().getWidth(), y3);
        graphicsPath.quadTo(val_half_xkey, val_half_xkey, 0.0, 5400000.0);
        graphicsPath.lineTo(val_by_xkey, y);
        graphicsPath.lineTo(val_by_xkey, y2);
        graphicsPath.quadTo(val_half_xkey, val_half_xkey, 0.0, 1.08E7);
        graphicsPath.closeFigure();
        // Each moveTo here begins a new sub-path, and none of these ends with closeFigure, so they
        // remain open strokes.
        graphicsPath.moveTo(y4, val_by_xkey);
        graphicsPath.lineTo(y5, val_by_xkey);
        graphicsPath.quadTo(val_half_xkey, val_half_xkey, 5400000.0, -5400000.0);
        graphicsPath.moveTo(y5, val_by_xkey);
        graphicsPath.lineTo(y5, val_half_xkey);
        graphicsPath.quadTo(val_quarter_xkey, val_quarter_xkey, 0.0, 1.08E7);
        graphicsPath.moveTo(val_half_xkey, x3);
        graphicsPath.lineTo(val_half_xkey, x2);
        graphicsPath.quadTo(val_quarter_xkey, val_quarter_xkey, 1.08E7, 1.08E7);
        graphicsPath.quadTo(val_half_xkey, val_half_xkey, 0.0, 1.08E7);
        graphicsPath.moveTo(val_by_xkey, x2);
        graphicsPath.lineTo(val_by_xkey, y);
        // With width 300, height 200 and the default, the Bounds values are 25, 25, 287.5 and 175.
        graphicsPath.setTransform(new Bounds(val_by_xkey, val_by_xkey, y5, y));
        return graphicsPath;
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustmentMap) {
        adjustmentMap.defineAdjustValue("adj", 12500.0);
    }
}
