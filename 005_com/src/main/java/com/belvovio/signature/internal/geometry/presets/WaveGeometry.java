/*
 * Draws the same fixed outline and strokes as GlobeGeometry together with three small closed
 * figures placed along a line from an adjustable point. adj1 and adj2 move that point away from
 * the frame centre, and a second point is derived from them. The three figures sit at distances 0,
 * a and a2n from the first point toward the second, each larger than the one before. Each small
 * figure is drawn twice, once with mode 0 before the fixed outline and once with mode 5 after it.
 * The final bounds match GlobeGeometry's.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class WaveGeometry extends PresetGeometry
{

    public WaveGeometry(ShapeFrame s)
    {
        super(s);
    }

    @Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjValues)
    {
        // adj1 offsets along the width and adj2 along the height, as fractions over 100000. On a
        // 21600 square frame they give about -4500 and 13500, putting (a1, a2) at about (6300,
        // 24300).
        adjValues.defineAdjustValue("adj1", -20833);
        adjValues.defineAdjustValue("adj2", 62500);
    }

    @Override
	public GraphicsPath2 buildPath()
    {
        double adj1 = mulDiv(getTransform().getSize().getWidth(),  getAdjustValues().getAdjustValue("adj1"), 100000);
        double adj2 = mulDiv(getTransform().getSize().getHeight(),  getAdjustValues().getAdjustValue("adj2"), 100000);
        double a1 = addSubtract(getTransform().getSize().getWidth() / 2.0, adj1, 0);
        double a2 = addSubtract(getTransform().getSize().getHeight() / 2.0, adj2, 0);
        // x1 through y3 pass the offsets through projectCos and projectSin twice to reach a second
        // point (x3, y3); dx1 and dy1 are the vector from (a1, a2) to it.
        double x1 = projectCos(getTransform().getSize().getHeight() / 2.0, adj1, adj2);
        double y1 = projectSin(getTransform().getSize().getWidth() / 2.0, adj1, adj2);
        double x2 = projectCos(getTransform().getSize().getWidth() / 2.0, x1, y1);
        double y2 = projectSin(getTransform().getSize().getHeight() / 2.0, x1, y1);
        double x3 = addSubtract(getTransform().getSize().getWidth() / 2.0, x2, 0);
        double y3 = addSubtract(getTransform().getSize().getHeight() / 2.0, y2, 0);
        double dx1 = addSubtract(x3, 0, a1);
        double dy1 = addSubtract(y3, 0, a2);

        // dxa and dya scale (dx1, dy1) by a over balst, and the a2n pair by a2n over balst, so
        // balst must not be zero.
        double balst = magnitude3(dx1, dy1, 0);
        // e is one third of balst less 6600/21600 of the shorter side. With a 21600 square frame
        // and balst 9600, e is 1000, a is 1000 plus 1800, which is 2800, and a2n is 4800 plus
        // 2000, which is 6800.
        double e = mulDiv(addSubtract(balst, 0, mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()), 6600, 21600)), 1, 3);
        double eNeg = mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()), 1800, 21600);
        double a = addSubtract(e, eNeg, 0);
        double dxa = mulDiv(a, dx1, balst);
        double dya = mulDiv(a, dy1, balst);
        double x5a = addSubtract(dxa, a1, 0);
        double y5a = addSubtract(dya, a2, 0);
        double a2n = addSubtract(mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()), 4800, 21600), mulDiv(e, 2, 1), 0);
        double dxa2n = mulDiv(a2n, dx1, balst);
        double dya2n = mulDiv(a2n, dy1, balst);
        double x5a2n = addSubtract(dxa2n, a1, 0);
        double y5a2n = addSubtract(dya2n, a2, 0);

        // eNeg600, eNeg1200 and eNeg are 600, 1200 and 1800 over 21600 of the shorter side, and
        // each sets the size of one small figure. x6, dx7 and x7 start each figure that same
        // distance right of its centre point.
        double eNeg1200 = mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()), 1200, 21600);
        double eNeg600 = mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()), 600, 21600);
        double x6 = addSubtract(a1, eNeg600, 0);
        double dx7 = addSubtract(x5a, eNeg1200, 0);
        double x7 = addSubtract(x5a2n, eNeg, 0);
        // x8 through y9 use the same fractions as GlobeGeometry's bounds, so both presets end with
        // the same bounds for a given frame.
        double x8 = mulDiv(getTransform().getSize().getWidth(), 2977, 21600);
        double y8 = mulDiv(getTransform().getSize().getHeight(), 3262, 21600);
        double x9 = mulDiv(getTransform().getSize().getWidth(), 17087, 21600);
        double y9 = mulDiv(getTransform().getSize().getHeight(), 17337, 21600);
        double xg1 = mulDiv(getTransform().getSize().getWidth(), 67, 21600);
        double xg2 = mulDiv(getTransform().getSize().getWidth(), 21582, 21600);
        double yg1 = mulDiv(getTransform().getSize().getHeight(), 1235, 21600);
        double yg2 = mulDiv(getTransform().getSize().getHeight(), 21577, 21600);
        double adj = angleFromAtan2(adj1, adj2);

        GraphicsPath2 path = new GraphicsPath2(getTransform());
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        // The first figure sits at (a1, a2) itself, the second at (x5a, y5a), a along the
        // direction, and the third at (x5a2n, y5a2n), a2n along it.
        path.moveTo(x6, a2);
        path.quadTo(eNeg600, eNeg600, 0, 21600000);
        path.closeFigure();

        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        path.moveTo(dx7, y5a);
        path.quadTo(eNeg1200, eNeg1200, 0, 21600000);
        path.closeFigure();

        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        path.moveTo(x7, y5a2n);
        path.quadTo(eNeg, eNeg, 0, 21600000);
        path.closeFigure();
        // This outline and the strokes after it repeat GlobeGeometry's coordinates on the same
        // 43200 grid; a change to one copy is not picked up by the other.
        path.addSegment(43200, 43200, 0, false, true);
        path.moveTo(3900, 14370);
        path.quadTo(9190, 6753, -11429249, 7426832);
        path.quadTo(7267, 5333, -8646143, 5396714);
        path.quadTo(5945, 4365, -8748475, 5983381);
        path.quadTo(6595, 4857, -7859164, 7034504);
        path.quadTo(7273, 5333, -4722533, 6541615);
        path.quadTo(9220, 6775, -2776035, 7816140);
        path.quadTo(7867, 5785, 37501, 6842000);
        path.quadTo(9215, 6752, 1347096, 6910353);
        path.quadTo(10543, 7720, 3974558, 4542661);
        path.quadTo(5918, 4360, -16496525, 8804134);
        path.quadTo(5945, 4345, -14809710, 9151131);
        path.closeFigure();
        path.addSegment(43200, 43200, 5, false, true);
        path.moveTo(4693, 26177);
        path.quadTo(5945, 4345, 5204520, 1585770);
        path.moveTo(6928, 34899);
        path.quadTo(5918, 4360, 4416628, 686848);
        path.moveTo(16478, 39090);
        path.quadTo(9215, 6752, 8257449, 844866);
        path.moveTo(28827, 34751);
        path.quadTo(9215, 6752, 387196, 959901);
        path.moveTo(34129, 22954);
        path.quadTo(7867, 5785, -4217541, 4255042);
        path.moveTo(41798, 15354);
        path.quadTo(7273, 5333, 1819082, 1665090);
        path.moveTo(38324, 5426);
        path.quadTo(6595, 4857, -824660, 891534);
        path.moveTo(29078, 3952);
        path.quadTo(6595, 4857, -8950887, 1091722);
        path.moveTo(22141, 4720);
        path.quadTo(5945, 4365, -9809656, 1061181);
        path.moveTo(14000, 5192);
        path.quadTo(9190, 6753, -4002417, 739161);
        path.moveTo(4127, 15789);
        path.quadTo(9190, 6753, 9459261, 711490);
        // The three small figures are repeated with mode 5 and the same points and sizes as the
        // first three, so both copies must change together.
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 5, false, true);
        path.moveTo(x6, a2);
        path.quadTo(eNeg600, eNeg600, 0, 21600000);
        path.closeFigure();
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 5, false, true);
        path.moveTo(dx7, y5a);
        path.quadTo(eNeg1200, eNeg1200, 0, 21600000);
        path.closeFigure();
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 5, false, true);
        path.moveTo(x7, y5a2n);
        path.quadTo(eNeg, eNeg, 0, 21600000);
        path.closeFigure();
        path.setTransform(new Bounds(x8, y8, x9, y9));
        return path;
    }
}
