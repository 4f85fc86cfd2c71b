/*
 * Draws a closed band whose top and bottom edges are cubic curves, shaped by two adjustments.
 * buildPath passes adj1 through clamp with 0 and 20000 and passes adj2 with -10000 and 10000. It
 * derives vertical guides from height and horizontal offsets from width. The figure traces the top
 * curve left to right, a straight right side, and the bottom curve right to left, then closes. The
 * transform rectangle is set from trcX, il, brcX and bl rather than the whole box.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.common.shared.ms.System.MathUtils;

public class TwoAdjustShapeDrawingA extends GeometryBuilderBase
{
	public TwoAdjustShapeDrawingA(ShapeContext context) 
	{
		super(context);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
            double tVal = clamp(0, getAdjustments().getValue("adj1"), 20000f);
            double angVal = clamp(-10000, getAdjustments().getValue("adj2"), 10000f);

            // ss sets the height of both top end points, and dd is derived from ss with 10 and 3.
            // t0 and t1 combine ss and dd in opposite orders for the two top control heights. b0,
            // b1 and b2 do the same near the bottom, measured from the height.
            double ss = mulDiv(getTransform().getSize().getHeight(), tVal, 100000);
            double dd = mulDiv(ss, 10, 3);

            double t0 = addSubtract(ss, 0, dd);
            double t1 = addSubtract(ss, dd, 0);

            double b0 = addSubtract(getTransform().getSize().getHeight(), 0, ss);
            double b1 = addSubtract(b0, 0, dd);
            double b2 = addSubtract(b0, dd, 0);

            // ad and dxL come from width and angVal, using divisors 100000 and 50000.
            double ad = mulDiv(getTransform().getSize().getWidth(), angVal, 100000);
            double dxL = mulDiv(getTransform().getSize().getWidth(), angVal, 50000);

            double abs = MathUtils.abs(ad);

            // The two selectBySign calls list dxL and 0 in opposite positions. Whichever position
            // the sign of dxL selects, one of ar and ir gets dxL and the other gets 0, so only one
            // side of the band is offset.
            double ar = (double)selectBySign(dxL, 0, dxL);
            double o0 = addSubtract(0, 0, ar);

            double ir = (double)selectBySign(dxL, dxL, 0);
            double o1 = addSubtract(getTransform().getSize().getWidth(), 0, ir);    

            // cm, cl and cr give the top curve's control x values from ar, o0 and o1. l2cl and
            // l2cr are built the same way from l2X and r2X for the bottom curve.
            double cm = (double)addDivide(ar, o1, 3);
            double cl = (double)addSubtract(o0, cm, 0);

            double cr = (double)addDivide(cl, o1, 2);

            double l2X = (double)addSubtract(0, ir, 0);
            double r2X = (double)addSubtract(getTransform().getSize().getWidth(), ar, 0);

            double l2cl = (double)addSubtract(l2X, cm, 0);
            double l2cr = (double)addDivide(l2cl, r2X, 2);

            double mR2X = (double)addSubtract(getTransform().getSize().getWidth(), 0, abs);        

            double cX = (double)addSubtract(getTransform().getSize().getWidth() / 2, ad, 0);
            double l3X = (double)addSubtract(getTransform().getSize().getWidth() / 2, 0, ad);

            // trcX combines the two left x values o0 and l2X, and brcX combines the two right x
            // values o1 and r2X. il and bl give the top and bottom of the transform rectangle from
            // height and tVal.
            double trcX = (double)MathUtils.maxDouble(o0, l2X);
            double brcX = (double)MathUtils.minDouble(o1, r2X);    

            double il = (double)mulDiv(getTransform().getSize().getHeight(), tVal, 50000);
            double bl = (double)addSubtract(getTransform().getSize().getHeight(), 0, il);

            // Create path
            GraphicsPath2 path = new GraphicsPath2(getTransform());
            path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
            // The order of points sets the direction: the top runs from (o0, ss) to (o1, ss) with
            // controls at t0 then t1. The bottom runs back from (r2X, b0) to (l2X, b0) with
            // controls at b2 then b1, and closeFigure returns to (o0, ss).
            path.moveTo(o0, ss);
            path.cubicTo(new PointD(cl, t0), new PointD(cr, t1), new PointD(o1, ss));
            path.lineTo(r2X, b0);
            path.cubicTo(new PointD(l2cr, b2), new PointD(l2cl, b1), new PointD(l2X, b0));
            path.closeFigure();

            // Set transformation rectangle
            path.setTransform(new GuideValues(trcX, il, brcX, bl));
            return path;
	}

	@Override
	protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustments) 
	{
            // Both defaults fall within the bounds passed to clamp in buildPath.
            adjustments.defineAdjustValue("adj1", 12500);
            adjustments.defineAdjustValue("adj2", 0);
	}			
}
