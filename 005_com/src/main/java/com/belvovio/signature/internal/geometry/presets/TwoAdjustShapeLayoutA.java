/*
 * Shape definition with type code 22 and two adjustments that can copy itself and build a text
 * geometry of two open cubic curves. getTextGeometry uses the same clamp bounds and guide formulas
 * as TwoAdjustShapeDrawingA, but gives each curve its own figure and leaves both unclosed. Both
 * curves run left to right, so the bottom curve is traced in the opposite direction from the
 * filled outline. createCopy and cloneT carry only adj1 and adj2 into a new instance.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.common.shared.ms.System.MathUtils;

public class TwoAdjustShapeLayoutA extends AdjustableShapeBase
{
	@Override
	public int getShapeType() 
        {
            return 22;
        }
        
        @Override
        public ShapeDefinition createCopy()
        {
            // Only the adj1 and adj2 values are set on the copy. Any other state of the new object
            // is whatever its own construction gives it.
            TwoAdjustShapeLayoutA newObject = new TwoAdjustShapeLayoutA();
            newObject.getAdjustments().setValue("adj1", getAdjustments().getValue("adj1"));
            newObject.getAdjustments().setValue("adj2", getAdjustments().getValue("adj2"));
            return newObject;
        }	        
    @Override
    public ConnectorPathBuilder getTextGeometry() 
    {
        // adj1 is passed to clamp with 0 and 20000, and adj2 with -10000 and 10000, matching
        // TwoAdjustShapeDrawingA.
        double tVal = clamp(0, getAdjustments().getValue("adj1"), 20000f);
        double angVal = clamp(-10000, getAdjustments().getValue("adj2"), 10000f);
        double ss = (double)mulDiv(getTransform().getSize().getHeight(), tVal, 100000);
        double dd = (double)mulDiv(ss, 10, 3);
        double t0 = addSubtract(ss, 0, dd);
        double t1 = addSubtract(ss, dd, 0);
        double b0 = addSubtract(getTransform().getSize().getHeight(), 0, ss);
        double b1 = addSubtract(b0, 0, dd);
        double b2 = addSubtract(b0, dd, 0);
        double ad = (double)mulDiv(getTransform().getSize().getWidth(), angVal, 100000);
        double mediumDd = (double)mulDiv(getTransform().getSize().getWidth(), angVal, 50000);
        double abs = MathUtils.abs(ad);
        // Because dxL is named mediumDd here and appears in opposite positions in the two calls,
        // one of ar and ir gets mediumDd and the other gets 0.
        double ar = (double)selectBySign(mediumDd, 0, mediumDd);
        double o0 = addSubtract(0, 0, ar);
        double ir = (double)selectBySign(mediumDd, mediumDd, 0);
        double o1 = addSubtract(getTransform().getSize().getWidth(), 0, ir);
        double cm = (double)addDivide(ar, o1, 3);
        double cl = (double)addSubtract(o0, cm, 0);
        double cr = (double)addDivide(cl, o1, 2);
        double l2X = (double)addSubtract(0, ir, 0);
        double r2X = (double)addSubtract(getTransform().getSize().getWidth(), ar, 0);
        double l2cl = (double)addSubtract(l2X, cm, 0);
        double l2cr = (double)addDivide(l2cl, r2X, 2);
        double mR2X = (double)addSubtract(getTransform().getSize().getWidth(), 0, abs);
        double cX = (double)addSubtract(getTransform().getSize().getWidth() / 2, ad, 0);
        
        // Each beginFigure starts a separate curve, and no closeFigure is called, so the two
        // curves stay independent open strokes.
        ConnectorPathBuilder path = new ConnectorPathBuilder(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        path.beginFigure();
        path.moveTo(o0, ss);
        // Here the first control point sits at height t1 and the second at t0, the reverse of the
        // order used for the top edge in TwoAdjustShapeDrawingA.
        path.cubicTo(new PointD(cl, t1), new PointD(cr, t0), new PointD(o1, ss));

        path.beginFigure();
        path.moveTo(l2X, b0);
        // The bottom curve runs left to right from (l2X, b0) to (r2X, b0), with controls at b2
        // then b1.
        path.cubicTo(new PointD(l2cl, b2), new PointD(l2cr, b1), new PointD(r2X, b0));

        return path;
    }
	
    @Override
    protected void defineAdjustDefaults(
    PropertyHost.AdjustmentMap adjustments) 
    {
        adjustments.defineAdjustValue("adj1", 12500);
        adjustments.defineAdjustValue("adj2", 0);
    }

    @Override
    public Object cloneT() {
        // cloneT delegates to createCopy, so a clone also receives only the two adjustment values.
        return createCopy();
    }		
}
