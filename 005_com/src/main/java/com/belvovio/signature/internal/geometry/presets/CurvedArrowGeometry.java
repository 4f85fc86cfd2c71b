/*
 * Computes text geometry made of six separate open figures: two arcs on an ellipse filling the
 * frame, two matching arcs on a smaller inner ellipse, and two horizontal lines across the inner
 * ellipse. adj1 picks where the arcs start and which way they sweep, and adj2 sets the inner
 * ellipse size. createCopy and cloneT produce a new instance carrying both adjust values, so any
 * added adjust value must also be copied there.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class CurvedArrowGeometry extends com.belvovio.signature.internal.geometry.presets.GroupedShapeLayout
{

    @Override
	public int getShapeType()
    {
        return 16;
    }

    @Override
	public TextWarpShape createCopy()
    {
        // The new instance comes from the no-argument constructor; only adj1 and adj2 are carried
        // over.
        CurvedArrowGeometry shape = new CurvedArrowGeometry();
        shape.getAdjustValues().setAdjustValue("adj1", getAdjustValues().getAdjustValue("adj1"));
        shape.getAdjustValues().setAdjustValue("adj2", getAdjustValues().getAdjustValue("adj2"));
        return shape;
    }

    @Override
	public AdjustableGeometryPath getTextGeometry()
    {
        // adj1 is clamped to 0..21599999. t1, t2 and t3 then measure it against three evenly
        // spaced thresholds, and their signs split the range into four bands that decide t5 and
        // the sweep angle below.
        double adj1 = clamp(0, getAdjustValues().getAdjustValue("adj1"), 21599999);
        double t1 = addSubtract(5400000, 0, adj1);
        double t2 = addSubtract(10800000, 0, adj1);
        double t3 = addSubtract(16200000, 0, adj1);
        double t5 = selectBySign(adj1, selectBySign(t1, addSubtract(21600000, 0, adj1), selectBySign(t2, 10800000, selectBySign(t3, adj1, 0))), 0);
        double a2 = selectBySign(t5, addSubtract(21600000, 0, t5), 0);
        double angle = selectBySign(adj1, selectBySign(t1, mulDiv(t1, 2, 1), selectBySign(t2, 10800000, selectBySign(t3, addSubtract(0, 0, mulDiv(t3, 2, 1)), addSubtract(0, 0, 10800000)))), 10800000);

        double t36 = addSubtract(0, 0, angle);

        // The sign of t2 swaps which start angle and which sweep go to the first pair of arcs; a4
        // and a5 are always angle and its negation in some order, so the two pairs sweep in
        // opposite directions.
        double rotAngle = selectBySign(t2, a2, t5);
        double rotAngle2 = selectBySign(t2, t5, a2);
        double a4 = selectBySign(t2, angle, t36);
        double a5 = selectBySign(t2, t36, angle);
        // x1,y1 and x2,y2 are start points on the outer ellipse, with half-axes width/2 and
        // height/2 about the frame centre, one point for each start angle.
        double x1 = addSubtract(getTransform().getSize().getWidth() / 2.0, projectCos(getTransform().getSize().getWidth() / 2.0, scaleByCosAngle(getTransform().getSize().getHeight() / 2.0, rotAngle), scaleBySinAngle(getTransform().getSize().getWidth() / 2.0, rotAngle)), 0);
        double y1 = addSubtract(getTransform().getSize().getHeight() / 2.0, projectSin(getTransform().getSize().getHeight() / 2.0, scaleByCosAngle(getTransform().getSize().getHeight() / 2.0, rotAngle), scaleBySinAngle(getTransform().getSize().getWidth() / 2.0, rotAngle)), 0);
        double x2 = addSubtract(getTransform().getSize().getWidth() / 2.0, projectCos(getTransform().getSize().getWidth() / 2.0, scaleByCosAngle(getTransform().getSize().getHeight() / 2.0, rotAngle2), scaleBySinAngle(getTransform().getSize().getWidth() / 2.0, rotAngle2)), 0);
        double y2 = addSubtract(getTransform().getSize().getHeight() / 2.0, projectSin(getTransform().getSize().getHeight() / 2.0, scaleByCosAngle(getTransform().getSize().getHeight() / 2.0, rotAngle2), scaleBySinAngle(getTransform().getSize().getWidth() / 2.0, rotAngle2)), 0);
        // adj2 is clamped to 40000..99000 and divided by 100000, so the inner half-axes are 0.4 to
        // 0.99 of the outer ones; the default 50000 gives 0.5.
        double adj2 = mulDiv(clamp(40000, getAdjustValues().getAdjustValue("adj2"), 99000), 1, 100000);
        double wd2i = mulDiv(getTransform().getSize().getWidth() / 2.0, adj2, 1);
        double hd2i = mulDiv(getTransform().getSize().getHeight() / 2.0, adj2, 1);
        double xi1 = addSubtract(getTransform().getSize().getWidth() / 2.0, projectCos(wd2i, scaleByCosAngle(hd2i, rotAngle), scaleBySinAngle(wd2i, rotAngle)), 0);
        double yi1 = addSubtract(getTransform().getSize().getHeight() / 2.0, projectSin(hd2i, scaleByCosAngle(hd2i, rotAngle), scaleBySinAngle(wd2i, rotAngle)), 0);
        double xi2 = addSubtract(getTransform().getSize().getWidth() / 2.0, projectCos(wd2i, scaleByCosAngle(hd2i, rotAngle2), scaleBySinAngle(wd2i, rotAngle2)), 0);
        double yi2 = addSubtract(getTransform().getSize().getHeight() / 2.0, projectSin(hd2i, scaleByCosAngle(hd2i, rotAngle2), scaleBySinAngle(wd2i, rotAngle2)), 0);

        // y3 is half the gap between the outer and inner vertical half-axes, and yi0 and yi3 place
        // the two horizontal lines that far above and below the centre. Example: a 200 by 100
        // frame with adj2 at 0.5 gives hd2i 25, y3 12.5, yi0 37.5 and yi3 62.5.
        double y3 = mulDiv(addSubtract(getTransform().getSize().getHeight() / 2.0, 0, hd2i), 1, 2);
        double yi0 = addSubtract(getTransform().getSize().getHeight() / 2.0, 0, y3);
        double yi3 = addSubtract(getTransform().getSize().getHeight() / 2.0, y3, 0);

        // horizontal half-width of the inner ellipse at height y3
        double dx3 = MathUtils.sqrt(mulDiv(addSubtract(1, 0, mulDiv(mulDiv(y3, y3, 1), 1, mulDiv(hd2i, hd2i, 1))), mulDiv(wd2i, wd2i, 1), 1));
        // Continuing the example, dx3 is the square root of (1 minus 156.25 over 625) times 2500,
        // about 43.3, so the lines run from about 56.7 to about 143.3.
        double x3 = addSubtract(getTransform().getSize().getWidth() / 2.0, 0, dx3);
        double xi0 = addSubtract(getTransform().getSize().getWidth() / 2.0, dx3, 0);

        double dxPos = scaleBySinAngle(wd2i, getAdjustValues().getAdjustValue("adj1"));
        double dyPos = scaleByCosAngle(hd2i, getAdjustValues().getAdjustValue("adj1"));
        addSubtract(getTransform().getSize().getWidth() / 2.0, projectCos(wd2i, dyPos, dxPos), 0);
        addSubtract(getTransform().getSize().getHeight() / 2.0, projectSin(hd2i, dyPos, dxPos), 0);

        // Figures are added in order: outer and inner arc for the first start angle, the two
        // lines, then inner and outer arc for the second start angle.
        AdjustableGeometryPath path = new AdjustableGeometryPath(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);

        path.startFigure();
        path.moveTo(x1, y1);
        // addArc takes the vertical half-axis before the horizontal one, the reverse of the
        // width-first order used for the points above.
        path.addArc(getTransform().getSize().getHeight() / 2.0, getTransform().getSize().getWidth() / 2.0, rotAngle, a4);
        path.startFigure();
        path.moveTo(xi1, yi1);
        path.addArc(hd2i, wd2i, rotAngle, a4);
        path.startFigure();
        path.moveTo(x3, yi0);
        path.lineTo(xi0, yi0);
        path.startFigure();
        path.moveTo(x3, yi3);
        path.lineTo(xi0, yi3);
        path.startFigure();
        path.moveTo(xi2, yi2);
        path.addArc(hd2i, wd2i, rotAngle2, a5);
        path.startFigure();
        path.moveTo(x2, y2);
        path.addArc(getTransform().getSize().getHeight() / 2.0, getTransform().getSize().getWidth() / 2.0, rotAngle2, a5);

        return path;
    }

    @Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValueSetter)
    {
        // The default adj1 sits exactly on the second threshold, where t2 is zero.
        adjustValueSetter.defineAdjustValue("adj1", 10800000);
        adjustValueSetter.defineAdjustValue("adj2", 50000);
    }

    @Override
	public Object cloneT()
    {
        // Delegates to createCopy, so clones carry adj1 and adj2 as described there.
        return createCopy();
    }
}
