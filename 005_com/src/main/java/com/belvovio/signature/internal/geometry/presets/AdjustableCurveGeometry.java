/*
 * Builds a banner-like outline: a center band reaches the top edge, and two lower end pieces each
 * finish in a notch whose inner point lies w/8 in from the side. buildPath reads the size and the
 * "adj1"/"adj2" values from defineAdjustDefaults, clamps them and derives every coordinate once.
 * It then emits three segments into one GraphicsPath2: the closed outline, two small fold figures,
 * and the outline again with four open strokes. Last, it passes the center band's rectangle to
 * setTransform.
 */
package com.belvovio.signature.internal.geometry.presets;

public class AdjustableCurveGeometry extends GeometryBuilderBase {
    public AdjustableCurveGeometry(ShapeContext context) {
        super(context);
    }

    /**
     * Every coordinate scales with the current size. With width 320, height 120 and the defaults,
     * s3=80 and s4=240 are the band's sides, s15 is about 20 (the ends' top edge), s14 is about
     * 100 (the band's lower edge) and s16 is about 70 (the notch row).
     */
    @Override
    public GraphicsPath2 buildPath() {
        // adj1 is held to 0..33333, so s13 = h*adj1/100000 never exceeds a third of the height.
        final double adj1 = clamp(0.0, getAdjustValues().getValue("adj1"), 33333.0);
        // adj2 is held to 25000..75000, so the band width 2*s2 = w*adj2/100000 stays between a
        // quarter and three quarters of the width; w=320 with 50000 gives s2=80.
        final double adj2 = clamp(25000.0, getAdjustValues().getValue("adj2"), 75000.0);
        double s1 = addSubtract(getContext().getSize().getWidth(), 0.0, getContext().getSize().getWidth() / 8.0); // right
        double s2 = mulDiv(getContext().getSize().getWidth(), adj2, 200000.0); // gap between edge and point
        double s3 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, s2); // left side of point
        double s4 = addSubtract(getContext().getSize().getWidth() / 2.0, s2, 0.0); // right side of point
        double s5 = addSubtract(s3, getContext().getSize().getWidth() / 32.0, 0.0); // leftHandle
        double s6 = addSubtract(s4, 0.0, (getContext().getSize().getWidth()) / 32.0); // rightHandle
        double s7 = addSubtract(s3, getContext().getSize().getWidth() / 8.0, 0.0); // leftLeft
        double s8 = addSubtract(s4, 0.0, getContext().getSize().getWidth() / 8.0); // rightRight
        double s9 = addSubtract(s7, 0.0, getContext().getSize().getWidth() / 32.0); // leftLeftHandle
        double s10 = addSubtract(s8, getContext().getSize().getWidth() / 32.0, 0.0); // rightRightHandle
        double s11 = mulDiv(getContext().getSize().getHeight(), adj1, 200000.0); // Height
        double s12 = addSubtract(getContext().getSize().getHeight(), 0.0, s11); // fold2

        // s13 is twice s11 and four times s17. s15 equals s13, and s16 = (s15+h)/2 puts the notch
        // point midway between the ends' top and the bottom: (20+120)/2 = 70.
        double s13 = mulDiv(getContext().getSize().getHeight(), adj1, 100000.0); // Height
        double s14 = addSubtract(getContext().getSize().getHeight(), 0.0, s13); // baseMinusH
        double s15 = addSubtract(0.0, s13, 0.0);
        double s16 = addDivide(s15, getContext().getSize().getHeight(), 2.0); // pointYCenter
        double s17 = mulDiv(getContext().getSize().getHeight(), adj1, 400000.0); // Height
        // s18 and s19 are used only by the fold figures and the fold strokes further down.
        double s18 = addSubtract(getContext().getSize().getHeight(), 0.0, s17); // fold1
        double s19 = addSubtract(s12, 0.0, s17);

        final GraphicsPath2 retval = new GraphicsPath2(getContext());

