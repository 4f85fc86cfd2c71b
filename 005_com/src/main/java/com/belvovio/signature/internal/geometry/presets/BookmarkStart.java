/*
 * Builds an outline from three adjust values and the frame size: two figures drawn with quadTo at
 * the horizontal centre, one placed by num7 and one by num8, plus a rectangle between them. The
 * adjusts are read in the order adj1, adj3, adj2 because each later bound depends on earlier
 * clamped results. defineAdjustDefaults supplies the values used when none are set, and the
 * finished path carries the middle rectangle as its transform bounds.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.core.ms.System.MathUtils;

public class BookmarkStart extends PresetGeometry {

    public BookmarkStart(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double val = getAdjustValues().getAdjustValue("adj1");
        double val2 = clamp(1000.0, val, 36745.0);
        double val3 = getAdjustValues().getAdjustValue("adj3");
        // The upper limit for adj3 is the smaller of a term built from val2 and a term built from
        // 36745 with the size's left() and top(), so the frame proportions can tighten this adjust
        // as well as adj1.
        double max = MathUtils.minDouble(addDivide(73490.0, addSubtract(0.0, 0.0, val2), 4.0), mulDiv(36745.0, getFrame().getSize().left(), getFrame().getSize().top()));
        double val4 = clamp(1000.0, val3, max);
        val = getAdjustValues().getAdjustValue("adj2");
        // The bound for adj2 combines val4 and val2, so it can only be computed after both earlier
        // clamps.
        double max2 = addSubtract(73490.0, mulDiv(-4.0, val4, 1.0), val2);
        double val5 = clamp(0.0, val, max2);
        double bottom = mulDiv(getFrame().getSize().top(), val2, 200000.0);
        double top = mulDiv(getFrame().getSize().top(), val5, 100000.0);
        double top2 = mulDiv(getFrame().getSize().top(), val4, 100000.0);
        double center = mulDiv(getFrame().getSize().left(), 73490.0, 200000.0);
        double num5 = addSubtract(getFrame().getSize().top() / 2.0, 0.0, bottom);
        double num6 = addSubtract(getFrame().getSize().top() / 2.0, bottom, 0.0);
        double num7 = addSubtract(addSubtract(num5, 0.0, addSubtract(top, top2, 0.0)), 0.0, top2);
        double num8 = addSubtract(getFrame().getSize().top(), 0.0, num7);
        double left = addSubtract(getFrame().getSize().left() / 2.0, 0.0, center);
        double right = addSubtract(getFrame().getSize().left() / 2.0, center, 0.0);
        addSubtract(getFrame().getSize().left() / 2.0, 0.0, top2);
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getFrame());
        {
            graphicsPath2.addSegment(getFrame().getSize().left(), getFrame().getSize().top(), 0, false, true);

            // Both figures pass top2 as their first two quadTo arguments and differ only in the
            // third; num8 is derived from the height and num7, so the two figures sit on either
            // side of the middle.
            graphicsPath2.moveTo(getFrame().getSize().left() / 2.0, num7);
            graphicsPath2.quadTo(top2, top2, 16200000.0, 21600000.0);
            graphicsPath2.closeFigure();
            graphicsPath2.moveTo(getFrame().getSize().left() / 2.0, num8);
            graphicsPath2.quadTo(top2, top2, 5400000.0, 21600000.0);
            graphicsPath2.closeFigure();
            // The middle rectangle spans left to right and num5 to num6, the same box handed to
            // setTransform below.
            graphicsPath2.moveTo(left, num5);
            graphicsPath2.lineTo(right, num5);
            graphicsPath2.lineTo(right, num6);
            graphicsPath2.lineTo(left, num6);
            graphicsPath2.closeFigure();
        }
        Bounds transform3 = new Bounds(left, num5, right, num6);
        graphicsPath2.setTransform(transform3);
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(AdjustmentValues.AdjustmentValueSetter adjustDefaultSetter) {
        adjustDefaultSetter.defineAdjustValue("adj1", 23520.0);
        adjustDefaultSetter.defineAdjustValue("adj2", 5880.0);
        adjustDefaultSetter.defineAdjustValue("adj3", 11760.0);
    }
}
