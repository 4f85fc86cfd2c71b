/*
 * Describes a text-warp shape made of four open figures across the frame width: straight top and
 * bottom edges, plus two middle lines at levels b1 and b2 that bend through a midpoint at heights
 * x3 and x4. The single adjustment adj, default 35000 and clamped to 5000..95000, sets d and
 * through it both midpoints. createCopy, which cloneT also returns, carries only adj over to the
 * new instance.
 */
package com.belvovio.signature.internal.core.base.shared.impl.presets;

public class ArrowGeometry extends GroupedShapeLayout {
    @Override
    public int getShapeType() {
        return 31;
    }

    @Override
    public TextWarpShape createCopy() {
        ArrowGeometry shape = new ArrowGeometry();
        shape.getAdjustValues().setAdjustValue("adj", getAdjustValues().getAdjustValue("adj"));

        return shape;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        double d = mulDiv(clamp(5000f, getAdjustValues().getAdjustValue("adj"), 95000f), getTransform().getSize().height(), 100000f);
        double a = mulDiv(getTransform().getSize().height(), 5f, 100f);
        double b1 = mulDiv(getTransform().getSize().height(), 45f, 100f);
        double b2 = mulDiv(getTransform().getSize().height(), 55f, 100f);
        // x1 and x2 offset d by a in opposite directions, so the upper middle line bends from x1
        // with b1 and the lower one from x2 with b2.
        double x1 = addSubtract(d, 0, a);
        double x2 = addSubtract(d, a, 0);
        double x3 = addSubtract(x1, x1, b1);
        double x4 = addSubtract(x2, x2, b2);



        AdjustableGeometryPath path = new AdjustableGeometryPath(getTransform().getSize().width(), getTransform().getSize().height(), 0, false, true);

        path.beginFigure();
        path.moveTo(0, 0);
        path.lineTo(getTransform().getSize().width(), 0);

        path.beginFigure();
        path.moveTo(0, b1);
        path.lineToPoint(new PointD(getTransform().getSize().width() / 2f, x3), new PointD(getTransform().getSize().width(), b1));

        path.beginFigure();
        path.moveTo(0, b2);
        path.lineToPoint(new PointD(getTransform().getSize().width() / 2f, x4), new PointD(getTransform().getSize().width(), b2));

        path.beginFigure();
        path.moveTo(0, getTransform().getSize().height());
        path.lineTo(getTransform().getSize().width(), getTransform().getSize().height());

        return path;

    }

    @Override
    protected void defineAdjustDefaults(AdjustValueTable.AdjustValueSetter values) {
        values.defineAdjustValue("adj", 35000f);
    }

    @Override
    public Object cloneT() {
        return createCopy();
    }
}
