/*
 * Draws a rectangle filling the frame with a right-pointing triangle centred inside it. The
 * triangle's size comes from iconSize, which is taken from the smaller frame side, so the triangle
 * scales with the short dimension. Four segments are emitted in order: a segment holding both the
 * rectangle and the triangle, a type-1 segment repeating the triangle, a stroked triangle, and a
 * stroked rectangle. No adjustments are defined, so buildPath depends only on the frame size.
 */
package com.belvovio.signature.internal.core.drawing.shared.geometry.presets;

import com.belvovio.signature.internal.core.drawing.shared.ms.System.MathUtils;

/**
 * Rectangle with a right-pointing triangle inside, emitted as several fill and stroke sub-paths.
 */

public class DocVariableCollection extends PresetGeometry {
    public DocVariableCollection(ShapeFrame context) { super(context); }

    @Override
    public GraphicsPath2 buildPath() {
        // iconSize comes from the smaller of height and width, together with the factors 3 and 8.
        double iconSize = mulDiv(MathUtils.minDouble(getContext().getSize().yCoord(), getContext().getSize().xCoord()), 3, 8);
        // iCenterY and x2 are offset from height/2 by iconSize in opposite directions, and
        // iCenterX and jCenterX are offset from width/2 the same way. As used below, iCenterX is
        // the x of the triangle's base and jCenterX is the x of its tip.
        double iCenterY = addSubtract(getContext().getSize().yCoord() / 2.0, 0, iconSize);
        double x2 = addSubtract(getContext().getSize().yCoord() / 2.0, iconSize, 0);
        double iCenterX = addSubtract(getContext().getSize().xCoord() / 2.0, 0, iconSize);
        double jCenterX = addSubtract(getContext().getSize().xCoord() / 2.0, iconSize, 0);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().xCoord(), getContext().getSize().yCoord(), 0, false, false);
        // Outer rectangle
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().xCoord(), 0);
        path.lineTo(getContext().getSize().xCoord(), getContext().getSize().yCoord());
        path.lineTo(0, getContext().getSize().yCoord());
        path.closeFigure();

        // Triangle
        path.moveTo(jCenterX, getContext().getSize().yCoord() / 2.0);
        path.lineTo(iCenterX, iCenterY);
        path.lineTo(iCenterX, x2);
        path.closeFigure();

        // This segment repeats the triangle with the same vertex order.
        path.addSegment(getContext().getSize().xCoord(), getContext().getSize().yCoord(), 1, false, false);
        path.moveTo(jCenterX, getContext().getSize().yCoord() / 2.0);
        path.lineTo(iCenterX, iCenterY);
        path.lineTo(iCenterX, x2);
        path.closeFigure();

        // Stroked triangle outline
        path.addSegment(getContext().getSize().xCoord(), getContext().getSize().yCoord(), 5, false, true);
        path.moveTo(jCenterX, getContext().getSize().yCoord() / 2.0);
        // The stroked copy visits the base corners in the reverse order (x2 before iCenterY), but
        // it traces the same triangle.
        path.lineTo(iCenterX, x2);
        path.lineTo(iCenterX, iCenterY);
        path.closeFigure();

        // Stroked rectangle outline
        path.addSegment(getContext().getSize().xCoord(), getContext().getSize().yCoord(), 5, false, true);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().xCoord(), 0);
        path.lineTo(getContext().getSize().xCoord(), getContext().getSize().yCoord());
        path.lineTo(0, getContext().getSize().yCoord());
        path.closeFigure();

        // The bounds always equal the frame.
        path.setTransform(new Bounds(0, 0, getContext().getSize().xCoord(), getContext().getSize().yCoord()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValues) {
        // no adjustments
    }
}
