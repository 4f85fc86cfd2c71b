package com.belvovio.signature.internal.geometry.presets;

/**
 * Defines text-warp shape type 17, a left-to-right mirror of IFormattable: the same clamped adj
 * and guide values, but the first text line starts at height g1 on the left and ends at 0 on the
 * right. Both cloneT and createCopy return a new instance that carries only adj over.
 */
public class OneAdjustPolygon extends PolygonGeometry {
    
    @Override
    public int getShapeType() {
        return 17;
    }

    @Override
    public TextWarpShape createCopy() {
        OneAdjustPolygon result = new OneAdjustPolygon();
        result.getAdjustValues().setValue("adj", getAdjustValues().getValue("adj"));
        return result;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        // adj is pinned to 0..56338, so a stored 60000 is read as 56338, while the default 45977
        // passes through unchanged.
        double adj = clamp(0, getAdjustValues().getValue("adj"), 56338f);
        double g1 = mulDiv(adj, getFrame().getSize().getHeight(), 100000f);
        // g2 to g5 are fixed fractions of g1, namely 3/4, 5/4, 3/8 and 1/8.
        double g2 = mulDiv(g1 , 3, 4);
        double g3 = mulDiv(g1 , 5, 4);
        double g4 = mulDiv(g1 , 3, 8);
        double g5 = mulDiv(g1 , 1, 8);
        double g6 = addSubtract(getFrame().getSize().getHeight(), 0, g4);
        double g7 = addSubtract(g5, getFrame().getSize().getHeight(), 0);
        // addSubtract(0, x, 0) returns x unchanged, so g8 to g10 equal g1 to g3, g13 is height -
        // 3*g1/8 and g14 is height + g1/8.
        double g8 = addSubtract(0, g1, 0);
        double g9 = addSubtract(0, g2, 0);
        double g10 = addSubtract(0, g3, 0);
        addSubtract(0, g4, 0);
        addSubtract(0, g5, 0);
        double g13 = addSubtract(0, g6, 0);
        double g14 = addSubtract(0, g7, 0);
        double g15 = addSubtract(0, getFrame().getSize().getWidth() / 3, 0);
        double g16 = addSubtract(getFrame().getSize().getWidth(), 0, getFrame().getSize().getWidth() / 3);

        AdjustableGeometryPath result = new AdjustableGeometryPath(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
        result.reset();
        result.moveTo(0, g8);
        // The first line falls from (0, g1) to (width, 0), with its controls at 5/4 g1 and then
        // 3/4 g1, in the reverse order to IFormattable.
        result.cubicTo(new PointD(g15, g10), new PointD(g16, g9), new PointD(getFrame().getSize().getWidth(), 0));
        //Text line #1
        result.reset();
        result.moveTo(0, g13);
        // The second line starts and ends at g13, with both controls at g14, below the frame
        // height.
        result.cubicTo(new PointD(g15, g14), new PointD(g16, g14), new PointD(getFrame().getSize().getWidth(), g13));
        return result;
    }
    
    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj", 45977f);
    }

    @Override
    public Object cloneT()
    {
        return createCopy();
    }

}
