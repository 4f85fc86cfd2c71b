/*
 * Builds a fixed drawing that takes no adjust values. It traces a closed outline with eleven curve
 * calls on a 43200 by 43200 grid, then a second segment of eleven open strokes, each begun by its
 * own moveTo. Only the final bounds depend on the frame size.
 */
package com.belvovio.signature.internal.geometry.presets;

public class GlobeGeometry extends PresetGeometry
{
    public GlobeGeometry(ShapeFrame s)
    {
        super(s);
    }

    @Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjValues)
    {
    }

    @Override
	public GraphicsPath2 buildPath()
    {
        // x1, y1, x2 and y2 are fixed fractions of the frame on a 21600 scale and are passed to
        // Bounds at the end; for a width of 432, x1 is 432 times 2977 over 21600, about 59.5.
        double x1 = mulDiv(getTransform().getSize().getWidth(), 2977, 21600);
        double y1 = mulDiv(getTransform().getSize().getHeight(), 3262, 21600);
        double x2 = mulDiv(getTransform().getSize().getWidth(), 17087, 21600);
        double y2 = mulDiv(getTransform().getSize().getHeight(), 17337, 21600);
        double xg1 = mulDiv(getTransform().getSize().getWidth(), 67, 21600);
        double xg2 = mulDiv(getTransform().getSize().getWidth(), 21582, 21600);
        double yg1 = mulDiv(getTransform().getSize().getHeight(), 1235, 21600);
        double yg2 = mulDiv(getTransform().getSize().getHeight(), 21577, 21600);
        GraphicsPath2 path = new GraphicsPath2(getTransform());
        // The segment size and all point coordinates here are fixed numbers, unlike the presets
        // that pass the frame width and height to addSegment.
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
        // Mode 5 is used here as in RectangleGeometry2 and WaveGeometry; none of the strokes that
        // follow is closed with closeFigure.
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
        path.setTransform(new Bounds(x1, y1, x2, y2));
        return path;
    }
}
