/*
 * Draws three stacked sheets on a 21600 by 21600 grid: a front sheet with a wavy bottom edge and
 * two sheets offset up and to the right. A second segment redraws them, and a third holds a single
 * outline around all three. setTransform maps the grid through a Bounds whose top, bottom and
 * right are mulDiv of the size by the grid values 3675, 20782 and 18595 over 21600, which are the
 * front sheet's extents.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Provides path builder for StarPath shape
 */
public class StarPath extends PresetGeometry {
    public StarPath(ShapeFrame context) {
        super(context);
    }

    /**
     * @return the built path
     */
    @Override
    public GraphicsPath2 buildPath() {
        final double boundsTop = mulDiv((getContext().getSize().getTop()), 3675, 21600);
        final double boundsBottom = mulDiv((getContext().getSize().getTop()), 20782, 21600);
        mulDiv((getContext().getSize().getLeft()), 9298, 21600);
        mulDiv((getContext().getSize().getLeft()), 12286, 21600);
        final double boundsRight = mulDiv((getContext().getSize().getLeft()), 18595, 21600);
        final GraphicsPath2 path = new GraphicsPath2(this.getContext());
        path.addSegment(21600, 21600, 0, false, false);
        path.moveTo(0, 20782);
        // The control points straddle the line at y 20782 and 18022 (23542 below, 18022 above),
        // forming the wave from the bottom-left corner to (18595, 18022).
        path.cubicTo(new PointD(9298, 23542), new PointD(9298, 18022), new PointD(18595, 18022));
        path.lineTo(18595, 3675);
        path.lineTo(0, 3675);
        path.closeFigure();
        path.moveTo(1532, 3675);
        path.lineTo(1532, 1815);
        path.lineTo(20000, 1815);
        path.lineTo(20000, 16252);
        // Each back sheet ends with a short curve onto the right edge of the sheet in front of it:
        // (18595, 16352) here and (20000, 14467) for the third sheet.
        path.cubicTo(new PointD(19298, 16252), new PointD(18595, 16352), new PointD(18595, 16352));
        path.lineTo(18595, 3675);
        path.closeFigure();
        path.moveTo(2972, 1815);
        path.lineTo(2972, 0);
        path.lineTo(21600, 0);
        path.lineTo(21600, 14392);
        path.cubicTo(new PointD(20800, 14392), new PointD(20000, 14467), new PointD(20000, 14467));
        path.lineTo(20000, 1815);
        path.closeFigure();
        path.addSegment(21600, 21600, 5, false, true);
        // Traces the front sheet in the opposite direction, with the cubic's control points
        // reversed, so it ends at the wave's start (0, 20782).
        path.moveTo(0, 3675);
        path.lineTo(18595, 3675);
        path.lineTo(18595, 18022);
        path.cubicTo(new PointD(9298, 18022), new PointD(9298, 23542), new PointD(0, 20782));
        path.closeFigure();
        path.moveTo(1532, 3675);
        path.lineTo(1532, 1815);
        path.lineTo(20000, 1815);
        path.lineTo(20000, 16252);
        path.cubicTo(new PointD(19298, 16252), new PointD(18595, 16352), new PointD(18595, 16352));
        path.moveTo(2972, 1815);
        path.lineTo(2972, 0);
        path.lineTo(21600, 0);
        path.lineTo(21600, 14392);
        path.cubicTo(new PointD(20800, 14392), new PointD(20000, 14467), new PointD(20000, 14467));
        // One closed outline follows the wave, steps up the right edges of all three sheets, then
        // steps back down across their top-left corners.
        path.addSegment(21600, 21600, 5, false, false);
        path.moveTo(0, 20782);
        path.cubicTo(new PointD(9298, 23542), new PointD(9298, 18022), new PointD(18595, 18022));
        path.lineTo(18595, 16352);
        path.cubicTo(new PointD(18595, 16352), new PointD(19298, 16252), new PointD(20000, 16252));
        path.lineTo(20000, 14467);
        path.cubicTo(new PointD(20000, 14467), new PointD(20800, 14392), new PointD(21600, 14392));
        path.lineTo(21600, 0);
        path.lineTo(2972, 0);
        path.lineTo(2972, 1815);
        path.lineTo(1532, 1815);
        path.lineTo(1532, 3675);
        path.lineTo(0, 3675);
        path.closeFigure();
        path.setTransform(new Bounds(0, boundsTop, boundsRight, boundsBottom));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValueSetter) {

    }
}
