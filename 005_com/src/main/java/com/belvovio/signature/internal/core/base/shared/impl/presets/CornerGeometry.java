/*
 * Describes a text-warp shape made of two open figures: a straight top edge across the width, and
 * a bottom edge from corner to corner that bends through the horizontal middle at height controlY.
 * adj, default 50000 and clamped to 6250..100000, is scaled against the smaller of width and
 * height, so d follows the shorter side. createCopy and cloneT copy only adj.
 */
package com.belvovio.signature.internal.core.base.shared.impl.presets;

import com.belvovio.signature.internal.core.base.shared.ms.System.MathUtils;

/**
 * Represents corner preset shape for text warping
 */
public class CornerGeometry extends AdjustableShapeBase {
    @Override
    public int getShapeType() {
        return 28;
    }

    @Override
    public TextWarpShape createCopy() {
        CornerGeometry shape = new CornerGeometry();
        shape.getAdjustValues().setAdjustValue("adj", getAdjustValues().getAdjustValue("adj"));

        return shape;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        double d = mulDiv(clamp(6250f, getAdjustValues().getAdjustValue("adj"), 100000f), MathUtils.minDouble(getTransform().getSize().height(), getTransform().getSize().width()), 100000f);
        double x1 = addSubtract(getTransform().getSize().height(), 0, d);
        double x3 = addSubtract(0, d, 0);
        // controlY combines x3, which comes from d alone, with x1, which is built from the height
        // and d.
        double controlY = addSubtract(x3, 0, x1);

        AdjustableGeometryPath path = new AdjustableGeometryPath(getTransform().getSize().width(), getTransform().getSize().height(), 0, false, true);

        path.beginFigure();
        path.moveTo(0, 0);
        path.lineTo(getTransform().getSize().width(), 0);

        path.beginFigure();
        path.moveTo(0, getTransform().getSize().height());
        path.lineToPoint(new PointD(getTransform().getSize().width() / 2f, controlY), new PointD(getTransform().getSize().width(), getTransform().getSize().height()));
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
