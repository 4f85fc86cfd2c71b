/*
 * Builds the same banner outline as AdjustableCurveGeometry mirrored top to bottom: the two ends
 * hang from the top edge down to s13, and the center band reaches the bottom edge. buildPath
 * clamps "adj1"/"adj2", derives the coordinates and emits three segments: the closed outline, two
 * fold figures, and the outline again with four open strokes. The band's rectangle, now at the
 * bottom, goes to setTransform.
 */
package com.belvovio.signature.internal.geometry.presets;

public class AdjustableCurveGeometryVariant extends GeometryBuilderBase {

    public AdjustableCurveGeometryVariant(ShapeContext context) {
        super(context);
    }

    /**
     * The s-numbers do not line up with AdjustableCurveGeometry. Here s12 is h*adj1/100000, s13 =
     * h - s12 is the ends' lower edge, and s14 = s13/2 is the notch row.
     */
    @Override
    public GraphicsPath2 buildPath() {
        // adj1 stays within 0..33333, so s12 is at most a third of the height.
        final double adj1 = this.clamp(0.0, this.getAdjustValues().getValue("adj1"), 33333.0);
        // adj2 stays within 25000..75000, which keeps the band width 2*s2 between a quarter and
        // three quarters of the width.
        final double adj2 = this.clamp(25000.0, this.getAdjustValues().getValue("adj2"), 75000.0);
        final double s1 = addSubtract(this.getContext().getSize().getWidth(), 0.0, this.getContext().getSize().getWidth() / 8.0); // right
        final double s2 = mulDiv(this.getContext().getSize().getWidth(), adj2, 200000.0); // gap between edge and point
        final double s3 = addSubtract(this.getContext().getSize().getWidth() / 2.0, 0.0, s2); // left side of point
        final double s4 = addSubtract(this.getContext().getSize().getWidth() / 2.0, s2, 0.0); // right side of point
        final double s5 = addSubtract(s3, this.getContext().getSize().getWidth() / 32.0, 0.0); // leftHandle
        final double s6 = addSubtract(s4, 0.0, this.getContext().getSize().getWidth() / 32.0); // rightHandle
        final double s7 = addSubtract(s3, this.getContext().getSize().getWidth() / 8.0, 0.0); // leftLeft
        final double s8 = addSubtract(s4, 0.0, this.getContext().getSize().getWidth() / 8.0); // rightRight
        final double s9 = addSubtract(s7, 0.0, this.getContext().getSize().getWidth() / 32.0); // leftLeftHandle
        final double s10 = addSubtract(s8, this.getContext().getSize().getWidth() / 32.0, 0.0); // rightRightHandle
        final double s11 = mulDiv(this.getContext().getSize().getHeight(), adj1, 200000.0); // Height
        // With width 320, height 120 and the defaults: s11 is about 10, s12 about 20, s13 about
        // 100, s14 about 50, s15 about 5, s16 about 115 and s17 about 15.
        final double s12 = mulDiv(this.getContext().getSize().getHeight(), adj1, 100000.0); // Height
        final double s13 = addSubtract(this.getContext().getSize().getHeight(), 0.0, s12); // baseMinusH
        final double s14 = mulDiv(s13, 1.0, 2.0);
        final double s15 = mulDiv(this.getContext().getSize().getHeight(), adj1, 400000.0); // Height
        // s16 (h less s15) and s17 (s12 less s15) set the lower ends of the band's side edges and
        // of its fold strokes.
        final double s16 = addSubtract(this.getContext().getSize().getHeight(), 0.0, s15);
        final double s17 = addSubtract(s12, 0.0, s15);

        final GraphicsPath2 retval = new GraphicsPath2(this.getContext());

        // Segment 0 starts at the top-left corner and runs right along the top. It dips down
        // around the band's upper edge s12 through four curves, then comes back along the bottom
        // past both notches.
        retval.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, false);

