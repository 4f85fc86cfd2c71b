/*
 * Builds one closed polygon of 48 vertices inside the size box, taking getLeft() as the full
 * horizontal extent and getTop() as the full vertical extent. The polygon passes through the four
 * side midpoints (0, h/2), (w/2, 0), (w, h/2) and (w/2, h). Between them it alternates 24 vertices
 * that depend only on the size with 24 that also depend on the clamped adj value, so changing adj
 * moves only the second set. buildPath computes every guide first, then walks the vertices once
 * around, closes the figure and sets four adj-derived guides as the transform.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * A 24-point star geometry.
 */
public class BlockArcGeometry extends GeometryBuilderBase {

    /**
     * Initializes a new instance of the <see cref="BlockArcGeometry"/> class.
     *
     * @param context The context.
     */
    public BlockArcGeometry(ShapeContext context) {
        super(context);
    }

    /**
     * buildPath reads this value back under the same "adj" key, so the two strings must stay
     * identical.
     */
    @Override
    protected void defineAdjustDefaults(ShapeGuides.AdjustmentMap adjustments) {
        adjustments.defineAdjustValue("adj", 37500.0);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // Every adj-dependent guide below takes this clamped value, never the raw adjust value.
        double adjValue = clamp(0.0, getAdjustValues().getAdjustValue("adj"), 50000.0);
        // g0–g4 are x offsets and g5–g9 are y offsets, none of them tied to adj; the x angle
        // arguments rise while the y ones fall. The path pairs them as g0/g9, g1/g8, g2/g7, g3/g6
        // and g4/g5, so g0/g9 and g4/g5 share an angle argument.
        double g0 = scaleByCosAngle(getContext().getSize().getLeft() / 2.0, 900000.0);
        double g1 = scaleByCosAngle(getContext().getSize().getLeft() / 2.0, 1800000.0);
        double g2 = scaleByCosAngle(getContext().getSize().getLeft() / 2.0, 2700000.0);
        // g3 and g8 skip the angle helpers and take a quarter of the full extent directly, each in
        // the fourth slot of its list.
        double g3 = getContext().getSize().getLeft() / 4.0;
        double g4 = scaleByCosAngle(getContext().getSize().getLeft() / 2.0, 4500000.0);
        double g5 = scaleBySinAngle(getContext().getSize().getTop() / 2.0, 4500000.0);
        double g6 = scaleBySinAngle(getContext().getSize().getTop() / 2.0, 3600000.0);
        double g7 = scaleBySinAngle(getContext().getSize().getTop() / 2.0, 2700000.0);
        double g8 = getContext().getSize().getTop() / 4.0;
        double g9 = scaleBySinAngle(getContext().getSize().getTop() / 2.0, 900000.0);
        // Each offset g0–g4 goes to addSubtract twice around x = w/2, once as the third argument
        // (g10–g14) and once as the second (g19–g15). The path uses both results of a pair at
        // vertices on either side of w/2 with the same y guide.
        double g10 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g0);
        double g11 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g1);
        double g12 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g2);
        double g13 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g3);
        double g14 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g4);
        double g15 = addSubtract(getContext().getSize().getLeft() / 2.0, g4, 0.0);
        double g16 = addSubtract(getContext().getSize().getLeft() / 2.0, g3, 0.0);
        double g17 = addSubtract(getContext().getSize().getLeft() / 2.0, g2, 0.0);
        double g18 = addSubtract(getContext().getSize().getLeft() / 2.0, g1, 0.0);
        double g19 = addSubtract(getContext().getSize().getLeft() / 2.0, g0, 0.0);
        // g20–g29 do the same for y around h/2. g20–g24 serve vertices before the right midpoint
        // is reached and g25–g29 serve those after it.
        double g20 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g5);
        double g21 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g6);
        double g22 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g7);
        double g23 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g8);
        double g24 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g9);
        double g25 = addSubtract(getContext().getSize().getTop() / 2.0, g9, 0.0);
        double g26 = addSubtract(getContext().getSize().getTop() / 2.0, g8, 0.0);
        double g27 = addSubtract(getContext().getSize().getTop() / 2.0, g7, 0.0);
        double g28 = addSubtract(getContext().getSize().getTop() / 2.0, g6, 0.0);
        double g29 = addSubtract(getContext().getSize().getTop() / 2.0, g5, 0.0);
        // g30 and g31 are the only guides that read adjValue. Every guide from g32 on descends
        // from them, so adj affects only the alternate vertices and the transform guides.
        double g30 = mulDiv(getContext().getSize().getLeft() / 2.0, adjValue, 50000.0);
        double g31 = mulDiv(getContext().getSize().getTop() / 2.0, adjValue, 50000.0);
        // The same six factors over 100000 are applied to g30 (giving g32–g37) and to g31 (giving
        // g38–g43) in the same order. The path pairs them in reverse: the first vertex after the
        // start joins g44, built from the first factor, with g61, built from the sixth.
        double g32 = mulDiv(g30, 99144.0, 100000.0);
        double g33 = mulDiv(g30, 92388.0, 100000.0);
        double g34 = mulDiv(g30, 79335.0, 100000.0);
        double g35 = mulDiv(g30, 60876.0, 100000.0);
        double g36 = mulDiv(g30, 38268.0, 100000.0);
        double g37 = mulDiv(g30, 13053.0, 100000.0);
        double g38 = mulDiv(g31, 99144.0, 100000.0);
        double g39 = mulDiv(g31, 92388.0, 100000.0);
        double g40 = mulDiv(g31, 79335.0, 100000.0);
        double g41 = mulDiv(g31, 60876.0, 100000.0);
        double g42 = mulDiv(g31, 38268.0, 100000.0);
        double g43 = mulDiv(g31, 13053.0, 100000.0);
        // g44–g67 place g32–g43 around the centre in swapped argument pairs, the same way g10–g29
        // do for the size-only offsets. g56–g61 are used before the right midpoint and g62–g67
        // after it.
        double g44 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g32);
        double g45 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g33);
        double g46 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g34);
        double g47 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g35);
        double g48 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g36);
        double g49 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g37);
        double g50 = addSubtract(getContext().getSize().getLeft() / 2.0, g37, 0.0);
        double g51 = addSubtract(getContext().getSize().getLeft() / 2.0, g36, 0.0);
        double g52 = addSubtract(getContext().getSize().getLeft() / 2.0, g35, 0.0);
        double g53 = addSubtract(getContext().getSize().getLeft() / 2.0, g34, 0.0);
        double g54 = addSubtract(getContext().getSize().getLeft() / 2.0, g33, 0.0);
        double g55 = addSubtract(getContext().getSize().getLeft() / 2.0, g32, 0.0);
        double g56 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g38);
        double g57 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g39);
        double g58 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g40);
        double g59 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g41);
        double g60 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g42);
        double g61 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g43);
        double g62 = addSubtract(getContext().getSize().getTop() / 2.0, g43, 0.0);
        double g63 = addSubtract(getContext().getSize().getTop() / 2.0, g42, 0.0);
        double g64 = addSubtract(getContext().getSize().getTop() / 2.0, g41, 0.0);
        double g65 = addSubtract(getContext().getSize().getTop() / 2.0, g40, 0.0);
        double g66 = addSubtract(getContext().getSize().getTop() / 2.0, g39, 0.0);
        double g67 = addSubtract(getContext().getSize().getTop() / 2.0, g38, 0.0);
        // g68 and g69 apply the angle helpers to the adj-scaled g30 and g31. g70–g73 place them on
        // both sides of the centre, and no vertex uses them; they go only to setTransform.
        double g68 = scaleByCosAngle(g30, 2700000.0);
        double g69 = scaleBySinAngle(g31, 2700000.0);
        double g70 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g68);
        double g71 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g69);
        double g72 = addSubtract(getContext().getSize().getLeft() / 2.0, g68, 0.0);
        double g73 = addSubtract(getContext().getSize().getTop() / 2.0, g69, 0.0);
        addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g31);

        GraphicsPath2 path = new GraphicsPath2(getContext());

        // The full extent is handed to the path before the figure starts with moveTo.
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 0, false, true);
        // From the left midpoint the walk alternates an adj-dependent vertex with a size-only one
        // and reaches the next side midpoint every 12 steps. Adding or removing a single lineTo
        // breaks that alternation for the rest of the figure.
        path.moveTo(0.0, getContext().getSize().getTop() / 2.0);
        path.lineTo(g44, g61);
        path.lineTo(g10, g24);
        path.lineTo(g45, g60);
        path.lineTo(g11, g23);
        path.lineTo(g46, g59);
        path.lineTo(g12, g22);
        path.lineTo(g47, g58);
        path.lineTo(g13, g21);
        path.lineTo(g48, g57);
        path.lineTo(g14, g20);
        path.lineTo(g49, g56);
        // Top midpoint. Its two neighbours share the y guide g56 and take x from g49 and g50,
        // which are both built from g37, so the flanks of this tip are level.
        path.lineTo(getContext().getSize().getLeft() / 2.0, 0.0);
        path.lineTo(g50, g56);
        path.lineTo(g15, g20);
        path.lineTo(g51, g57);
        path.lineTo(g16, g21);
        path.lineTo(g52, g58);
        path.lineTo(g17, g22);
        path.lineTo(g53, g59);
        path.lineTo(g18, g23);
        path.lineTo(g54, g60);
        path.lineTo(g19, g24);
        path.lineTo(g55, g61);
        // Right midpoint. From here on the walk reuses the x guides in reverse order and switches
        // to the g25–g29 and g62–g67 y guides.
        path.lineTo(getContext().getSize().getLeft(), getContext().getSize().getTop() / 2.0);
        path.lineTo(g55, g62);
        path.lineTo(g19, g25);
        path.lineTo(g54, g63);
        path.lineTo(g18, g26);
        path.lineTo(g53, g64);
        path.lineTo(g17, g27);
        path.lineTo(g52, g65);
        path.lineTo(g16, g28);
        path.lineTo(g51, g66);
        path.lineTo(g15, g29);
        path.lineTo(g50, g67);
        // Bottom midpoint. Its neighbours share g67 and take x from g50 and g49, matching the top
        // tip with the y guides switched.
        path.lineTo(getContext().getSize().getLeft() / 2.0, getContext().getSize().getTop());
        path.lineTo(g49, g67);
        path.lineTo(g14, g29);
        path.lineTo(g48, g66);
        path.lineTo(g13, g28);
        path.lineTo(g47, g65);
        path.lineTo(g12, g27);
        path.lineTo(g46, g64);
        path.lineTo(g11, g26);
        path.lineTo(g45, g63);
        path.lineTo(g10, g25);
        path.lineTo(g44, g62);
        // closeFigure joins the last vertex (g44, g62) back to the left midpoint, so the start
        // point is not repeated as a lineTo.
        path.closeFigure();

        // The transform guides are set after the figure is closed and use only adj-derived values,
        // not vertex coordinates.
        path.setTransform(new GuideValues(g70, g71, g72, g73));

        return path;
    }
}
