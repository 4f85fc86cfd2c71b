/*
 * Builds one closed outline over the full width and height of the shape, where each edge has a
 * detour out to a point derived from the adj1 and adj2 adjustments. buildPath reads the transform
 * size and both adjustment values and passes them through the base class helpers to get guide
 * values. It then emits one segment sized to the box, traces all four edges in a single figure,
 * and sets the transform rectangle to the whole box. defineAdjustDefaults supplies the two
 * starting values that buildPath reads by the same keys.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.common.shared.ms.System.MathUtils;

public class ComplexShapeDrawing extends GeometryBuilderBase
{
	public ComplexShapeDrawing(ShapeContext context) 
        {
            super(context);       
	}

	@Override
	public GraphicsPath2 buildPath()
	{
            // hR depends on width and adj1, and hR2 depends on height and adj2. Every later guide
            // is built from these two values and the box size, so renaming an adjustment key here
            // or in defineAdjustDefaults changes the whole outline.
            double hR = (double)mulDiv(getTransform().getSize().getWidth(), getAdjustments().getValue("adj1"), 100000);;
            double hR2 = (double)mulDiv(getTransform().getSize().getHeight(), getAdjustments().getValue("adj2"), 100000);
            double iX = (double)addSubtract(getTransform().getSize().getWidth() / 2, hR, 0);
            double iY = (double)addSubtract(getTransform().getSize().getHeight() / 2, hR2, 0);
            double midX = (double)addSubtract(iX, 0, getTransform().getSize().getWidth() / 2);
            double midY = (double)addSubtract(iY, 0, getTransform().getSize().getHeight() / 2);

            double x2 = (double)mulDiv(hR, getTransform().getSize().getHeight(), getTransform().getSize().getWidth());
            double x3 = (double)addSubtract(MathUtils.abs(hR2), 0, MathUtils.abs(x2));

            // The sign of hR chooses 7 or 2 for m1 and 10 or 5 for m2. Both choices are then
            // combined with width and 12, so m3 and m4, the two top and bottom edge points around
            // each detour, move together when hR changes sign.
            double m1 = (double)selectBySign(hR, 7, 2);
            double m2 = (double)selectBySign(hR, 10, 5);

            double m3 = (double)mulDiv(getTransform().getSize().getWidth(), m1, 12);
            double m4 = (double)mulDiv(getTransform().getSize().getWidth(), m2, 12);

            // This is the same choice driven by the sign of hR2. It feeds m7 and m8, the points on
            // the left and right edges around each side detour.
            double m5 = (double)selectBySign(hR2, 7, 2);
            double m6 = (double)selectBySign(hR2, 10, 5);

            double m7 = (double)mulDiv(getTransform().getSize().getHeight(), m5, 12);
            double m8 = (double)mulDiv(getTransform().getSize().getHeight(), m6, 12);

            // The detour end points are picked by the signs of x3, hR and hR2. x3 comes from the
            // absolute values of hR2 and x2, so the relation between the two offsets decides
            // whether a coordinate is taken from iX and iY or from the m values.
            double ix1 = (double)selectBySign(x3, 0, selectBySign(hR, 0, iX));
            double iy1 = (double)selectBySign(x3, selectBySign(hR2, m3, iX), m3);
            double ix2 = (double)selectBySign(hR, iX, getTransform().getSize().getWidth());
            double ix3 = (double)selectBySign(x3, getTransform().getSize().getWidth(), ix2);
            double iy3 = (double)selectBySign(x3, selectBySign(hR2, iX, m3), m3);
            double ix4 = (double)selectBySign(x3, m7, selectBySign(hR, m7, iY));
            double iy4 = (double)selectBySign(x3, selectBySign(hR2, 0, iY), 0);
            double ix5 = (double)selectBySign(x3, m7, selectBySign(hR, iY, m7));
            double iy5 = (double)selectBySign(x3, selectBySign(hR2, iY, getTransform().getSize().getHeight()), getTransform().getSize().getHeight());
            // All sixteen points below form one figure that starts at the top-left corner and runs
            // along the top, right, bottom and left edges in turn. Each edge goes out from one
            // edge point to a derived point and back to the next edge point.
            GraphicsPath2 path = new GraphicsPath2(getTransform());
            path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);

            path.moveTo(0, 0);
            path.lineTo(m3, 0);
            // iy1 is passed as the x coordinate and iy4 as the y coordinate of the top detour,
            // which lies between x = m3 and x = m4. Keep this argument order when editing.
            path.lineTo(iy1, iy4);
            path.lineTo(m4, 0);        
            path.lineTo(getTransform().getSize().getWidth(), 0);
            path.lineTo(getTransform().getSize().getWidth(), m7);
            // This is the right-edge detour point, between heights m7 and m8.
            path.lineTo(ix3, ix5);
            path.lineTo(getTransform().getSize().getWidth(), m8);
            path.lineTo(getTransform().getSize().getWidth(), getTransform().getSize().getHeight());
            path.lineTo(m4, getTransform().getSize().getHeight());
            // This is the bottom-edge detour point, traced back from x = m4 to x = m3.
            path.lineTo(iy3, iy5);
            path.lineTo(m3, getTransform().getSize().getHeight());
            path.lineTo(0, getTransform().getSize().getHeight());
            path.lineTo(0, m8);
            // This is the left-edge detour point, between heights m8 and m7. closeFigure then
            // joins (0, m7) back to the start at (0, 0).
            path.lineTo(ix1, ix4);
            path.lineTo(0, m7);
            path.closeFigure();

            // Set transformation rectangle
            path.setTransform(new GuideValues(0, 0, getTransform().getSize().getWidth(), getTransform().getSize().getHeight()));
            return path;
	}

        @Override
        protected void defineAdjustDefaults(
                PropertyHost.AdjustmentMap adjustments) {
            // adj1 defaults to a negative value, so with the defaults the selectBySign choices on
            // hR take their negative branch.
            adjustments.defineAdjustValue("adj1", -20833);
            adjustments.defineAdjustValue("adj2", 62500);
        }        
}
