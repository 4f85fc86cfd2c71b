/*
 * Builds two closed rectangles sharing one horizontal span, one on each side of the frame's
 * vertical middle, from two adjust values. adj1 is clamped first because its result bounds adj2.
 * The transform bounds run from the outer edge of the first rectangle to the outer edge of the
 * second.
 */
package com.belvovio.signature.internal.geometry.presets;

public class TrapezoidGeometry extends PresetGeometry {
    public TrapezoidGeometry(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double val = getAdjustValues().getAdjustValue("adj1");
        double val2 = clamp(0.0, val, 36745.0);
        val = getAdjustValues().getAdjustValue("adj2");
        // The bound for adj2 is built from 100000 and twice val2, so adj2's allowed range depends
        // on the clamped adj1.
        double max = addSubtract(100000.0, 0.0, mulDiv(val2, 2.0, 1.0));
        double val3 = clamp(0.0, val, max);
        double num3 = mulDiv(getFrame().getSize().top(), val2, 100000.0);
        max = mulDiv(getFrame().getSize().top(), val3, 200000.0);
        val = mulDiv(getFrame().getSize().left(), 73490.0, 200000.0);
        // num5 and num6 lie on either side of half the height by max, which derives from adj2, and
        // num7 and num8 move outward again by num3, which derives from adj1.
        double num5 = addSubtract(getFrame().getSize().top() / 2.0, 0.0, max);
        double num6 = addSubtract(getFrame().getSize().top() / 2.0, max, 0.0);
        double num7 = addSubtract(num5, 0.0, num3);
        double num8 = addSubtract(num6, num3, 0.0);
        // The horizontal span uses the fixed 73490 out of 200000 of the width, so neither adjust
        // affects it.
        double num9 = addSubtract(getFrame().getSize().left() / 2.0, 0.0, val);
        double right = addSubtract(getFrame().getSize().left() / 2.0, val, 0.0);
        addDivide(num7, num5, 2.0);
        addDivide(num6, num8, 2.0);
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getFrame());
        {
            graphicsPath2.addSegment(getFrame().getSize().left(), getFrame().getSize().top(), 0, false, true);

            graphicsPath2.moveTo(num9, num7);
            graphicsPath2.lineTo(right, num7);
            graphicsPath2.lineTo(right, num5);
            graphicsPath2.lineTo(num9, num5);
            graphicsPath2.closeFigure();

            graphicsPath2.moveTo(num9, num6);
            graphicsPath2.lineTo(right, num6);
            graphicsPath2.lineTo(right, num8);
            graphicsPath2.lineTo(num9, num8);
            graphicsPath2.closeFigure();

        }
        Bounds transform3 = new Bounds(num9, num7, right, num8);
        graphicsPath2.setTransform(transform3);
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(AdjustmentValues.AdjustmentValueSetter adjustDefaultSetter) {
        adjustDefaultSetter.defineAdjustValue("adj1", 23520.0);
        adjustDefaultSetter.defineAdjustValue("adj2", 11760.0);
    }
}
