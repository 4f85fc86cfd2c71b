/*
 * Produces text geometry of three figures: an arc, a straight horizontal line across the middle of
 * the frame, and a second arc. Both arcs use half the frame's width and height as radii. One
 * adjust value "adj", with default 1.08E7, is clamped between 0 and 2.1599999E7 and drives both
 * arcs' start angles and sweeps through nested selectBySign calls. The two arcs use the same two
 * start/sweep pairs, and a selectBySign test on halfDiff decides which pair is drawn first.
 * createCopy transfers "adj" to a new instance, and cloneT returns that copy.
 */
package com.belvovio.signature.internal.geometry.presets;

public class MoonShapeDefinition extends PathArranger {
    public MoonShapeDefinition() {
    }

    @Override
    public TextWarpShape createCopy() {
        MoonShapeDefinition copy = new MoonShapeDefinition();
        copy.getAdjustValues().setAdjustValue("adj", this.getAdjustValues().getAdjustValue("adj"));
        return copy;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        // These three lines recompute the clamp that clampedAngle also holds. 5400000, 1.08E7 and
        // 1.62E7 are a quarter, a half and three quarters of 2.16E7, and the differences are what
        // the nested selectBySign calls test.
        double quarterDiff = this.addSubtract(5400000.0, 0.0, this.clamp(0.0, this.getAdjustValues().getAdjustValue("adj"), 2.1599999E7));
        double halfDiff = this.addSubtract(1.08E7, 0.0, this.clamp(0.0, this.getAdjustValues().getAdjustValue("adj"), 2.1599999E7));
        double threeQuarterDiff = this.addSubtract(1.62E7, 0.0, this.clamp(0.0, this.getAdjustValues().getAdjustValue("adj"), 2.1599999E7));
        double clampedAngle = this.clamp(0.0, this.getAdjustValues().getAdjustValue("adj"), 2.1599999E7);
        double remainingAngle = this.addSubtract(2.16E7, 0.0, clampedAngle);
        // upperStart is chosen among remainingAngle, 1.08E7, clampedAngle and 0 by tests on
        // clampedAngle, quarterDiff, halfDiff and threeQuarterDiff.
        double upperStart = this.selectBySign(clampedAngle, this.selectBySign(quarterDiff, remainingAngle, this.selectBySign(halfDiff, 1.08E7, this.selectBySign(threeQuarterDiff, clampedAngle, 0.0))), 0.0);
        double lowerStart = this.selectBySign(upperStart, this.addSubtract(2.16E7, 0.0, upperStart), 0.0);
        // The sweep branches are mulDiv of quarterDiff with factors 2 and 1, 1.08E7, the negated
        // mulDiv of threeQuarterDiff with the same factors, and the negated 1.08E7, with 1.08E7 as
        // the outer fallback.
        double upperSweep = this.selectBySign(clampedAngle, this.selectBySign(quarterDiff, this.mulDiv(quarterDiff, 2.0, 1.0), this.selectBySign(halfDiff, 1.08E7, this.selectBySign(threeQuarterDiff, this.addSubtract(0.0, 0.0, this.mulDiv(threeQuarterDiff, 2.0, 1.0)), this.addSubtract(0.0, 0.0, 1.08E7)))), 1.08E7);
        double lowerSweep = this.addSubtract(0.0, 0.0, upperSweep);
        // All four selections test halfDiff, so starts and sweeps stay paired. One arc gets
        // lowerStart with upperSweep and the other gets upperStart with lowerSweep; only their
        // drawing order changes.
        double firstStart = this.selectBySign(halfDiff, lowerStart, upperStart);
        double secondStart = this.selectBySign(halfDiff, upperStart, lowerStart);
        double firstSweep = this.selectBySign(halfDiff, upperSweep, lowerSweep);
        double secondSweep = this.selectBySign(halfDiff, lowerSweep, upperSweep);
        // Each arc's moveTo point comes from its own start angle, with the half-width and
        // half-height as radii, the same radii later given to addArc.
        double firstSin = this.scaleBySinAngle(this.getTransform().getSize().getWidth() / 2.0, firstStart);
        double firstCos = this.scaleByCosAngle(this.getTransform().getSize().getHeight() / 2.0, firstStart);
        double firstOffsetX = this.projectCos(this.getTransform().getSize().getWidth() / 2.0, firstCos, firstSin);
        double firstOffsetY = this.projectSin(this.getTransform().getSize().getHeight() / 2.0, firstCos, firstSin);
        double firstX = this.addSubtract(this.getTransform().getSize().getWidth() / 2.0, firstOffsetX, 0.0);
        double firstY = this.addSubtract(this.getTransform().getSize().getHeight() / 2.0, firstOffsetY, 0.0);
        double secondSin = this.scaleBySinAngle(this.getTransform().getSize().getWidth() / 2.0, secondStart);
        double secondCos = this.scaleByCosAngle(this.getTransform().getSize().getHeight() / 2.0, secondStart);
        double secondOffsetX = this.projectCos(this.getTransform().getSize().getWidth() / 2.0, secondCos, secondSin);
        double secondOffsetY = this.projectSin(this.getTransform().getSize().getHeight() / 2.0, secondCos, secondSin);
        double secondX = this.addSubtract(this.getTransform().getSize().getWidth() / 2.0, secondOffsetX, 0.0);
        double secondY = this.addSubtract(this.getTransform().getSize().getHeight() / 2.0, secondOffsetY, 0.0);
        double adjSin = this.scaleBySinAngle(this.getTransform().getSize().getWidth() / 2.0, this.getAdjustValues().getAdjustValue("adj"));
        double adjCos = this.scaleByCosAngle(this.getTransform().getSize().getHeight() / 2.0, this.getAdjustValues().getAdjustValue("adj"));
        double adjOffsetX = this.projectCos(this.getTransform().getSize().getWidth() / 2.0, adjCos, adjSin);
        double adjOffsetY = this.projectSin(this.getTransform().getSize().getHeight() / 2.0, adjCos, adjSin);
        this.addSubtract(this.getTransform().getSize().getWidth() / 2.0, adjOffsetX, 0.0);
        this.addSubtract(this.getTransform().getSize().getHeight() / 2.0, adjOffsetY, 0.0);
        AdjustableGeometryPath path = new AdjustableGeometryPath(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
        path.beginFigure();
        path.moveTo(firstX, firstY);
        path.addArc(this.getTransform().getSize().getHeight() / 2.0, this.getTransform().getSize().getWidth() / 2.0, firstStart, firstSweep);
        path.beginFigure();
        // The middle figure is a straight line from the left edge to the right edge at half the
        // frame's height.
        path.moveTo(0.0, this.getTransform().getSize().getHeight() / 2.0);
        path.lineTo(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight() / 2.0);
        path.beginFigure();
        path.moveTo(secondX, secondY);
        path.addArc(this.getTransform().getSize().getHeight() / 2.0, this.getTransform().getSize().getWidth() / 2.0, secondStart, secondSweep);
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter av) {
        // The default 1.08E7 is half of 2.16E7, so with it halfDiff is computed from two equal
        // operands. This puts it on the boundary between the two arc orders.
        av.defineAdjustValue("adj", 1.08E7);
    }

    @Override
    public int getShapeType() {
        return 12;
    }

    @Override
    public Object cloneT() {
        return this.createCopy();
    }
}
