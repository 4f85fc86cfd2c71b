/*
 * Draws a closed wedge from an adjustable point (iX, iY) to a point set by an angle, followed by
 * an angular quadTo call. Both adjustments set the point. An angle swt is derived from it with
 * angleFromAtan2, and start and end angles lie 660000 units either side of swt, where the code
 * treats 360 * 60000 as a full turn. The transform rectangle is built from offsets at 45.0 * 60000
 * around the centre.
 */
package com.belvovio.signature.internal.geometry.presets;

public class TwoAdjustShapeDrawingB extends GeometryBuilderBase
{
	public TwoAdjustShapeDrawingB(ShapeContext context) 
        {
            super(context);       
        }

	@Override
	public GraphicsPath2 buildPath()
	{
        double hR = (double)mulDiv(getTransform().getSize().getWidth(), getAdjustments().getValue("adj1"), 100000);
        double hR2 = (double)mulDiv(getTransform().getSize().getHeight(), getAdjustments().getValue("adj2"), 100000);
        // iX and iY start from the centre (width / 2, height / 2) and add hR and hR2. This point
        // is where the figure begins.
        double iX = (double)addSubtract(getTransform().getSize().getWidth() / 2, hR, 0);
        double iY = (double)addSubtract(getTransform().getSize().getHeight() / 2, hR2, 0);
        // swt comes from hR scaled by height and hR2 scaled by width. stAng1 and istAng2 lie 11.0
        // * 60000 = 660000 units on either side of it.
        double swt = angleFromAtan2(mulDiv(hR, getTransform().getSize().getHeight(), 1), mulDiv(hR2, getTransform().getSize().getWidth(), 1));
        double stAng1 = (double)addSubtract(swt, 11.0 * 60000, 0);
        double istAng2 = (double)addSubtract(swt, 0, 11.0 * 60000);

        // Each angle becomes an offset using half the width for x and half the height for y.
        // ix1/iy1 and ix2/iy2 add these offsets to the centre.
        double iStartX = (double)scaleByCosAngle(getTransform().getSize().getWidth() / 2, stAng1);
        double iStartY = (double)scaleBySinAngle(getTransform().getSize().getHeight() / 2, stAng1);
        double ix1 = (double)addSubtract(getTransform().getSize().getWidth() / 2, iStartX, 0);
        double iy1 = (double)addSubtract(getTransform().getSize().getHeight() / 2, iStartY, 0);
        double iEndX = (double)scaleByCosAngle(getTransform().getSize().getWidth() / 2, istAng2);
        double iEndY = (double)scaleBySinAngle(getTransform().getSize().getHeight() / 2, istAng2);
        double ix2 = (double)addSubtract(getTransform().getSize().getWidth() / 2, iEndX, 0);
        double iy2 = (double)addSubtract(getTransform().getSize().getHeight() / 2, iEndY, 0);

        // aV and the end angle are recomputed from the offsets rather than taken from stAng1 and
        // istAng2. The sign of diff decides whether swAng is diff itself or diff plus 360 * 60000
        // = 21600000.
        double aV = (double)angleFromAtan2(iStartX, iStartY);
        double diff = (double)addSubtract(angleFromAtan2(iEndX, iEndY), 0, aV);
        double swAng = (double)selectBySign(diff, diff, addSubtract(diff, 360 * 60000, 0));

        // dx1 and dy1 are the offsets at 45.0 * 60000 = 2700000 units. dX1, dX2, dY1 and dY2 apply
        // them on both sides of the centre to build the transform rectangle.
        double dx1 = (double)scaleByCosAngle(getTransform().getSize().getWidth() / 2, 45.0 * 60000);
        double dy1 = (double)scaleBySinAngle(getTransform().getSize().getHeight() / 2, 45.0 * 60000);
        double dX1 = (double)addSubtract(getTransform().getSize().getWidth() / 2, 0, dx1);
        double dX2 = (double)addSubtract(getTransform().getSize().getWidth() / 2, dx1, 0);
        double dY1 = (double)addSubtract(getTransform().getSize().getHeight() / 2, 0, dy1);
        double dY2 = (double)addSubtract(getTransform().getSize().getHeight() / 2, dy1, 0);

        // Create path
        GraphicsPath2 path = new GraphicsPath2(getTransform());
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        // The figure runs from (iX, iY) to (ix1, iy1). quadTo then receives half the height, half
        // the width, start angle aV and sweep swAng in that order, and closeFigure returns to (iX,
        // iY).
        path.moveTo(iX, iY);
        path.lineTo(ix1, iy1);
        path.quadTo(getTransform().getSize().getHeight() / 2, getTransform().getSize().getWidth() / 2, aV, swAng);
        path.closeFigure();

        // Set transformation rectangle
        path.setTransform(new GuideValues(dX1, dY1, dX2, dY2));
        return path;
	}

        @Override
        protected void defineAdjustDefaults(
                PropertyHost.AdjustmentMap adjustments) {
            // These defaults are the same as ComplexShapeDrawing's: adj1 -20833 and adj2 62500.
            adjustments.defineAdjustValue("adj1", -20833);
            adjustments.defineAdjustValue("adj2", 62500);
        }        
}