        // Segment 0 starts at the bottom-left corner and runs right along the bottom. It steps up
        // around the band's lower edge through four curves, reaches (w,h), and returns along the
        // top past both notches.
        retval.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);

        retval.moveTo(0.0, getContext().getSize().getHeight());
        // span to the right
        retval.lineTo(s9, getContext().getSize().getHeight());
        // Every quadTo here takes s17 and w/32 as its first two arguments, and only the two
        // trailing constants change. The same w/32 offset separates s9 from s7, s5 from s3, s6
        // from s4 and s10 from s8.
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 5400000.0, -10800000.0);
        retval.lineTo(s5, s12);
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 5400000.0, 10800000.0);
        retval.lineTo(s6, s14);
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 16200000.0, 10800000.0);
        retval.lineTo(s10, s12);
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 16200000.0, -10800000.0);
        retval.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        // right point
        retval.lineTo(s1, s16);
        // From the right notch the path goes up to the ends' top edge s15, inward to the band side
        // s4, and then up toward y=0.
        retval.lineTo(getContext().getSize().getWidth(), s15);
        retval.lineTo(s4, s15);
        retval.lineTo(s4, s17);
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 0.0, -5400000.0);
        retval.lineTo(s5, 0.0);
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 16200000.0, -5400000.0);
        retval.lineTo(s3, s15);
        retval.lineTo(0.0, s15);
        // left point
        retval.lineTo(getContext().getSize().getWidth() / 8.0, s16);
        // Closing joins the left notch point back to the start at (0,h).
        retval.closeFigure();
        // Segment 2 holds two closed fold pieces, one between s7 and s5 on the left and one
        // between s6 and s8 on the right, each spanning from s18 up through s12 to s14.
        retval.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
        retval.moveTo(s7, s18);
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 0.0, -5400000.0);
        retval.lineTo(s5, s12);
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 5400000.0, 10800000.0);
        retval.lineTo(s7, s14);
        retval.closeFigure();
        retval.moveTo(s8, s18);
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 10800000.0, 5400000.0);
        retval.lineTo(s6, s12);
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 5400000.0, -10800000.0);
        retval.lineTo(s8, s14);
        retval.closeFigure();
        // Segment 5 is the only one created with true as its last flag. It traces the same outline
        // as segment 0 in the opposite direction: up the left end first, across the top, down the
        // right end and back along the bottom.
        retval.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        retval.moveTo(0.0, getContext().getSize().getHeight());
        // left point
        retval.lineTo(getContext().getSize().getWidth() / 8.0, s16);
        retval.lineTo(0.0, s15);
        retval.lineTo(s3, s15);
        retval.lineTo(s3, s17);
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 10800000.0, 5400000.0);
        retval.lineTo(s6, 0.0);
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 16200000.0, 5400000.0);
        retval.lineTo(s4, s15);
        retval.lineTo(s4, s15);
        retval.lineTo(getContext().getSize().getWidth(), s15);
        // right point
        retval.lineTo(s1, s16);
        retval.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        retval.lineTo(s10, getContext().getSize().getHeight());
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 5400000.0, 10800000.0);
        retval.lineTo(s6, s12);
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 5400000.0, -10800000.0);
        retval.lineTo(s5, s14);
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 16200000.0, -10800000.0);
        retval.lineTo(s9, s12);
        retval.quadTo(s17, getContext().getSize().getWidth() / 32.0, 16200000.0, 10800000.0);
        retval.closeFigure();
        // These moveTo/lineTo pairs leave four unclosed vertical strokes: at s7 and s8 between s14
        // and s18, and at s3 and s4 between s15 and s19.
        retval.moveTo(s7, s14);
        retval.lineTo(s7, s18);
        retval.moveTo(s8, s18);
        retval.lineTo(s8, s14);
        retval.moveTo(s3, s19);
        retval.lineTo(s3, s15);
        retval.moveTo(s4, s15);
        retval.lineTo(s4, s19);

        // With the example size this rectangle runs from (80,0) to (240,100), the part of the band
        // above its lower edge.
        final Bounds childBounds = new Bounds(
                s3,
                0.0,
                s4,
                s14);

        retval.setTransform(childBounds);

        return retval;
    }

    /**
     * The names must match the getValue keys in buildPath. Both defaults lie inside their clamp
     * ranges, so they pass through unchanged.
     */
    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter cb) {
        cb.defineAdjustValue("adj1", 16667.0);
        cb.defineAdjustValue("adj2", 50000.0);
    }
}