        retval.moveTo(0.0, 0.0);
        // span to the right
        retval.lineTo(s9, 0.0);
        // Each quadTo takes s15 and w/32 as its first two arguments. The w/32 offset also
        // separates s9 from s7, s5 from s3, s6 from s4 and s10 from s8.
        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 16200000.0, 10800000.0);
        retval.lineTo(s5, s11);

        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 16200000.0, -10800000.0);
        retval.lineTo(s6, s12);
        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 5400000.0, -10800000.0);

        retval.lineTo(s10, s11);
        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 5400000.0, 10800000.0);
        retval.lineTo(this.getContext().getSize().getWidth(), 0.0);
        // right point
        retval.lineTo(s1, s14);
        // From the right notch the path drops to the ends' lower edge s13, moves inward to s4, and
        // descends toward y=h.
        retval.lineTo(this.getContext().getSize().getWidth(), s13);
        retval.lineTo(s4, s13);
        retval.lineTo(s4, s16);
        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 0.0, 5400000.0);
        retval.lineTo(s5, this.getContext().getSize().getHeight());
        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 5400000.0, 5400000.0);
        retval.lineTo(s3, s13);

        retval.lineTo(0.0, s13);
        // left point
        retval.lineTo(this.getContext().getSize().getWidth() / 8.00000, s14);

        // Closing joins the left notch point back to the start at (0,0).
        retval.closeFigure();
        // Segment 2 adds two closed fold pieces, between s7 and s5 on the left and between s6 and
        // s8 on the right, spanning from s15 down through s11 to s12.
        retval.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 2, false, false);
        retval.moveTo(s7, s15);
        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 0.0, 5400000.0);

        retval.lineTo(s5, s11);
        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 16200000.0, -10800000.0);

        retval.lineTo(s7, s12);

        retval.closeFigure();
        retval.moveTo(s8, s15);
        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 10800000.0, -5400000.0);
        retval.lineTo(s6, s11);
        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 16200000.0, 10800000.0);
        retval.lineTo(s8, s12);

        retval.closeFigure();

        // Segment 5, the one created with true as its last flag, repeats the outline in the same
        // order as segment 0.
        retval.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 5, false, true);
        retval.moveTo(0.0, 0.0);
        retval.lineTo(s9, 0.0);

        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 16200000.0, 10800000.0);

        retval.lineTo(s5, s11);

        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 16200000.0, -10800000.0);

        retval.lineTo(s6, s12);

        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 5400000.0, -10800000.0);
        retval.lineTo(s10, s11);
        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 5400000.0, 10800000.0);
        retval.lineTo(this.getContext().getSize().getWidth(), 0.0);

        retval.lineTo(s1, s14); // right point

        retval.lineTo(this.getContext().getSize().getWidth(), s13);
        retval.lineTo(s4, s13);
        retval.lineTo(s4, s16);

        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 0.0, 5400000.0);

        retval.lineTo(s5, this.getContext().getSize().getHeight());
        retval.quadTo(s15, this.getContext().getSize().getWidth() / 32.00000, 5400000.0, 5400000.0);
        retval.lineTo(s3, s13);
        retval.lineTo(0.0, s13);

        retval.lineTo(this.getContext().getSize().getWidth() / 8.00000, s14); // left point

        retval.closeFigure();

        // Four unclosed vertical strokes: at s7 and s8 between s15 and s12, and at s3 and s4
        // between s13 and s17.
        retval.moveTo(s7, s15);
        retval.lineTo(s7, s12);
        retval.moveTo(s8, s12);
        retval.lineTo(s8, s15);
        retval.moveTo(s3, s13);
        retval.lineTo(s3, s17);
        retval.moveTo(s4, s17);
        retval.lineTo(s4, s13);


        // With the example size this rectangle runs from (80,20) to (240,120), the band below its
        // upper edge.
        final Bounds childBounds = new Bounds(
                s3,
                s12,
                s4,
                this.getContext().getSize().getHeight());

        retval.setTransform(childBounds);

        return retval;
    }

    /**
     * The defaults lie inside the clamp ranges and use the same names buildPath reads.
     */
    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter cb) {
        cb.defineAdjustValue("adj1", 16667.0);
        cb.defineAdjustValue("adj2", 50000.0);
    }
}
