/*
 * Describes a text-warp shape made of six open figures across the frame width: straight top and
 * bottom edges, plus four middle lines at levels b1 to b4, each bending through the horizontal
 * middle at heights x6 to x9. The single adjustment adj, default 25000 and clamped to 3000..47000,
 * sets d from the height. createCopy, which cloneT returns, copies only adj.
 */
package com.belvovio.signature.internal.core.base.shared.impl.presets;

public class SpikeGeometry extends GroupedShapeLayout {
    @Override
    public int getShapeType() {
        return 32;
    }

    @Override
    public TextWarpShape createCopy() {
        SpikeGeometry shape = new SpikeGeometry();
        shape.getAdjustValues().setAdjustValue("adj", getAdjustValues().getAdjustValue("adj"));

        return shape;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        double d = mulDiv(clamp(3000f, getAdjustValues().getAdjustValue("adj"), 47000f), getTransform().getSize().height(), 100000f);
        double a = mulDiv(getTransform().getSize().height(), 3f, 100f);
        double b1 = mulDiv(getTransform().getSize().height(), 30f, 100f);
        double b2 = mulDiv(getTransform().getSize().height(), 36f, 100f);
        double b3 = mulDiv(getTransform().getSize().height(), 63f, 100f);
        double b4 = mulDiv(getTransform().getSize().height(), 70f, 100f);
        // x1 is built from the height and d, and a shifts each base both ways: x2 and x4 come from
        // d, while x3 and x5 come from x1.
        double x1 = addSubtract(getTransform().getSize().height(), 0, d);
        double x2 = addSubtract(d, 0, a);
        double x3 = addSubtract(x1, 0, a);
        double x4 = addSubtract(d, a, 0);
        double x5 = addSubtract(x1, a, 0);
        // The upper two lines bend around values built from d together with b1 and b2, and the
        // lower two around values built from x1 together with b3 and b4, so the one adj moves both
        // pairs.
        double x6 = addSubtract(x2, x2, b1);
        double x7 = addSubtract(x4, x4, b2);
        double x8 = addSubtract(x3, x3, b3);
        double x9 = addSubtract(x5, x5, b4);

        AdjustableGeometryPath path = new AdjustableGeometryPath(getTransform().getSize().width(), getTransform().getSize().height(), 0, false, true);

        path.beginFigure();
        path.moveTo(0, 0);
        path.lineTo(getTransform().getSize().width(), 0);

        path.beginFigure();
        path.moveTo(0, b1);
        path.lineToPoint(new PointD(getTransform().getSize().width() / 2f, x6), new PointD(getTransform().getSize().width(), b1));

        path.beginFigure();
        path.moveTo(0, b2);
        path.lineToPoint(new PointD(getTransform().getSize().width() / 2f, x7), new PointD(getTransform().getSize().width(), b2));

        path.beginFigure();
        path.moveTo(0, b3);
        path.lineToPoint(new PointD(getTransform().getSize().width() / 2f, x8), new PointD(getTransform().getSize().width(), b3));

        path.beginFigure();
        path.moveTo(0, b4);
        path.lineToPoint(new PointD(getTransform().getSize().width() / 2f, x9), new PointD(getTransform().getSize().width(), b4));

        path.beginFigure();
        path.moveTo(0, getTransform().getSize().height());
        path.lineTo(getTransform().getSize().width(), getTransform().getSize().height());

        return path;

    }

    @Override
    protected void defineAdjustDefaults(AdjustValueTable.AdjustValueSetter values) {
        values.defineAdjustValue("adj", 25000f);
    }

    @Override
    public Object cloneT() {
        return createCopy();
    }
}
