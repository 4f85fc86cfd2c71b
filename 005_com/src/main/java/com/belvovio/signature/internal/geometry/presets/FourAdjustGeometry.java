/*
 * Builds a rectangle on the left joined to a right-pointing arrow whose tip touches the right edge
 * at mid-height. The four adjust values are clamped in a chain, each upper bound derived from the
 * size or from an earlier value. The chain keeps the shaft inside the head, the head inside the
 * height, and the box short of the head's base. The outline is one closed figure in one segment.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.drawing.shapes.ms.System.MathUtils;

public class FourAdjustGeometry extends GeometryBuilderBase {
    public FourAdjustGeometry(ShapeContext context) {
        super(context);
    }

    /**
     * The worked numbers below use width 200 and height 100, so the shorter side is 100.
     */
    @Override
    public GraphicsPath2 buildPath() {
        // s1 = 50000*h/min(h,w), which is 50000 in the example. Capping adj2 there keeps the
        // head's half-height s5 = min*adj2/100000 at or below h/2.
        double s1 = mulDiv(50000.0, getContext().getSize().getHeight(), MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj2 = clamp(0.0, getAdjustValues().getValue("adj2"), s1);
        double s2 = mulDiv(adj2, 2.0, 1.0);
        // adj1 may be at most twice adj2, so the shaft half-height s6 = min*adj1/200000 never
        // exceeds s5: 12.5 against 25 with the defaults.
        double adj1 = clamp(0.0, getAdjustValues().getValue("adj1"), s2);
        // s3 caps adj3 so that the head length s11 = min*adj3/100000 is at most the width.
        double s3 = mulDiv(100000.0, getContext().getSize().getWidth(), MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj3 = clamp(0.0, getAdjustValues().getValue("adj3"), s3);
        // s4 = 100000 - adj3*min/w, which is 87500 for the example. Capping adj4 there keeps s13 =
        // w*adj4/100000 at or below s12 = w - s11, so the box never passes the head's base: 129.95
        // against 175.
        double s4 = addSubtract(100000.0, 0.0, mulDiv(adj3, MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), getContext().getSize().getWidth()));
        double adj4 = clamp(0.0, getAdjustValues().getValue("adj4"), s4);
        double s5 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000.0);
        double s6 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 200000.0);
        double s7 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, s5);
        double s8 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, s6);
        double s9 = addSubtract(getContext().getSize().getHeight() / 2.0, s6, 0.0);
        double s10 = addSubtract(getContext().getSize().getHeight() / 2.0, s5, 0.0);
        double s11 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj3, 100000.0);
        double s12 = addSubtract(getContext().getSize().getWidth(), 0.0, s11);
        double s13 = mulDiv(getContext().getSize().getWidth(), adj4, 100000.0);
        mulDiv(s13, 1.0, 2.0);

        final GraphicsPath2 retval = new GraphicsPath2(getContext());

        retval.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        // The path runs clockwise from the top-left corner: along the box to the shaft's upper
        // edge s8, out to the head's base s12, up to s7, to the tip, then back symmetrically.
        retval.moveTo(0.0, 0.0);
        retval.lineTo(s13, 0.0);
        retval.lineTo(s13, s8);
        retval.lineTo(s12, s8);
        retval.lineTo(s12, s7);
        retval.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.0);
        retval.lineTo(s12, s10);
        retval.lineTo(s12, s9);
        retval.lineTo(s13, s9);
        retval.lineTo(s13, getContext().getSize().getHeight());
        retval.lineTo(0.0, getContext().getSize().getHeight());
        retval.closeFigure();

        // The transform rectangle covers only the box from x=0 to s13.
        retval.setTransform(new Bounds(0.0, 0.0, s13, getContext().getSize().getHeight()));

        return retval;
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter cb) {
        cb.defineAdjustValue("adj1", 25000.0);
        cb.defineAdjustValue("adj2", 25000.0);
        cb.defineAdjustValue("adj3", 25000.0);
        cb.defineAdjustValue("adj4", 64977.0);
    }
}
