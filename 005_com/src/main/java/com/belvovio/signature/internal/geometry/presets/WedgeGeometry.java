/*
 * Builds a closed eight-vertex outline through the four side midpoints of the size box, with one
 * adj-dependent vertex between each pair of neighbouring midpoints. The four guides g4–g7 that
 * place those vertices are also passed as the transform guides, so both are built from the same
 * values.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * A four-point star geometry.
 */
public class WedgeGeometry extends GeometryBuilderBase {

    /**
     * Initializes a new instance of the <see cref="WedgeGeometry" /> class.
     *
     * @param context The context.
     */
    public WedgeGeometry(ShapeContext context) {
        super(context);
    }

    /**
     * The default is read back in buildPath under the same "adj" key.
     */
    @Override
    protected void defineAdjustDefaults(ShapeGuides.AdjustmentMap adjustments) {
        adjustments.defineAdjustValue("adj", 12500.0);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double adjValue = clamp(0.0, getAdjustValues().getAdjustValue("adj"), 50000.0);
        // g0 and g1 are the only values read from adjValue; both pass through the angle helpers
        // with the same 2700000 argument.
        double g0 = mulDiv(getContext().getSize().getLeft() / 2.0, adjValue, 50000.0);
        double g1 = mulDiv(getContext().getSize().getTop() / 2.0, adjValue, 50000.0);
        double g2 = scaleByCosAngle(g0, 2700000.0);
        double g3 = scaleBySinAngle(g1, 2700000.0);

        // g4 and g5 take g2 in swapped argument positions around w/2, and g6 and g7 do the same
        // with g3 around h/2.
        double g4 = addSubtract(getContext().getSize().getLeft() / 2.0, 0.0, g2);
        double g5 = addSubtract(getContext().getSize().getLeft() / 2.0, g2, 0.0);
        double g6 = addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g3);
        double g7 = addSubtract(getContext().getSize().getTop() / 2.0, g3, 0.0);
        addSubtract(getContext().getSize().getTop() / 2.0, 0.0, g1);

        GraphicsPath2 path = new GraphicsPath2(getContext());

        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 0, false, true);
        path.moveTo(0.0, getContext().getSize().getTop() / 2.0);
        // Each inner vertex combines one x guide and one y guide from g4–g7. Going round, they are
        // (g4, g6), (g5, g6), (g5, g7) and (g4, g7), one between each pair of midpoints.
        path.lineTo(g4, g6);
        path.lineTo(getContext().getSize().getLeft() / 2.0, 0.0);
        path.lineTo(g5, g6);
        path.lineTo(getContext().getSize().getLeft(), getContext().getSize().getTop() / 2.0);
        path.lineTo(g5, g7);
        path.lineTo(getContext().getSize().getLeft() / 2.0, getContext().getSize().getTop());
        path.lineTo(g4, g7);
        path.closeFigure();

        // Passes the same four values the inner vertices use, in x, y, x, y order.
        path.setTransform(new GuideValues(g4, g6, g5, g7));

        return path;
    }
}
