/*
 * Eight of the figures it outlines are thin triangles pointing outward: one at the middle of each
 * edge and one near each corner. Each has its apex on or near the frame edge and its two base
 * corners inside, and a central rectangle is attached at the end. adj, limited to 12500 through
 * 46875, sets the inner radius as 50000 minus adj. The guides are worked out in
 * hundred-thousandths of the frame and then scaled separately by width and height, so the figure
 * stretches with the frame.
 */
package com.belvovio.signature.internal.geometry.presets;

public class StarBurstGeometry extends PresetGeometry {

    public StarBurstGeometry(final ShapeFrame transform) {
        super(transform);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // With the default 25000: radius is 25000, cosOffset about 23097, sinOffset about 9567,
        // farRay about 26903, nearRay about 40433 and diagonalOffset about 17677. That puts
        // diagonalStart near 32323 and diagonalEnd near 67677.
        final double adj = clamp(12500.0, getAdjustValues().getAdjustValue("adj"), 46875.0);
        final double radius = addSubtract(50000.0, 0.0, adj);
        final double cosOffset = mulDiv(radius, 30274.0, 32768.0);
        final double sinOffset = mulDiv(radius, 12540.0, 32768.0);
        addSubtract(cosOffset, 50000.0, 0.0);
        addSubtract(sinOffset, 50000.0, 0.0);
        final double farRay = addSubtract(50000.0, 0.0, cosOffset);
        final double nearRay = addSubtract(50000.0, 0.0, sinOffset);
        final double diagonalOffset = mulDiv(radius, 23170.0, 32768.0);
        final double diagonalEnd = addSubtract(50000.0, diagonalOffset, 0.0);
        final double diagonalStart = addSubtract(50000.0, 0.0, diagonalOffset);
        // With the default, tip is about 20177, edge1 about 23839, edge2 about 33987 and edge3
        // about 42825. Each Mirror value is 100000 minus its partner, the same distance measured
        // from the far side; tipMirror, for example, is about 79823.
        final double tip = mulDiv(farRay, 3.0, 4.0);
        final double tipSide = mulDiv(nearRay, 3.0, 4.0);
        final double edge1 = addSubtract(tip, 3662.0, 0.0);
        final double edge2 = addSubtract(tipSide, 3662.0, 0.0);
        final double edge3 = addSubtract(tipSide, 12500.0, 0.0);
        final double tipMirror = addSubtract(100000.0, 0.0, tip);
        final double edge1Mirror = addSubtract(100000.0, 0.0, edge1);
        final double edge2Mirror = addSubtract(100000.0, 0.0, edge2);
        final double edge3Mirror = addSubtract(100000.0, 0.0, edge3);

        // These corner apex positions are fixed fractions of the frame out of 21600 and do not
        // depend on adj.
        final double rayRightX = mulDiv(getTransform().getSize().posX(), 18436.0, 21600.0);
        final double rayTopY = mulDiv(getTransform().getSize().posY(), 3163.0, 21600.0);
        final double rayLeftX = mulDiv(getTransform().getSize().posX(), 3163.0, 21600.0);
        final double rayBottomY = mulDiv(getTransform().getSize().posY(), 18436.0, 21600.0);

        final double diagonalEndX = mulDiv(getTransform().getSize().posX(), diagonalEnd, 100000.0);
        final double diagonalStartX = mulDiv(getTransform().getSize().posX(), diagonalStart, 100000.0);
        final double tipX = mulDiv(getTransform().getSize().posX(), tip, 100000.0);
        final double edge1X = mulDiv(getTransform().getSize().posX(), edge1, 100000.0);
        final double edge2X = mulDiv(getTransform().getSize().posX(), edge2, 100000.0);
        final double edge3X = mulDiv(getTransform().getSize().posX(), edge3, 100000.0);
        final double tipMirrorX = mulDiv(getTransform().getSize().posX(), tipMirror, 100000.0);
        final double edge1MirrorX = mulDiv(getTransform().getSize().posX(), edge1Mirror, 100000.0);
        final double edge2MirrorX = mulDiv(getTransform().getSize().posX(), edge2Mirror, 100000.0);
        final double edge3MirrorX = mulDiv(getTransform().getSize().posX(), edge3Mirror, 100000.0);
        final double adjX = mulDiv(getTransform().getSize().posX(), adj, 100000.0);
        final double radiusX = mulDiv(getTransform().getSize().posX(), radius, 100000.0);

        final double radiusY = mulDiv(getTransform().getSize().posY(), radius, 100000.0);
        final double diagonalEndY = mulDiv(getTransform().getSize().posY(), diagonalEnd, 100000.0);
        final double diagonalStartY = mulDiv(getTransform().getSize().posY(), diagonalStart, 100000.0);
        final double tipY = mulDiv(getTransform().getSize().posY(), tip, 100000.0);
        final double edge1Y = mulDiv(getTransform().getSize().posY(), edge1, 100000.0);
        final double edge2Y = mulDiv(getTransform().getSize().posY(), edge2, 100000.0);
        final double edge3Y = mulDiv(getTransform().getSize().posY(), edge3, 100000.0);
        final double tipMirrorY = mulDiv(getTransform().getSize().posY(), tipMirror, 100000.0);
        final double edge1MirrorY = mulDiv(getTransform().getSize().posY(), edge1Mirror, 100000.0);
        final double edge2MirrorY = mulDiv(getTransform().getSize().posY(), edge2Mirror, 100000.0);
        final double edge3MirrorY = mulDiv(getTransform().getSize().posY(), edge3Mirror, 100000.0);

        final GraphicsPath2 graphicsPath = new GraphicsPath2(getTransform());
        graphicsPath.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);

