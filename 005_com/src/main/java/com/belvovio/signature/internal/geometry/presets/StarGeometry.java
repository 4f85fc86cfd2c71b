/*
 * Builds a closed twelve-vertex outline from one adjust value and the frame size. adj1 is clamped
 * and scaled by the smaller frame dimension into num3, then combined with the sine, cosine and
 * tangent of the atan2 angle of the size, and with the frame diagonal, to place the points. The
 * vertices come in pairs mirrored across the frame's horizontal and vertical centre lines. The
 * transform bounds run from num14 to num20 horizontally and from num17 to num25 vertically.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.core.ms.System.MathUtils;

public class StarGeometry extends PresetGeometry {
    public StarGeometry(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double val = getAdjustValues().getAdjustValue("adj1");
        double val2 = clamp(0.0, val, 51965.0);
        // num3 scales with whichever of top() and left() is smaller, so a narrow frame limits it
        // by its short side.
        double num3 = mulDiv(MathUtils.minDouble(getFrame().getSize().top(), getFrame().getSize().left()), val2, 100000.0);
        double angle = angleFromAtan2(getFrame().getSize().left(), getFrame().getSize().top());
        double num5 = scaleBySinAngle(1.0, angle);
        double num6 = scaleByCosAngle(1.0, angle);
        double num7 = scaleByTanAngle(1.0, angle);
        double num8 = magnitude3(getFrame().getSize().left(), getFrame().getSize().top(), 0.0);
        // num9 is derived from the diagonal length num8 and the same 51965 constant that caps
        // adj1.
        double num9 = addSubtract(num8, 0.0, mulDiv(num8, 51965.0, 100000.0));
        double num10 = mulDiv(num6, num9, 2.0);
        double num11 = mulDiv(num5, num9, 2.0);
        double num12 = mulDiv(num5, num3, 2.0);
        double num13 = mulDiv(num6, num3, 2.0);
        // num14 to num17 offset num10 and num11 by num12 and num13 in opposite directions, giving
        // the two inner points on one side.
        double num14 = addSubtract(num10, 0.0, num12);
        double num15 = addSubtract(num11, num13, 0.0);
        double num16 = addSubtract(num10, num12, 0.0);
        double num17 = addSubtract(num11, 0.0, num13);
        // num18 combines the half-width offset with the tangent num7 and num17, placing the vertex
        // on the vertical centre line.
        double num18 = addSubtract(mulDiv(addSubtract(getFrame().getSize().left() / 2.0, 0.0, num16), num7, 1.0), num17, 0.0);
        // num19 and num20 reflect num16 and num14 against the width, and num24 to num26 reflect
        // num15, num17 and num18 against the height, which yields the mirrored half of the
        // outline.
        double num19 = addSubtract(getFrame().getSize().left(), 0.0, num16);
        double num20 = addSubtract(getFrame().getSize().left(), 0.0, num14);
        // num21 divides by the tangent num7 through mulDiv, so it depends on the frame angle as
        // well as on num15.
        double num21 = mulDiv(addSubtract(getFrame().getSize().top() / 2.0, 0.0, num15), 1.0, num7);
        double num22 = addSubtract(num20, 0.0, num21);
        double num23 = addSubtract(num14, num21, 0.0);
        double num24 = addSubtract(getFrame().getSize().top(), 0.0, num15);
        double num25 = addSubtract(getFrame().getSize().top(), 0.0, num17);
        double num26 = addSubtract(getFrame().getSize().top(), 0.0, num18);
        addSubtract(getFrame().getSize().left(), 0.0, num10);
        addSubtract(getFrame().getSize().top(), 0.0, num11);
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getFrame());
        {
            graphicsPath2.addSegment(getFrame().getSize().left(), getFrame().getSize().top(), 0, false, true);

            // Four of the twelve vertices lie on a centre line, two at half width and two at half
            // height, and the rest pair up across those lines.
            graphicsPath2.moveTo(num14, num15);
            graphicsPath2.lineTo(num16, num17);
            graphicsPath2.lineTo(getFrame().getSize().left() / 2.0, num18);
            graphicsPath2.lineTo(num19, num17);
            graphicsPath2.lineTo(num20, num15);
            graphicsPath2.lineTo(num22, getFrame().getSize().top() / 2.0);
            graphicsPath2.lineTo(num20, num24);
            graphicsPath2.lineTo(num19, num25);
            graphicsPath2.lineTo(getFrame().getSize().left() / 2.0, num26);
            graphicsPath2.lineTo(num16, num25);
            graphicsPath2.lineTo(num14, num24);
            graphicsPath2.lineTo(num23, getFrame().getSize().top() / 2.0);
            graphicsPath2.closeFigure();

        }
        Bounds transform3 = new Bounds(num14, num17, num20, num25);
        graphicsPath2.setTransform(transform3);
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(AdjustmentValues.AdjustmentValueSetter adjustDefaultSetter) {
        adjustDefaultSetter.defineAdjustValue("adj1", 23520.0);
    }
}
