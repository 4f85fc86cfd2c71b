/*
 * Builds a closed band between an outer ellipse spanning the shape and an inner ellipse inset by a
 * thickness, running from angle adj1 to adj2. The path moves to the outer start, curves along the
 * outer edge, lines to the inner end, curves back and closes. defineAdjustDefaults registers the
 * three named values that buildPath reads and clamps. The bounds rectangle uses either the shape
 * edges or the band's end points, depending on which reference angles the sweep passes.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.common.adapter.shared.ms.System.MathUtils;

/**
 * Preset shape geometry bounded by an outer and an inner arc.
 */
public class RibbonGeometry extends GeometryBuilderBase
{
    public RibbonGeometry(ShapeContext shapeContext)
    {
        super(shapeContext);
    }

    /**
     * Defines default adjustment values (adj1, adj2, adj3)
     */
    @Override
    protected void defineAdjustDefaults(Adjustments.AdjustmentMap adjustments)
    {
        adjustments.defineAdjustValue("adj1", 10800000.0);
        adjustments.defineAdjustValue("adj2", 0.0);
        adjustments.defineAdjustValue("adj3", 25000.0);
    }

    /**
     * Constructs graphics path bound to ShapeContext object
     */
    @Override
    public GraphicsPath2 buildPath()
    {
        // adj1 and adj2 are kept between 0 and just under 2.16e7; adj3 is kept between 0 and
        // 50000.
        double adjVal1 = this.clamp(0.0, this.getAdjustValues().getAdjustValue("adj1"), 2.1599999E7);
        double adjVal2 = this.clamp(0.0, this.getAdjustValues().getAdjustValue("adj2"), 2.1599999E7);
        double adjVal3 = this.clamp(0.0, this.getAdjustValues().getAdjustValue("adj3"), 50000.0);
        // angleDiff is formed from adj2 and adj1, and selectBySign chooses by its sign between it
        // and it plus 2.16e7; with the defaults 10800000 and 0, that alternative is 10800000.
        // innerSweep negates the sweep so the inner edge is traced backwards.
        double angleDiff = this.addSubtract(adjVal2, 0.0, adjVal1);
        double sweepAngle = this.selectBySign(angleDiff, angleDiff, this.addSubtract(angleDiff, 2.16E7, 0.0));
        double innerSweep = this.addSubtract(0.0, 0.0, sweepAngle);
        // The outer end points are addSubtract/addSubtract2 at adj1 and addSubtract3/4 at adj2,
        // built from half the width and half the height.
        double adjCos = this.scaleBySinAngle(this.getShapeContext().getSize().getWidth() / 2.0, adjVal1);
        double adjSin = this.scaleByCosAngle(this.getShapeContext().getSize().getHeight() / 2.0, adjVal1);
        double adjCos2 = this.scaleBySinAngle(this.getShapeContext().getSize().getWidth() / 2.0, adjVal2);
        double adjSin2 = this.scaleByCosAngle(this.getShapeContext().getSize().getHeight() / 2.0, adjVal2);
        double x3 = this.projectCos(this.getShapeContext().getSize().getWidth() / 2.0, adjSin, adjCos);
        double y3 = this.projectSin(this.getShapeContext().getSize().getHeight() / 2.0, adjSin, adjCos);
        double x2 = this.projectCos(this.getShapeContext().getSize().getWidth() / 2.0, adjSin2, adjCos2);
        double y2 = this.projectSin(this.getShapeContext().getSize().getHeight() / 2.0, adjSin2, adjCos2);
        double addSubtract = this.addSubtract(this.getShapeContext().getSize().getWidth() / 2.0, x3, 0.0);
        double addSubtract2 = this.addSubtract(this.getShapeContext().getSize().getHeight() / 2.0, y3, 0.0);
        double addSubtract3 = this.addSubtract(this.getShapeContext().getSize().getWidth() / 2.0, x2, 0.0);
        double addSubtract4 = this.addSubtract(this.getShapeContext().getSize().getHeight() / 2.0, y2, 0.0);
        // thickness scales the smaller side by adj3 over 100000, so a 200 by 100 shape uses 100 as
        // the base; the inner values subtract it from both halves.
        double thickness = this.mulDiv(MathUtils.minDouble(this.getShapeContext().getSize().getHeight(), this.getShapeContext().getSize().getWidth()), adjVal3, 100000.0);
        double innerHalfWidth = this.addSubtract(this.getShapeContext().getSize().getWidth() / 2.0, 0.0, thickness);
        double innerHalfHeight = this.addSubtract(this.getShapeContext().getSize().getHeight() / 2.0, 0.0, thickness);
        // The inner end points are addSubtract5/6 at adj2, where the straight edge lands, and
        // addSubtract7/8 at adj1.
        double adjCos3 = this.scaleBySinAngle(innerHalfWidth, adjVal2);
        double adjSin3 = this.scaleByCosAngle(innerHalfHeight, adjVal2);
        double adjCos4 = this.scaleBySinAngle(innerHalfWidth, adjVal1);
        double adjSin4 = this.scaleByCosAngle(innerHalfHeight, adjVal1);
        double x5 = this.projectCos(innerHalfWidth, adjSin3, adjCos3);
        double y5 = this.projectSin(innerHalfHeight, adjSin3, adjCos3);
        double x6 = this.projectCos(innerHalfWidth, adjSin4, adjCos4);
        double y6 = this.projectSin(innerHalfHeight, adjSin4, adjCos4);
        double addSubtract5 = this.addSubtract(this.getShapeContext().getSize().getWidth() / 2.0, x5, 0.0);
        double addSubtract6 = this.addSubtract(this.getShapeContext().getSize().getHeight() / 2.0, y5, 0.0);
        double addSubtract7 = this.addSubtract(this.getShapeContext().getSize().getWidth() / 2.0, x6, 0.0);
        double addSubtract8 = this.addSubtract(this.getShapeContext().getSize().getHeight() / 2.0, y6, 0.0);
        // For each edge, a reference angle offset from adj1 (2.16e7, 5.4e6, 1.08e7 or 1.62e7, with
        // 2.16e7 added in the alternatives 2.7e7, 3.24e7 and 3.78e7) is compared with the sweep.
        // By that sign, the bound is the shape edge (width, height or 0) or the extreme of the
        // four end points.
        double angleCheck1 = this.addSubtract(sweepAngle, 0.0, this.addSubtract(2.16E7, 0.0, adjVal1));
        double maxX = MathUtils.maxDouble(MathUtils.maxDouble(addSubtract, addSubtract5), MathUtils.maxDouble(addSubtract3, addSubtract7));
        double right = this.selectBySign(angleCheck1, this.getShapeContext().getSize().getWidth(), maxX);
        double angleOffset2 = this.addSubtract(5.4E6, 0.0, adjVal1);
        double angleCheck2 = this.addSubtract(sweepAngle, 0.0, this.selectBySign(angleOffset2, angleOffset2, this.addSubtract(2.7E7, 0.0, adjVal1)));
        double maxY = MathUtils.maxDouble(MathUtils.maxDouble(addSubtract2, addSubtract6), MathUtils.maxDouble(addSubtract4, addSubtract8));
        double bottom = this.selectBySign(angleCheck2, this.getShapeContext().getSize().getHeight(), maxY);
        double angleOffset3 = this.addSubtract(1.08E7, 0.0, adjVal1);
        double left = this.selectBySign(this.addSubtract(sweepAngle, 0.0, this.selectBySign(angleOffset3, angleOffset3, this.addSubtract(3.24E7, 0.0, adjVal1))), 0.0,
                MathUtils.minDouble(MathUtils.minDouble(addSubtract, addSubtract5), MathUtils.minDouble(addSubtract3, addSubtract7)));
        double angleOffset4 = this.addSubtract(1.62E7, 0.0, adjVal1);
        double top = this.selectBySign(this.addSubtract(sweepAngle, 0.0, this.selectBySign(angleOffset4, angleOffset4, this.addSubtract(3.78E7, 0.0, adjVal1))), 0.0,
                MathUtils.minDouble(MathUtils.minDouble(addSubtract2, addSubtract6), MathUtils.minDouble(addSubtract4, addSubtract8)));
        this.addDivide(addSubtract, addSubtract7, 2.0);
        this.addDivide(addSubtract2, addSubtract8, 2.0);
        this.addDivide(addSubtract3, addSubtract5, 2.0);
        this.addDivide(addSubtract4, addSubtract6, 2.0);
        this.addDivide(this.addSubtract(adjVal1, 0.0, 5.4E6), this.addSubtract(adjVal2, 5.4E6, 0.0), 2.0);

        final GraphicsPath2 path = new GraphicsPath2(this.getShapeContext());
        // addSegment receives the full width and height before the first point.
        path.addSegment(getShapeContext().getSize().getWidth(), getShapeContext().getSize().getHeight(), 0, false, true);
        path.moveTo(addSubtract, addSubtract2);
        // quadTo takes the half height before the half width, then the start angle and the sweep;
        // the inner call uses the inset values and runs from adj2 by innerSweep.
        path.quadTo(this.getShapeContext().getSize().getHeight() / 2.0, this.getShapeContext().getSize().getWidth() / 2.0, adjVal1, sweepAngle);
        path.lineTo(addSubtract5, addSubtract6);
        path.quadTo(innerHalfHeight, innerHalfWidth, adjVal2, innerSweep);
        path.closeFigure();
        // The transform is set to the computed extent of the band.
        path.setTransform(new Bounds(left, top, right, bottom));
        return path;
    }
}