        // The triangles go right, upper right, top, upper left, left, lower left, bottom and lower
        // right. The right one has its apex at the middle of the right edge and an upright base at
        // tipMirrorX between edge3Y and edge3MirrorY, about 42.8 to 57.2 percent of the height
        // with the default.
        graphicsPath.moveTo(getTransform().getSize().posX(), getTransform().getSize().posY() / 2.0);
        graphicsPath.lineTo(tipMirrorX, edge3MirrorY);
        graphicsPath.lineTo(tipMirrorX, edge3Y);
        graphicsPath.closeFigure();
        graphicsPath.moveTo(rayRightX, rayTopY);
        graphicsPath.lineTo(edge1MirrorX, edge2Y);
        graphicsPath.lineTo(edge2MirrorX, edge1Y);
        graphicsPath.closeFigure();
        graphicsPath.moveTo(getTransform().getSize().posX() / 2.0, 0.0);
        graphicsPath.lineTo(edge3MirrorX, tipY);
        graphicsPath.lineTo(edge3X, tipY);
        graphicsPath.closeFigure();
        graphicsPath.moveTo(rayLeftX, rayTopY);
        graphicsPath.lineTo(edge2X, edge1Y);
        graphicsPath.lineTo(edge1X, edge2Y);
        graphicsPath.closeFigure();
        graphicsPath.moveTo(0.0, getTransform().getSize().posY() / 2.0);
        graphicsPath.lineTo(tipX, edge3Y);
        graphicsPath.lineTo(tipX, edge3MirrorY);
        graphicsPath.closeFigure();
        graphicsPath.moveTo(rayLeftX, rayBottomY);
        graphicsPath.lineTo(edge1X, edge2MirrorY);
        graphicsPath.lineTo(edge2X, edge1MirrorY);
        graphicsPath.closeFigure();
        graphicsPath.moveTo(getTransform().getSize().posX() / 2.0, getTransform().getSize().posY());
        graphicsPath.lineTo(edge3X, tipMirrorY);
        graphicsPath.lineTo(edge3MirrorX, tipMirrorY);
        graphicsPath.closeFigure();
        graphicsPath.moveTo(rayRightX, rayBottomY);
        graphicsPath.lineTo(edge2MirrorX, edge1MirrorY);
        graphicsPath.lineTo(edge1MirrorX, edge2MirrorY);
        graphicsPath.closeFigure();
        graphicsPath.moveTo(adjX, getTransform().getSize().posY() / 2.0);
        graphicsPath.quadTo(radiusY, radiusX, 1.08E07, 2.16E07);
        graphicsPath.closeFigure();

        // The rectangle spans diagonalStart to diagonalEnd on both axes, about 32.3 to 67.7
        // percent of the frame with the default adj; it narrows as adj grows, because radius
        // shrinks.
        graphicsPath.setTransform(new Bounds(diagonalStartX, diagonalStartY, diagonalEndX, diagonalEndY));

        return graphicsPath;
    }

    @Override
    protected void defineAdjustDefaults(final AdjustValues.AdjustValueSetter defaults) {
        defaults.defineAdjustValue("adj", 25000.0);
    }
}
