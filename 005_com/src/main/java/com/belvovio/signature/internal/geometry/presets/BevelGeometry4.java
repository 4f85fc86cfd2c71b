/*
 * Builds one closed outline inside the shape frame from four adjust values scaled against the
 * shorter side of the frame. buildPath clamps the values in order, with each bound depending on
 * earlier results, and turns them into offsets. It then walks a single figure from the bottom-left
 * corner through two curved corners and a point on the right edge before closing it. The returned
 * path gets bounds covering the whole frame.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class BevelGeometry4 extends PresetGeometry
{

    public BevelGeometry4(ShapeFrame s)
    {
        super(s);
    }

    @Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjValues)
    {
        // Defaults are read as fractions over 100000 of the shorter frame side, as the divisions
        // by 100000 in buildPath show, so 25000 gives a quarter of it.
        adjValues.defineAdjustValue("adj1", 25000);
        adjValues.defineAdjustValue("adj2", 25000);
        adjValues.defineAdjustValue("adj3", 25000);
        adjValues.defineAdjustValue("adj4", 43750);
    }

    @Override
	public GraphicsPath2 buildPath()
    {
        double a2 = clamp(0, getAdjustValues().getAdjustValue("adj2"), 50000);
        double x1 = mulDiv(a2, 2, 1);
        // adj1 may not exceed twice the clamped adj2, so with adj2 at 10000 any adj1 above 20000
        // is cut to 20000.
        double a1 = clamp(0, getAdjustValues().getAdjustValue("adj1"), x1);
        double a3 = clamp(0, getAdjustValues().getAdjustValue("adj3"), 50000);
        double dx = mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()),  a1, 100000);
        double dy = mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()),  a2, 100000);
        double x7 = addSubtract(dy, 0, mulDiv(dx, 1, 2));
        double dz = mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()), a3, 100000);
        // The cap keeps x2 no larger than the smaller of width minus dz and height minus x7.
        // Example: a 200 by 100 frame with defaults gives dx 25, dy 25, x7 12.5 and dz 25, so
        // maxAdj4 is 100000 times min(175, 87.5) over 100, which is 87500, and the default 43750
        // passes unchanged.
        double maxAdj4 = mulDiv(100000, MathUtils.minDouble(addSubtract(getTransform().getSize().getWidth(), 0, dz), addSubtract(getTransform().getSize().getHeight(), 0, x7)), MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()));
        double a4 = clamp(0, getAdjustValues().getAdjustValue("adj4"), maxAdj4);
        double x2 = mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()), a4, 100000);
        // x3 is floored at zero so the inner curve never gets a negative size when x2 is smaller
        // than dx; in the example x2 is 43.75 and x3 is 18.75.
        double x3 = MathUtils.maxDouble(addSubtract(x2, 0, dx), 0);
        double x4 = addSubtract(dx, x3, 0);
        double cx = addSubtract(getTransform().getSize().getWidth(), 0, dz);
        double x8 = addSubtract(x7, dx, 0);
        double x6 = addSubtract(x8, x7, 0);
        double x9 = addSubtract(x7, x2, 0);
        addSubtract(x8, x3, 0);
        GraphicsPath2 path = new GraphicsPath2(getTransform());
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        // The figure runs up the left edge to x9 and curves with size x2. It goes right to cx, up
        // to the top, out to (width, dy), back down to cx at x6 and x8, and left to x4. It then
        // curves with size x3 and ends at (dx, height). With the example numbers, x9 is 56.25, x6
        // is 50, x8 is 37.5 and x4 is 43.75.
        path.moveTo(0, getTransform().getSize().getHeight());
        path.lineTo(0, x9);
        path.quadTo(x2, x2, 10800000, 5400000);
        path.lineTo(cx, x7);
        path.lineTo(cx, 0);
        path.lineTo(getTransform().getSize().getWidth(), dy);
        path.lineTo(cx, x6);
        path.lineTo(cx, x8);
        path.lineTo(x4, x8);
        path.quadTo(x3, x3, 16200000, -5400000);
        path.lineTo(dx, getTransform().getSize().getHeight());
        path.closeFigure();
        path.setTransform(new Bounds(0, 0, getTransform().getSize().getWidth(), getTransform().getSize().getHeight()));
        return path;
    }

}
