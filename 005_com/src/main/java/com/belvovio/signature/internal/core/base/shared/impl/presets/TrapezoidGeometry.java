/*
 * Describes a text-warp shape made of two open figures: a top edge from corner to corner that
 * bends through the horizontal middle at the local value height, and a straight bottom edge. adj,
 * default 50000 and clamped to 0..93750, sets d from the frame height. createCopy and cloneT copy
 * only adj.
 */
package com.belvovio.signature.internal.core.base.shared.impl.presets;

/**
 * Represents trapezoid preset shape for text warping
 */
public class TrapezoidGeometry extends AdjustableShapeBase {
    @Override
    public int getShapeType() {
        return 30;
    }

    @Override
    public TextWarpShape createCopy() {
        TrapezoidGeometry shape = new TrapezoidGeometry();
        shape.getAdjustValues().setAdjustValue("adj", getAdjustValues().getAdjustValue("adj"));

        return shape;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        double d = mulDiv(clamp(0f, getAdjustValues().getAdjustValue("adj"), 93750f), getTransform().getSize().height(), 100000f);
        // y1 is built from d, and height is built from y1 and d again, so the top edge's midpoint
        // depends on d alone.
        double y1 = addSubtract(0, d, 0);
        double height = addSubtract(y1, d, 0);

        AdjustableGeometryPath path = new AdjustableGeometryPath(getTransform().getSize().width(), getTransform().getSize().height(), 0, false, true);

        path.beginFigure();
        path.moveTo(0, 0);
        path.lineToPoint(new PointD(getTransform().getSize().width() / 2f, height), new PointD(getTransform().getSize().width(), 0));

        path.beginFigure();
        path.moveTo(0, getTransform().getSize().height());
        path.lineTo(getTransform().getSize().width(), getTransform().getSize().height());

        return path;

    }

    @Override
    protected void defineAdjustDefaults(AdjustValueTable.AdjustValueSetter values) {
        values.defineAdjustValue("adj", 50000f);
    }

    @Override
    public Object cloneT() {
        return createCopy();
    }
}
