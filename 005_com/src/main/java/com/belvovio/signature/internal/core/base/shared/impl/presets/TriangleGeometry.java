/*
 * Describes a text-warp shape made of two open figures, each a cubic curve from one side of the
 * frame to the other, with control points at one third and two thirds of the width. adj, default
 * 18750 and clamped to 0..37500, is scaled against the smaller of width and height to give d.
 * createCopy and cloneT copy only adj.
 */
package com.belvovio.signature.internal.core.base.shared.impl.presets;

import com.belvovio.signature.internal.core.base.shared.ms.System.MathUtils;

/**
 * Represents triangle preset shape for text warping
 */
public class TriangleGeometry extends AdjustableShapeBase {
    @Override
    public int getShapeType() {
        return 26;
    }

    @Override
    public TextWarpShape createCopy() {
        TriangleGeometry shape = new TriangleGeometry();
        shape.getAdjustValues().setAdjustValue("adj", getAdjustValues().getAdjustValue("adj"));

        return shape;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        double minOf = MathUtils.minDouble(getTransform().getSize().height(), getTransform().getSize().width());
        double d = mulDiv(clamp(0, getAdjustValues().getAdjustValue("adj"), 37500f), minOf, 100000f);
        // a is derived from d with the factors 4 and 3. x3, built from a, places both top control
        // points; height, built from x1 and so from the frame height and a, places both bottom
        // control points.
        double a = mulDiv(d, 4f, 3f);
        double x1 = addSubtract(getTransform().getSize().height(), 0, a);
        addSubtract(0, d, 0);
        double x3 = addSubtract(0, a, 0);
        double height = addSubtract(0, x1, 0);

        double width1 = addSubtract(0, getTransform().getSize().width() / 3f, 0);

        double width2 = addSubtract(getTransform().getSize().width(), 0, getTransform().getSize().width() / 3f);

        AdjustableGeometryPath path = new AdjustableGeometryPath(getTransform().getSize().width(), getTransform().getSize().height(), 0, false, true);

        path.beginFigure();
        path.moveTo(0, 0);
        path.cubicTo(new PointD(width1, x3), new PointD(width2, x3), new PointD(getTransform().getSize().width(), 0));

        path.beginFigure();
        path.moveTo(0, getTransform().getSize().height());
        path.cubicTo(new PointD(width1, height), new PointD(width2, height), new PointD(getTransform().getSize().width(), getTransform().getSize().height()));
        return path;

    }

    @Override
    protected void defineAdjustDefaults(AdjustValueTable.AdjustValueSetter values) {
        values.defineAdjustValue("adj", 18750f);
    }

    @Override
    public Object cloneT() {
        return createCopy();
    }
}
