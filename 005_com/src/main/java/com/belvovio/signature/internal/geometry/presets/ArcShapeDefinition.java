/*
 * Supplies the text path for an arc-shaped warp: one figure holding a single elliptical arc whose
 * radii are half the frame's width and half its height. getTextGeometry reads the one adjust value
 * "adj" and limits it with clamp to the range 0 to 2.1599999E7. Chained addSubtract and
 * selectBySign calls then turn it into a start angle and a sweep. The moveTo point is computed
 * from that start angle with the same two radii, and addArc is called after it. createCopy carries
 * "adj" into a new instance, and cloneT returns that copy.
 */
package com.belvovio.signature.internal.geometry.presets;

public class ArcShapeDefinition extends PathArranger {
    public ArcShapeDefinition() {
    }

    @Override
    public TextWarpShape createCopy() {
        ArcShapeDefinition copy = new ArcShapeDefinition();
        // getTextGeometry reads no adjust value other than "adj", so copying this one value is
        // enough for the copy to build the same geometry.
        copy.getAdjustValues().setAdjustValue("adj", this.getAdjustValues().getAdjustValue("adj"));
        return copy;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        double adjAngle = this.getAdjustValues().getAdjustValue("adj");
        double clampedAngle = this.clamp(0.0, adjAngle, 2.1599999E7);
        // 1.08E7, 3.24E7, 5400000 and 1.62E7 are a half, one and a half, a quarter and three
        // quarters of 2.16E7. The differences built from them are the values the selectBySign
        // calls below test.
        double sd = this.addSubtract(1.08E7, 0.0, clampedAngle);
        double altAngle = this.addSubtract(3.24E7, 0.0, clampedAngle);
        double stAngle = this.selectBySign(this.addSubtract(0.0, 0.0, sd), altAngle, sd);
        double quarterDiff = this.addSubtract(5400000.0, 0.0, clampedAngle);
        double threeQuarterDiff = this.addSubtract(1.62E7, 0.0, clampedAngle);
        double sweepRaw = this.addSubtract(clampedAngle, 0.0, stAngle);
        // The sweep is chosen between sweepRaw and sweepRaw combined with 2.16E7, through nested
        // tests on quarterDiff, sd and threeQuarterDiff, with stAngle as the outermost test.
        double sweepAngle = this.selectBySign(stAngle, this.selectBySign(quarterDiff, sweepRaw, this.selectBySign(sd, this.addSubtract(sweepRaw, 0.0, 2.16E7), this.selectBySign(threeQuarterDiff, sweepRaw, this.addSubtract(sweepRaw, 0.0, 2.16E7)))), this.addSubtract(0.0, 0.0, 1.08E7));
        double sinScaledEnd = this.scaleBySinAngle(this.getTransform().getSize().getWidth() / 2.0, adjAngle);
        double cosScaledEnd = this.scaleByCosAngle(this.getTransform().getSize().getHeight() / 2.0, adjAngle);
        double dst1X = this.projectCos(this.getTransform().getSize().getWidth() / 2.0, cosScaledEnd, sinScaledEnd);
        double dst1Y = this.projectSin(this.getTransform().getSize().getHeight() / 2.0, cosScaledEnd, sinScaledEnd);
        this.addSubtract(this.getTransform().getSize().getWidth() / 2.0, dst1X, 0.0);
        this.addSubtract(this.getTransform().getSize().getHeight() / 2.0, dst1Y, 0.0);
        // The pen is placed from stAngle, the same start angle handed to addArc, not from the raw
        // adjust value.
        double sinScaledStart = this.scaleBySinAngle(this.getTransform().getSize().getWidth() / 2.0, stAngle);
        double cosScaledStart = this.scaleByCosAngle(this.getTransform().getSize().getHeight() / 2.0, stAngle);
        double startOffsetX = this.projectCos(this.getTransform().getSize().getWidth() / 2.0, cosScaledStart, sinScaledStart);
        double startOffsetY = this.projectSin(this.getTransform().getSize().getHeight() / 2.0, cosScaledStart, sinScaledStart);
        double startX = this.addSubtract(this.getTransform().getSize().getWidth() / 2.0, startOffsetX, 0.0);
        double startY = this.addSubtract(this.getTransform().getSize().getHeight() / 2.0, startOffsetY, 0.0);
        AdjustableGeometryPath path = new AdjustableGeometryPath(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
        path.beginFigure();
        path.moveTo(startX, startY);
        path.addArc(this.getTransform().getSize().getHeight() / 2.0, this.getTransform().getSize().getWidth() / 2.0, stAngle, sweepAngle);
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter av) {
        av.defineAdjustValue("adj", 0.0);
    }

    @Override
    public int getShapeType() {
        return 10;
    }

    @Override
    public Object cloneT() {
        return this.createCopy();
    }
}
