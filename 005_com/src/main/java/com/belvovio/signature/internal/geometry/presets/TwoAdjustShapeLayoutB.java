/*
 * Shape definition with type code 24 and two adjustments that builds a text geometry of two open
 * lines. Each line is made of two cubic curves joined at a midpoint. The guides follow the
 * TwoAdjustShapeLayoutA pattern, except that adj1 is bounded by 12500 and each half curve gets
 * controls from offsets with divisors 6 and 3. createCopy and cloneT carry only adj1 and adj2 into
 * a new instance.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.common.shared.ms.System.MathUtils;

public class TwoAdjustShapeLayoutB extends AdjustableShapeBase
{
	@Override
	public int getShapeType() 
        {
            return 24;
        }
                
        @Override
        public ShapeDefinition createCopy()
        {
            // The copy receives only adj1 and adj2.
            TwoAdjustShapeLayoutB newObject = new TwoAdjustShapeLayoutB();
            newObject.getAdjustments().setValue("adj1", getAdjustments().getValue("adj1"));
            newObject.getAdjustments().setValue("adj2", getAdjustments().getValue("adj2"));
            return newObject;
        }	        
        
    @Override
    public ConnectorPathBuilder getTextGeometry() 
    {
        // adj1 is passed to clamp with 0 and 12500 instead of the 20000 used by
        // TwoAdjustShapeLayoutA. adj2 keeps -10000 and 10000.
        double tVal = clamp(0, getAdjustments().getValue("adj1"), 12500);
        double angVal = clamp(-10000, getAdjustments().getValue("adj2"), 10000);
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
        // One of ar and ir gets mediumDd and the other gets 0, whichever position the sign of
        // mediumDd selects.
        double ar = (double)selectBySign(mediumDd, 0, mediumDd);
        double o0 = addSubtract(0, 0, ar);
        double ir = (double)selectBySign(mediumDd, mediumDd, 0);
        double o1 = addSubtract(getTransform().getSize().getWidth(), 0, ir);
        // cm (divisor 6) and cm1 (divisor 3) give two control offsets. c1 and c2 are the first
        // half's controls from o0, co is the join point from o0 and o1 with divisor 2, and c3 and
        // c4 are the second half's controls built from co and o1.
        double cm = (double)addDivide(ar, o1, 6);
        double c1 = (double)addSubtract(o0, cm, 0);
        double cm1 = (double)addDivide(ar, o1, 3);
        double c2 = (double)addSubtract(o0, cm1, 0);
        double co = (double)addDivide(o0, o1, 2);
        double c3 = (double)addSubtract(co, cm, 0);
        double c4 = (double)addDivide(c3, o1, 2);
        // The bottom line repeats this pattern, with l2X and r2X as its ends and l2co as its join
        // point.
        double l2X = (double)addSubtract(0, ir, 0);
        double r2X = (double)addSubtract(getTransform().getSize().getWidth(), ar, 0);
        double l2cl = (double)addSubtract(l2X, cm, 0);
        double l2c2 = (double)addSubtract(l2X, cm1, 0);
        double l2co = (double)addDivide(l2X, r2X, 2);
        double l2c3 = (double)addSubtract(l2co, cm, 0);
        double l2c4 = (double)addDivide(l2c3, r2X, 2);
        double mR2X = (double)addSubtract(getTransform().getSize().getWidth(), 0, abs);
        double cX = (double)addSubtract(getTransform().getSize().getWidth() / 2, ad, 0);
        
        ConnectorPathBuilder path = new ConnectorPathBuilder(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        path.beginFigure();
        // The top line is two cubics meeting at (co, ss). Both halves use controls at t1 then t0.
        path.moveTo(o0, ss);
        path.cubicTo(new PointD(c1, t1), new PointD(c2, t0), new PointD(co, ss));
        path.cubicTo(new PointD(c3, t1), new PointD(c4, t0), new PointD(o1, ss));

        path.beginFigure();
        // The bottom line is two cubics meeting at (l2co, b0). Both halves use controls at b2 then
        // b1, and neither figure is closed.
        path.moveTo(l2X, b0);
        path.cubicTo(new PointD(l2cl, b2), new PointD(l2c2, b1), new PointD(l2co, b0));
        path.cubicTo(new PointD(l2c3, b2), new PointD(l2c4, b1), new PointD(r2X, b0));

        return path;
    }
	
    @Override
    protected void defineAdjustDefaults(
    PropertyHost.AdjustmentMap adjustments) 
    {
        // The default 6250 is half of the 12500 bound passed to clamp for adj1.
        adjustments.defineAdjustValue("adj1", 6250);
        adjustments.defineAdjustValue("adj2", 0);
    }	

    @Override
    public Object cloneT() {
        // cloneT delegates to createCopy, so only the two adjustment values are copied.
        return createCopy();
    }		
}
