/*
 * Builds one closed polygon of 64 vertices inside the size box, taking getLeft() and getTop() as
 * the full width and height. It runs through the four side midpoints, alternating 32 vertices that
 * depend only on the size with 32 that also depend on the clamped adj value. The size-only offsets
 * use seven fixed factors on each axis and the adj offsets use eight, and every offset is placed
 * on both sides of the centre in swapped-argument pairs. After the walk the figure is closed and
 * four adj-derived guides are set as the transform.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * A 32-point star geometry.
 */
public class ChordGeometry2 extends GeometryBuilderBase {

    /**
     * Initializes a new instance of the <see cref="ChordGeometry2" /> class.
     *
     * @param context The context.
     */
    public ChordGeometry2(ShapeContext context) {
        super(context);
    }

    /**
     * buildPath reads this value back under the same "adj" key, so the two strings must match.
     */
    @Override
    protected void defineAdjustDefaults(ShapeGuides.AdjustmentMap adjustments) {
        adjustments.defineAdjustValue("adj", 37500.0);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // The adj-dependent guides below all take this clamped value rather than the raw adjust
        // value.
        double adjValue = clamp(0.0, getAdjustValues().getAdjustValue("adj"), 50000.0);
        // wt1–wt7 scale the half width by seven factors over 100000. The fourth entry instead uses
        // scaleByCosAngle with 2700000, and its y counterpart ht4 uses scaleBySinAngle with the
        // same argument.
        double wt1 = mulDiv(getContext().getSize().getLeft() / 2.0, 98079.0, 100000.0);
        double wt2 = mulDiv(getContext().getSize().getLeft() / 2.0, 92388.0, 100000.0);
        double wt3 = mulDiv(getContext().getSize().getLeft() / 2.0, 83147.0, 100000.0);
        double wt4 = scaleByCosAngle(getContext().getSize().getLeft() / 2.0, 2700000.0);
        double wt5 = mulDiv(getContext().getSize().getLeft() / 2.0, 55557.0, 100000.0);
        double wt6 = mulDiv(getContext().getSize().getLeft() / 2.0, 38268.0, 100000.0);
        double wt7 = mulDiv(getContext().getSize().getLeft() / 2.0, 19509.0, 100000.0);

        // ht1–ht7 apply the same factors to the half height in the same order. The path pairs them
        // in reverse: wt1 goes with ht7, and only wt4 and ht4 meet at matching positions.
        double ht1 = mulDiv(getContext().getSize().getTop() / 2.0, 98079.0, 100000.0);
        double ht2 = mulDiv(getContext().getSize().getTop() / 2.0, 92388.0, 100000.0);
        double ht3 = mulDiv(getContext().getSize().getTop() / 2.0, 83147.0, 100000.0);
        double ht4 = scaleBySinAngle(getContext().getSize().getTop() / 2.0, 2700000.0);
        double ht5 = mulDiv(getContext().getSize().getTop() / 2.0, 55557.0, 100000.0);
        double ht6 = mulDiv(getContext().getSize().getTop() / 2.0, 38268.0, 100000.0);
        double ht7 = mulDiv(getContext().getSize().getTop() / 2.0, 19509.0, 100000.0);

        // Each wt offset goes to addSubtract twice around x = w/2, once as the third argument
        // (g0–g6) and once as the second (g13–g7). Both results of a pair, such as g0 and g13 from
        // wt1, appear at vertices with the same y guide on either side of w/2.
        double g0 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, wt1);
        double g1 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, wt2);
        double g2 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, wt3);
        double g3 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, wt4);
        double g4 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, wt5);
        double g5 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, wt6);
        double g6 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, wt7);
        double g7 = addSubtract(getContext().getSize().getLeft() / 2.0, wt7, 0.0);
        double g8 = addSubtract(getContext().getSize().getLeft() / 2.0, wt6, 0.0);
        double g9 = addSubtract(getContext().getSize().getLeft() / 2.0, wt5, 0.0);
        double g10 = addSubtract(getContext().getSize().getLeft() / 2.0, wt4, 0.0);
        double g11 = addSubtract(getContext().getSize().getLeft() / 2.0, wt3, 0.0);
        double g12 = addSubtract(getContext().getSize().getLeft() / 2.0, wt2, 0.0);
        double g13 = addSubtract(getContext().getSize().getLeft() / 2.0, wt1, 0.0);

        // g14–g27 do the same for y around h/2. g14–g20 serve the vertices before the right
        // midpoint and g21–g27 those after it.
        double g14 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, ht1);
        double g15 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, ht2);
        double g16 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, ht3);
        double g17 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, ht4);
        double g18 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, ht5);
        double g19 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, ht6);
        double g20 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, ht7);
        double g21 = addSubtract(getContext().getSize().getTop() / 2.0, ht7, 0.0);
        double g22 = addSubtract(getContext().getSize().getTop() / 2.0, ht6, 0.0);
        double g23 = addSubtract(getContext().getSize().getTop() / 2.0, ht5, 0.0);
        double g24 = addSubtract(getContext().getSize().getTop() / 2.0, ht4, 0.0);
        double g25 = addSubtract(getContext().getSize().getTop() / 2.0, ht3, 0.0);
        double g26 = addSubtract(getContext().getSize().getTop() / 2.0, ht2, 0.0);
        double g27 = addSubtract(getContext().getSize().getTop() / 2.0, ht1, 0.0);

        // g28 and g29 are the only guides that read adjValue, so adj affects only the vertices
        // built from g46–g77 and the transform guides.
        double g28 = mulDiv(getContext().getSize().getLeft() / 2.0, adjValue, 50000.0);
        double g29 = mulDiv(getContext().getSize().getTop() / 2.0, adjValue, 50000.0);

        // Eight factors over 100000 are applied to g28 here and to g29 below in the same order.
        // The first vertex after the start joins g46, built from the first factor, with g69, built
        // from the eighth.
        double g30 = mulDiv(g28, 99518.0, 100000.0);
        double g31 = mulDiv(g28, 95694.0, 100000.0);
        double g32 = mulDiv(g28, 88192.0, 100000.0);
        double g33 = mulDiv(g28, 77301.0, 100000.0);
        double g34 = mulDiv(g28, 63439.0, 100000.0);
        double g35 = mulDiv(g28, 47140.0, 100000.0);
        double g36 = mulDiv(g28, 29028.0, 100000.0);
        double g37 = mulDiv(g28, 9802.0, 100000.0);

        double g38 = mulDiv(g29, 99518.0, 100000.0);
        double g39 = mulDiv(g29, 95694.0, 100000.0);
        double g40 = mulDiv(g29, 88192.0, 100000.0);
        double g41 = mulDiv(g29, 77301.0, 100000.0);
        double g42 = mulDiv(g29, 63439.0, 100000.0);
        double g43 = mulDiv(g29, 47140.0, 100000.0);
        double g44 = mulDiv(g29, 29028.0, 100000.0);
        double g45 = mulDiv(g29, 9802.0, 100000.0);

        // g46–g53 and g54–g61 place the x offsets g30–g37 on both sides of the centre; the top
        // tip's neighbours, g53 and g54, both come from g37.
        double g46 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g30);
        double g47 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g31);
        double g48 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g32);
        double g49 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g33);
        double g50 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g34);
        double g51 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g35);
        double g52 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g36);
        double g53 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g37);

        double g54 = addSubtract(getContext().getSize().getLeft() / 2.0, g37, 0.0);
        double g55 = addSubtract(getContext().getSize().getLeft() / 2.0, g36, 0.0);
        double g56 = addSubtract(getContext().getSize().getLeft() / 2.0, g35, 0.0);
        double g57 = addSubtract(getContext().getSize().getLeft() / 2.0, g34, 0.0);
        double g58 = addSubtract(getContext().getSize().getLeft() / 2.0, g33, 0.0);
        double g59 = addSubtract(getContext().getSize().getLeft() / 2.0, g32, 0.0);
        double g60 = addSubtract(getContext().getSize().getLeft() / 2.0, g31, 0.0);
        double g61 = addSubtract(getContext().getSize().getLeft() / 2.0, g30, 0.0);

        // g62–g69 are the y guides used before the right midpoint and g70–g77 those after it.
        double g62 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g38);
        double g63 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g39);
        double g64 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g40);
        double g65 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g41);
        double g66 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g42);
        double g67 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g43);
        double g68 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g44);
        double g69 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g45);

        double g70 = addSubtract(getContext().getSize().getTop() / 2.0, g45, 0.0);
        double g71 = addSubtract(getContext().getSize().getTop() / 2.0, g44, 0.0);
        double g72 = addSubtract(getContext().getSize().getTop() / 2.0, g43, 0.0);
        double g73 = addSubtract(getContext().getSize().getTop() / 2.0, g42, 0.0);
        double g74 = addSubtract(getContext().getSize().getTop() / 2.0, g41, 0.0);
        double g75 = addSubtract(getContext().getSize().getTop() / 2.0, g40, 0.0);
        double g76 = addSubtract(getContext().getSize().getTop() / 2.0, g39, 0.0);
        double g77 = addSubtract(getContext().getSize().getTop() / 2.0, g38, 0.0);

        // g78 and g79 apply the angle helpers to the adj-scaled g28 and g29. g80–g83 place them on
        // both sides of the centre, and no vertex uses them; they serve only the transform.
        double g78 = scaleByCosAngle(g28, 2700000.0);
        double g79 = scaleBySinAngle(g29, 2700000.0);

        double g80 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g78);
        double g81 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g79);
        double g82 = addSubtract(getContext().getSize().getLeft() / 2.0, g78, 0.0);
        double g83 = addSubtract(getContext().getSize().getTop() / 2.0, g79, 0.0);
        addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g29);

        GraphicsPath2 path = new GraphicsPath2(getContext());

        // The full extent is handed to the path before moveTo starts the figure.
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 0, false, true);
        // The walk alternates an adj-dependent vertex with a size-only one and reaches the next
        // side midpoint every 16 steps. Inserting or dropping one lineTo shifts every later vertex
        // into the wrong family.
        path.moveTo(0.0, getContext().getSize().getTop() / 2.0);
        path.lineTo(g46, g69);
        path.lineTo(g0, g20);
        path.lineTo(g47, g68);
        path.lineTo(g1, g19);
        path.lineTo(g48, g67);
        path.lineTo(g2, g18);
        path.lineTo(g49, g66);
        path.lineTo(g3, g17);
        path.lineTo(g50, g65);
        path.lineTo(g4, g16);
        path.lineTo(g51, g64);
        path.lineTo(g5, g15);
        path.lineTo(g52, g63);
        path.lineTo(g6, g14);
        path.lineTo(g53, g62);
        // Top midpoint. Both neighbours use y guide g62, and their x guides g53 and g54 come from
        // the same offset g37, so the two flanks are level.
        path.lineTo(getContext().getSize().getLeft() / 2.0, 0.0);
        path.lineTo(g54, g62);
        path.lineTo(g7, g14);
        path.lineTo(g55, g63);
        path.lineTo(g8, g15);
        path.lineTo(g56, g64);
        path.lineTo(g9, g16);
        path.lineTo(g57, g65);
        path.lineTo(g10, g17);
        path.lineTo(g58, g66);
        path.lineTo(g11, g18);
        path.lineTo(g59, g67);
        path.lineTo(g12, g19);
        path.lineTo(g60, g68);
        path.lineTo(g13, g20);
        path.lineTo(g61, g69);
        // Right midpoint. Past here the x guides run in reverse and the y guides switch to g21–g27
        // and g70–g77.
        path.lineTo(getContext().getSize().getLeft(), getContext().getSize().getTop() / 2.0);
        path.lineTo(g61, g70);
        path.lineTo(g13, g21);
        path.lineTo(g60, g71);
        path.lineTo(g12, g22);
        path.lineTo(g59, g72);
        path.lineTo(g11, g23);
        path.lineTo(g58, g73);
        path.lineTo(g10, g24);
        path.lineTo(g57, g74);
        path.lineTo(g9, g25);
        path.lineTo(g56, g75);
        path.lineTo(g8, g26);
        path.lineTo(g55, g76);
        path.lineTo(g7, g27);
        path.lineTo(g54, g77);
        // Bottom midpoint. Its neighbours share g77 and mirror the top tip's x guides g54 and g53.
        path.lineTo(getContext().getSize().getLeft() / 2.0, getContext().getSize().getTop());
        path.lineTo(g53, g77);
        path.lineTo(g6, g27);
        path.lineTo(g52, g76);
        path.lineTo(g5, g26);
        path.lineTo(g51, g75);
        path.lineTo(g4, g25);
        path.lineTo(g50, g74);
        path.lineTo(g3, g24);
        path.lineTo(g49, g73);
        path.lineTo(g2, g23);
        path.lineTo(g48, g72);
        path.lineTo(g1, g22);
        path.lineTo(g47, g71);
        path.lineTo(g0, g21);
        path.lineTo(g46, g70);
        // closeFigure links (g46, g70) back to the left midpoint, so no final lineTo to the start
        // is needed.
        path.closeFigure();

        // The transform is built only from the adj-derived g80–g83, after the figure is complete.
        path.setTransform(new GuideValues(g80, g81, g82, g83));

        return path;
    }
}
