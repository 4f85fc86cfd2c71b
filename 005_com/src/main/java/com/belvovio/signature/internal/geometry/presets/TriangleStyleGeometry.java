/*
 * Draws a fixed icon with no adjust values: a frame filling the whole size and, centered in it, a
 * page whose top-right corner is folded down. All inner coordinates scale with the shorter side
 * min(h,w). buildPath emits five segments in order: frame and cut page, page body, folded flap,
 * page outline with fold strokes, and frame outline. It then hands the full size to setTransform.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.drawing.shapes.ms.System.MathUtils;

public class TriangleStyleGeometry extends GeometryBuilderBase {
    public TriangleStyleGeometry(ShapeContext context) {
        super(context);
    }

    /**
     * Page width s6-s5 is 9/16 and height s3-s2 is 3/4 of the shorter side; the fold size s7 is
     * 3/16 of it.
     */
    @Override
    public GraphicsPath2 buildPath() {
        // Worked example with width and height 160: s1=60 gives rows s2=20 and s3=140, s4=45 gives
        // columns s5=35 and s6=125, and s7=30 gives s8=95 and s9=50.
        double s1 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3.0, 8.0);
        double s2 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, s1);
        double s3 = addSubtract(getContext().getSize().getHeight() / 2.0, s1, 0.0);
        double s4 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 9.0, 32.0);
        double s5 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, s4);
        double s6 = addSubtract(getContext().getSize().getWidth() / 2.0, s4, 0.0);
        double s7 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3.0, 16.0);
        double s8 = addSubtract(s6, 0.0, s7);
        double s9 = addSubtract(s2, s7, 0.0);

        final GraphicsPath2 retval = new GraphicsPath2(getContext());

        // Segment 0 holds two closed figures: the outer frame and the page cut diagonally from
        // (s8,s2) to (s6,s9).
        retval.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);

        retval.moveTo(0.0, 0.0);
        retval.lineTo(getContext().getSize().getWidth(), 0.0);
        retval.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        retval.lineTo(0.0, getContext().getSize().getHeight());
        retval.closeFigure();

        retval.moveTo(s5, s2);
        retval.lineTo(s8, s2);
        retval.lineTo(s6, s9);
        retval.lineTo(s6, s3);
        retval.lineTo(s5, s3);

        retval.closeFigure();
        // Segment 2 redraws the page with a step through (s8,s9) instead of the diagonal, so the
        // body leaves out the corner square.
        retval.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);

        retval.moveTo(s5, s2);
        retval.lineTo(s8, s2);
        retval.lineTo(s8, s9);
        retval.lineTo(s6, s9);
        retval.lineTo(s6, s3);
        retval.lineTo(s5, s3);

        retval.closeFigure();

        // Segment 1 holds only the triangle (s8,s2), (s8,s9), (s6,s9), the folded flap.
        retval.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
        retval.moveTo(s8, s2);
        retval.lineTo(s8, s9);
        retval.lineTo(s6, s9);
        retval.closeFigure();

        // This segment 5 outlines the cut page again.
        retval.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

        retval.moveTo(s5, s2);
        retval.lineTo(s8, s2);
        retval.lineTo(s6, s9);
        retval.lineTo(s6, s3);
        retval.lineTo(s5, s3);
        retval.closeFigure();

        // An open two-line stroke along the flap's lower and left edges; it is not closed, so no
        // third side is drawn.
        retval.moveTo(s6, s9);
        retval.lineTo(s8, s9);
        retval.lineTo(s8, s2);

        // A second segment 5 outlines the outer frame.
        retval.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

        retval.moveTo(0.0, 0.0);
        retval.lineTo(getContext().getSize().getWidth(), 0.0);
        retval.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        retval.lineTo(0.0, getContext().getSize().getHeight());

        retval.closeFigure();

        // The transform rectangle is the whole shape, from (0,0) to (w,h).
        retval.setTransform(new Bounds(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));

        return retval;
    }

    /**
     * Left empty because buildPath reads no adjust values.
     */
    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter cb) {
    }
}
