/*
 * Builds six segments from the frame size and one adjust value. Segment 0 is an inner rectangle,
 * four closed panels each join one outer side to the matching inner side, and a final segment
 * retraces both rectangles and joins their corners with open lines. Every coordinate is 0, width,
 * height, divVal47, frac50 or frac51, so each panel shares its inner vertices with segment 0. The
 * Bounds attached at the end is the inner rectangle.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.geometry.ms.System.MathUtils;

/**
 * A shape made of an inner rectangle and four side panels,
 * controlled by a single adjust value.
 */
public class MultiSegmentShape extends PresetGeometry {


    public MultiSegmentShape(ShapeFrame context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // divVal47 is the inner rectangle's left and top, and frac50 and frac51, derived from
        // width and height with divVal47, are its right and bottom. Changing adj therefore moves
        // all inner vertices of every segment.
        double adj = clamp(0.0, getAdjustValues().getAdjustValue("adj"), 50000.0);
        double min46 = MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth());
        double divVal47 = mulDiv(min46, adj, 100000.0);
        double frac50 = addSubtract(getTransform().getSize().getWidth(), 0.0,  divVal47);
        double frac51 = addSubtract(getTransform().getSize().getHeight(), 0.0, divVal47);
        GraphicsPath2 path = new GraphicsPath2(getTransform());
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, false);
        path.moveTo(divVal47, divVal47);
        path.lineTo(frac50, divVal47);
        path.lineTo(frac50, frac51);
        path.lineTo(divVal47, frac51);
        path.closeFigure();
        // The panels are added with indices 4, 2, 3 and 1, touching y = 0, y = height, x = 0 and x
        // = width in turn. Each lists its four vertices in order around its edge, and reordering
        // them would make the figure cross itself.
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 4, false, false);
        path.moveTo(0.0, 0.0);
        path.lineTo(getTransform().getSize().getWidth(), 0.0);
        path.lineTo(frac50, divVal47);
        path.lineTo(divVal47, divVal47);
        path.closeFigure();
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 2, false, false);
        path.moveTo(0.0, getTransform().getSize().getHeight());
        path.lineTo(divVal47, frac51);
        path.lineTo(frac50, frac51);
        path.lineTo(getTransform().getSize().getWidth(), getTransform().getSize().getHeight());
        path.closeFigure();
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 3, false, false);
        path.moveTo(0.0, 0.0);
        path.lineTo(divVal47, divVal47);
        path.lineTo(divVal47, frac51);
        path.lineTo(0.0, getTransform().getSize().getHeight());
        path.closeFigure();
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 1, false, false);
        path.moveTo(getTransform().getSize().getWidth(), 0.0);
        path.lineTo(getTransform().getSize().getWidth(), getTransform().getSize().getHeight());
        path.lineTo(frac50, frac51);
        path.lineTo(frac50, divVal47);
        path.closeFigure();
        // Segment 5 is the only one passed true as its last argument. It redraws the outer and
        // inner rectangles as closed figures, then adds four moveTo/lineTo pairs from each outer
        // corner to its inner corner, which stay open because no closeFigure follows them.
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(getTransform().getSize().getWidth(), 0.0);
        path.lineTo(getTransform().getSize().getWidth(), getTransform().getSize().getHeight());
        path.lineTo(0.0, getTransform().getSize().getHeight());
        path.closeFigure();
        path.moveTo(divVal47, divVal47);
        path.lineTo(frac50, divVal47);
        path.lineTo(frac50, frac51);
        path.lineTo(divVal47, frac51);
        path.closeFigure();
        path.moveTo(0.0, 0.0);
        path.lineTo(divVal47, divVal47);
        path.moveTo(0.0, getTransform().getSize().getHeight());
        path.lineTo(divVal47, frac51);
        path.moveTo(getTransform().getSize().getWidth(), 0.0);
        path.lineTo(frac50, divVal47);
        path.moveTo(getTransform().getSize().getWidth(), getTransform().getSize().getHeight());
        path.lineTo(frac50, frac51);
        // The Bounds uses the same four values as segment 0's rectangle.
        path.setTransform(new Bounds(divVal47, divVal47, frac50, frac51));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj", 12500.0);
    }
}
