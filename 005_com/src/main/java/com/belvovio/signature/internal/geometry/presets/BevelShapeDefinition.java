/*
 * Builds a fixed preset geometry with no adjust values: buildPath reads none and
 * defineAdjustDefaults defines none. Every measurement comes from the smaller of the frame's width
 * and height, so the inner figure keeps its proportions on any aspect ratio. The GraphicsPath2 is
 * split into four segments by addSegment. The first holds a frame rectangle plus an inner outline
 * of curves and lines and a small dot figure. The next two repeat the outline and dot alone, and
 * the last holds the frame rectangle again. The path's transform is then set to a Bounds spanning
 * the frame.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;

public class BevelShapeDefinition extends PresetGeometry {
    public BevelShapeDefinition(ShapeFrame transform) {
        super(transform);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // radius applies the factors 3 and 8 to the shorter side. x and y are built from half the
        // width and half the height together with radius, and every point of the inner figure is
        // offset from them.
        double radius = this.mulDiv(MathUtils.minDouble(this.getTransform().getSize().getHeight(), this.getTransform().getSize().getWidth()), 3.0, 8.0);
        double y = this.addSubtract(this.getTransform().getSize().getHeight() / 2.0, 0.0, radius);
        double x = this.addSubtract(this.getTransform().getSize().getWidth() / 2.0, 0.0, radius);
        // unit uses the factors 3 and 4, twice the 3 and 8 used for radius. All the fractions that
        // follow are taken of unit.
        double unit = this.mulDiv(MathUtils.minDouble(this.getTransform().getSize().getHeight(), this.getTransform().getSize().getWidth()), 3.0, 4.0);
        double oneSeventh = this.mulDiv(unit, 1.0, 7.0);
        double threeFourteenths = this.mulDiv(unit, 3.0, 14.0);
        double twoSevenths = this.mulDiv(unit, 2.0, 7.0);
        double threeSevenths = this.mulDiv(unit, 3.0, 7.0);
        double fourSevenths = this.mulDiv(unit, 4.0, 7.0);
        double seventeenTwentyEighths = this.mulDiv(unit, 17.0, 28.0);
        double threeQuarters = this.mulDiv(unit, 21.0, 28.0);
        double elevenFourteenths = this.mulDiv(unit, 11.0, 14.0);
        // The vertical key points offset y by 2/7, 17/28, 21/28 and 11/14 of unit, in increasing
        // order. The horizontal ones offset x by 3/14, 3/7 and 4/7.
        double startY = this.addSubtract(y, twoSevenths, 0.0);
        double stemTopY = this.addSubtract(y, seventeenTwentyEighths, 0.0);
        double stemBottomY = this.addSubtract(y, threeQuarters, 0.0);
        double dotY = this.addSubtract(y, elevenFourteenths, 0.0);
        double startX = this.addSubtract(x, threeFourteenths, 0.0);
        double stemLeftX = this.addSubtract(x, threeSevenths, 0.0);
        double stemRightX = this.addSubtract(x, fourSevenths, 0.0);
        double oneFourteenth = this.mulDiv(unit, 1.0, 14.0);
        double threeTwentyEighths = this.mulDiv(unit, 3.0, 28.0);
        GraphicsPath2 path = new GraphicsPath2(this.getTransform());
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, false);
        path.moveTo(0.0, 0.0);
        path.lineTo(this.getTransform().getSize().getWidth(), 0.0);
        path.lineTo(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight());
        path.lineTo(0.0, this.getTransform().getSize().getHeight());
        path.closeFigure();
        // The outline starts at (startX, startY). Each quadTo takes two unit fractions and then
        // two large constants. The three lineTo calls go to (stemRightX, stemBottomY), across to
        // stemLeftX, and then to stemTopY, before three more quadTo calls bring the figure back
        // for closeFigure.
        path.moveTo(startX, startY);
        path.quadTo(twoSevenths, twoSevenths, 1.08E7, 1.08E7);
        // 5.4E6 equals the 5400000.0 used in the matching call of the later copies.
        path.quadTo(threeFourteenths, oneSeventh, 0.0, 5.4E6);
        path.quadTo(threeTwentyEighths, oneFourteenth, 1.62E7, -5400000.0);
        path.lineTo(stemRightX, stemBottomY);
        path.lineTo(stemLeftX, stemBottomY);
        path.lineTo(stemLeftX, stemTopY);
        path.quadTo(threeFourteenths, oneSeventh, 1.08E7, 5400000.0);
        path.quadTo(threeTwentyEighths, oneFourteenth, 5400000.0, -5400000.0);
        path.quadTo(oneSeventh, oneSeventh, 0.0, -1.08E7);
        path.closeFigure();
        // The dot starts at half the width, at dotY, and is a single quadTo closed on itself.
        path.moveTo(this.getTransform().getSize().getWidth() / 2.0, dotY);
        path.quadTo(threeTwentyEighths, threeTwentyEighths, 1.62E7, 2.16E7);
        path.closeFigure();
        // This segment and the next repeat the outline and dot call for call. A change to the
        // inner figure must be made in all three places, or the segments will no longer match.
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 1, false, false);
        path.moveTo(startX, startY);
        path.quadTo(twoSevenths, twoSevenths, 1.08E7, 1.08E7);
        path.quadTo(threeFourteenths, oneSeventh, 0.0, 5400000.0);
        path.quadTo(threeTwentyEighths, oneFourteenth, 1.62E7, -5400000.0);
        path.lineTo(stemRightX, stemBottomY);
        path.lineTo(stemLeftX, stemBottomY);
        path.lineTo(stemLeftX, stemTopY);
        path.quadTo(threeFourteenths, oneSeventh, 1.08E7, 5400000.0);
        path.quadTo(threeTwentyEighths, oneFourteenth, 5400000.0, -5400000.0);
        path.quadTo(oneSeventh, oneSeventh, 0.0, -1.08E7);
        path.closeFigure();
        path.moveTo(this.getTransform().getSize().getWidth() / 2.0, dotY);
        path.quadTo(threeTwentyEighths, threeTwentyEighths, 1.62E7, 2.16E7);
        path.closeFigure();
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 5, false, true);
        path.moveTo(startX, startY);
        path.quadTo(twoSevenths, twoSevenths, 1.08E7, 1.08E7);
        path.quadTo(threeFourteenths, oneSeventh, 0.0, 5400000.0);
        path.quadTo(threeTwentyEighths, oneFourteenth, 1.62E7, -5400000.0);
        path.lineTo(stemRightX, stemBottomY);
        path.lineTo(stemLeftX, stemBottomY);
        path.lineTo(stemLeftX, stemTopY);
        path.quadTo(threeFourteenths, oneSeventh, 1.08E7, 5400000.0);
        path.quadTo(threeTwentyEighths, oneFourteenth, 5400000.0, -5400000.0);
        path.quadTo(oneSeventh, oneSeventh, 0.0, -1.08E7);
        path.closeFigure();
        path.moveTo(this.getTransform().getSize().getWidth() / 2.0, dotY);
        path.quadTo(threeTwentyEighths, threeTwentyEighths, 1.62E7, 2.16E7);
        path.closeFigure();
        // The last segment redraws the frame rectangle with the same addSegment arguments as the
        // segment before it.
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(this.getTransform().getSize().getWidth(), 0.0);
        path.lineTo(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight());
        path.lineTo(0.0, this.getTransform().getSize().getHeight());
        path.closeFigure();
        path.setTransform(new Bounds(0.0, 0.0, this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter av) {
    }
}
