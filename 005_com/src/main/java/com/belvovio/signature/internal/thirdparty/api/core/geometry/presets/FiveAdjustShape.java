/*
 * Builds a closed outline shaped like a curved band that follows ellipses centred on the frame and
 * ends in a pointed head. buildPath reads the five adjust values and clamps a1 against a5. It
 * derives outer, inner and centre-line ellipse radii, places the head tip and the two head
 * corners, and intersects the head's base line with the outer and inner ellipses. It then emits
 * the outline into one GraphicsPath2. defineAdjustDefaults supplies the starting values; all
 * geometry is recomputed from the frame size on every call, and nothing is kept between calls.
 */
package com.belvovio.signature.internal.thirdparty.api.core.geometry.presets;

import com.belvovio.signature.internal.thirdparty.api.core.ms.System.MathUtils;

/**
 * Shape with 5 adjust values
 */
public class FiveAdjustShape  extends  PresetGeometry {
    public FiveAdjustShape(ShapeFrame frame) {
        super(frame);
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        // adj1 and adj5 are scaled against the frame's shorter side with 100000 as the whole side,
        // giving band thickness th and head offset aw; adj3 and adj4 become the end and start
        // angles. Only the magnitude of adj2 is read, as the largest pull-back of the tip.
        setter.defineAdjustValue("adj1", 12500.0);
        setter.defineAdjustValue("adj2", -1142319.0);
        setter.defineAdjustValue("adj3", 1142319.0);
        setter.defineAdjustValue("adj4", 10800000.0);
        setter.defineAdjustValue("adj5", 12500.0);
    }

    @Override
    public GraphicsPath2 buildPath() {
        GraphicsPath2 graphicsPath = new GraphicsPath2(this.getFrame());
        // addSegment gets the frame width and height before any point is added; every point below
        // is in frame coordinates, with the centre at half width and half height.
        graphicsPath.addSegment(this.getFrame().getSize().getWidth(), this.getFrame().getSize().getHeight(), 0, false, true);
        // a5 is held to 0..25000 and a1 to 0..2*a5, so the band is at most twice as thick as the
        // head offset aw.
        final double a5 = this.clamp(0.0, this.getAdjustValues().getValue("adj5"), 25000.0);
        final double maxAdj1 = this.mulDiv(a5, 2, 1);
        final double a1 = this.clamp(0.0, this.getAdjustValues().getValue("adj1"), maxAdj1);
        final double enAng = this.clamp(1, this.getAdjustValues().getValue("adj3"), 21599999);
        final double stAng = this.clamp(0, this.getAdjustValues().getValue("adj4"), 21599999);
        // Worked numbers for a 200 by 100 frame with the defaults: th = 100*12500/100000 = 12.5,
        // aw = 12.5, thh = 6.25, rw1 = 100+6.25-12.5 = 93.75, rh1 = 43.75, rw2 = 81.25, rh2 =
        // 31.25, rw3 = 87.5, rh3 = 37.5.
        final double th = this.mulDiv(MathUtils.minDouble(this.getFrame().getSize().getHeight(), this.getFrame().getSize().getWidth()), a1, 100000);
        final double aw = this.mulDiv(MathUtils.minDouble(this.getFrame().getSize().getHeight(), this.getFrame().getSize().getWidth()), a5, 100000);
        final double thh = this.mulDiv(th, 1, 2);
        // rw1/rh1 are the outer radii and rw2/rh2 sit one band thickness further in. rw3/rh3 is
        // the centre line between them, and it works out to half the size minus aw.
        final double rw1 = this.addSubtract(this.getFrame().getSize().getWidth() / 2, thh, aw);
        final double rh1 = this.addSubtract(this.getFrame().getSize().getHeight() / 2, thh, aw);
        final double rw2 = this.addSubtract(rw1, 0, th);
        final double rh2 = this.addSubtract(rh1, 0, th);
        final double rw3 = this.addSubtract(rw2, thh, 0);
        final double rh3 = this.addSubtract(rh2, thh, 0);
        // H is the centre-line point at the end angle enAng, found from rw3, rh3 and the sine and
        // cosine of enAng.
        final double wtH = this.scaleBySinAngle(rw3, enAng);
        final double htH = this.scaleByCosAngle(rh3, enAng);
        final double dxH = this.projectCos(rw3, htH, wtH);
        final double dyH = this.projectSin(rh3, htH, wtH);
        final double xH = this.addSubtract(this.getFrame().getSize().getWidth() / 2, dxH, 0);
        final double yH = this.addSubtract(this.getFrame().getSize().getHeight() / 2, dyH, 0);
        // u1 to u5 combine H's offsets with rI, the smaller inner radius, into an angle. u6 and u7
        // subtract enAng and add 21600000 to a result that is not positive, so the offset ends up
        // positive.
        final double rI = MathUtils.minDouble(rw2, rh2);
        final double u1 = this.mulDiv(dxH, dxH, 1);
        final double u2 = this.mulDiv(dyH, dyH, 1);
        final double u3 = this.mulDiv(rI, rI, 1);
        final double u4 = this.addSubtract(u1, 0, u3);
        final double u5 = this.angleFromAtan2(1, this.addDivide(1,
                MathUtils.sqrt(this.addSubtract(1, 0,
                        this.mulDiv(this.mulDiv(u4, this.addSubtract(u2, 0, u3), u1), 1, u2))),
                this.mulDiv(this.mulDiv(u4, 1, dxH), 1, dyH)));
        final double u6 = this.addSubtract(this.selectBySign(u5, u5, this.addSubtract(u5, 21600000, 0)), 0, enAng);
        final double u7 = this.selectBySign(u6, u6, this.addSubtract(u6, 21600000, 0));
        // aAng, the tip angle, is enAng minus |adj2|, with that pull-back capped by u7 read as a
        // signed offset. The cap is u7 itself, or u7 minus 21600000 once u7 passes 10800000. The
        // sign of adj2 is ignored.
        final double aAng = this.addSubtract(enAng,
                this.clamp(this.mulDiv(MathUtils.abs(this.selectBySign(this.addSubtract(u7, 0, 10800000),
                        this.addSubtract(u7, 0, 21600000), u7)), -1, 1),
                        this.mulDiv(MathUtils.abs(this.getAdjustValues().getValue("adj2")), -1, 1), 0),
                0);
        final double wtA = this.scaleBySinAngle(rw3, aAng);
        final double htA = this.scaleByCosAngle(rh3, aAng);
        final double dxA = this.projectCos(rw3, htA, wtA);
        final double dyA = this.projectSin(rh3, htA, wtA);
        final double xA = this.addSubtract(this.getFrame().getSize().getWidth() / 2, dxA, 0);
        final double yA = this.addSubtract(this.getFrame().getSize().getHeight() / 2, dyA, 0);
        final double wtO = this.scaleBySinAngle(rw1, stAng);
        final double htO = this.scaleByCosAngle(rh1, stAng);
        final double dxO = this.projectCos(rw1, htO, wtO);
        final double dyO = this.projectSin(rh1, htO, wtO);
        final double xO = this.addSubtract(this.getFrame().getSize().getWidth() / 2, dxO, 0);
        final double yO = this.addSubtract(this.getFrame().getSize().getHeight() / 2, dyO, 0);
        final double wtI = this.scaleBySinAngle(rw2, stAng);
        final double htI = this.scaleByCosAngle(rh2, stAng);
        final double dxI = this.projectCos(rw2, htI, wtI);
        final double dyI = this.projectSin(rh2, htI, wtI);
        final double xI = this.addSubtract(this.getFrame().getSize().getWidth() / 2, dxI, 0);
        final double yI = this.addSubtract(this.getFrame().getSize().getHeight() / 2, dyI, 0);
        // Gp and Gn lie aw either side of H along direction aAng, so the head's base line runs
        // through H. Because |dxH| <= rw3 and rw3 + aw is half the width, xGp and xGn stay within
        // 0..width, and likewise in y.
        final double dxAw1 = this.scaleByCosAngle(aw, aAng);
        final double dyAw1 = this.scaleBySinAngle(aw, aAng);
        final double xGp = this.addSubtract(xH, dxAw1, 0);
        final double yGp = this.addSubtract(yH, dyAw1, 0);
        final double dxAw2 = this.scaleByCosAngle(aw, aAng);
        final double dyAw2 = this.scaleBySinAngle(aw, aAng);
        final double xGn = this.addSubtract(xH, 0, dxAw2);
        final double yGn = this.addSubtract(yH, 0, dyAw2);
        final double cxGn = this.addSubtract(xGn, 0, this.getFrame().getSize().getWidth() / 2);
        final double cyGn = this.addSubtract(yGn, 0, this.getFrame().getSize().getHeight() / 2);
        final double cxGp = this.addSubtract(xGp, 0, this.getFrame().getSize().getWidth() / 2);
        final double cyGp = this.addSubtract(yGp, 0, this.getFrame().getSize().getHeight() / 2);
        // intersection of the arrow head line with the outer ellipse
        final double rO = MathUtils.minDouble(rw1, rh1);
        // Multiplying x by rO/rw1 and y by rO/rh1 maps the outer ellipse onto a circle of radius
        // rO, so the Gn–Gp line can be intersected with a circle. ixO/iyO undo the scaling.
        final double xGnO = this.mulDiv(cxGn, rO, rw1);
        final double yGnO = this.mulDiv(cyGn, rO, rh1);
        final double xGpO = this.mulDiv(cxGp, rO, rw1);
        final double yGpO = this.mulDiv(cyGp, rO, rh1);
        final double dxGO = this.addSubtract(xGpO, 0, xGnO);
        final double dyGO = this.addSubtract(yGpO, 0, yGnO);
        final double drO = this.magnitude3(dxGO, dyGO, 0);
        final double detO = this.addSubtract(this.mulDiv(xGnO, yGpO, 1), 0, this.mulDiv(xGpO, yGnO, 1));
        final double rO2 = this.mulDiv(rO, rO, 1);
        final double drO2 = this.mulDiv(drO, drO, 1);
        // The terms dr, det and rO²·dr² − det² are those of the usual line–circle intersection.
        // The max with 0 keeps the square root defined when the line misses the circle; both roots
        // then fall on the point of the line nearest the centre.
        final double sqrtO = MathUtils.sqrt(MathUtils.maxDouble(this.addSubtract(this.mulDiv(rO2, drO2, 1), 0, this.mulDiv(detO, detO, 1)), 0));
        // sdy is -1 when dyGO is negative, and it pairs the ± roots. It is reused for the inner
        // ellipse because dyGI is the same difference scaled by rI/rh2 instead of rO/rh1.
        final double sdy = this.selectBySign(this.mulDiv(dyGO, -1, 1), -1, 1);
        final double sdxO = this.mulDiv(this.mulDiv(sdy, dxGO, 1), sqrtO, 1);
        final double dyDetO = this.mulDiv(detO, dyGO, 1);
        final double qx1O = this.addDivide(dyDetO, sdxO, drO2);
        final double qx2O = this.mulDiv(this.addSubtract(dyDetO, 0, sdxO), 1, drO2);
        final double sdyO = this.mulDiv(MathUtils.abs(dyGO), sqrtO, 1);
        final double dxDetO = this.mulDiv(detO, dxGO, -1);
        final double qy1O = this.addDivide(dxDetO, sdyO, drO2);
        final double qy2O = this.mulDiv(this.addSubtract(dxDetO, 0, sdyO), 1, drO2);
        // Of the two roots, the one nearer Gp is kept; root 1 is chosen when distDiffO is
        // positive, that is when root 2 lies farther from Gp.
        final double dqx1O = this.addSubtract(xGpO, 0, qx1O);
        final double dqx2O = this.addSubtract(xGpO, 0, qx2O);
        final double dqy1O = this.addSubtract(yGpO, 0, qy1O);
        final double dqy2O = this.addSubtract(yGpO, 0, qy2O);
        final double dist1O = this.magnitude3(dqx1O, dqy1O, 0);
        final double distDiffO = this.addSubtract(this.magnitude3(dqx2O, dqy2O, 0), 0, dist1O);
        final double qxO = this.selectBySign(distDiffO, qx1O, qx2O);
        final double qyO = this.selectBySign(distDiffO, qy1O, qy2O);
        final double ixO = this.mulDiv(qxO, rw1, rO);
        final double iyO = this.mulDiv(qyO, rh1, rO);
        // C is that root scaled back onto the outer ellipse and moved to frame coordinates.
        final double xC = this.addSubtract(this.getFrame().getSize().getWidth() / 2, ixO, 0);
        final double yC = this.addSubtract(this.getFrame().getSize().getHeight() / 2, iyO, 0);
        // intersection of the arrow head line with the inner ellipse
        final double xGnI = this.mulDiv(cxGn, rI, rw2);
        final double yGnI = this.mulDiv(cyGn, rI, rh2);
        final double xGpI = this.mulDiv(cxGp, rI, rw2);
        final double yGpI = this.mulDiv(cyGp, rI, rh2);
        final double dxGI = this.addSubtract(xGpI, 0, xGnI);
        final double dyGI = this.addSubtract(yGpI, 0, yGnI);
        final double drI = this.magnitude3(dxGI, dyGI, 0);
        final double detI = this.addSubtract(this.mulDiv(xGnI, yGpI, 1), 0, this.mulDiv(xGpI, yGnI, 1));
        final double rI2 = this.mulDiv(rI, rI, 1);
        final double drI2 = this.mulDiv(drI, drI, 1);
        final double sqrtI = MathUtils.sqrt(MathUtils.maxDouble(this.addSubtract(this.mulDiv(rI2, drI2, 1), 0, this.mulDiv(detI, detI, 1)), 0));
        final double sdxI = this.mulDiv(this.mulDiv(sdy, dxGI, 1), sqrtI, 1);
        final double dyDetI = this.mulDiv(detI, dyGI, 1);
        final double qx1I = this.addDivide(dyDetI, sdxI, drI2);
        final double qx2I = this.mulDiv(this.addSubtract(dyDetI, 0, sdxI), 1, drI2);
        final double sdyI = this.mulDiv(MathUtils.abs(dyGI), sqrtI, 1);
        final double dxDetI = this.mulDiv(detI, dxGI, -1);
        final double qy1I = this.addDivide(dxDetI, sdyI, drI2);
        final double qy2I = this.mulDiv(this.addSubtract(dxDetI, 0, sdyI), 1, drI2);
        // Here the root nearer Gn is kept, so B lands on the Gn side of the head while C is on the
        // Gp side.
        final double dqx1I = this.addSubtract(xGnI, 0, qx1I);
        final double dqx2I = this.addSubtract(xGnI, 0, qx2I);
        final double dqy1I = this.addSubtract(yGnI, 0, qy1I);
        final double dqy2I = this.addSubtract(yGnI, 0, qy2I);
        final double dist1I = this.magnitude3(dqx1I, dqy1I, 0);
        final double distDiffI = this.addSubtract(this.magnitude3(dqx2I, dqy2I, 0), 0, dist1I);
        final double qxI = this.selectBySign(distDiffI, qx1I, qx2I);
        final double qyI = this.selectBySign(distDiffI, qy1I, qy2I);
        final double ixI = this.mulDiv(qxI, rw2, rI);
        final double iyI = this.mulDiv(qyI, rh2, rI);
        final double xB = this.addSubtract(this.getFrame().getSize().getWidth() / 2, ixI, 0);
        final double yB = this.addSubtract(this.getFrame().getSize().getHeight() / 2, iyI, 0);
        // istAng is B's angle, wrapped positive, and iswAng is the positive turn from istAng to
        // stAng. iArcStart is stAng, or stAng plus 21600000 after wrapping, and iArcStart +
        // iArcSweep equals istAng exactly.
        final double angI = this.angleFromAtan2(ixI, iyI);
        final double istAng = this.selectBySign(angI, angI, this.addSubtract(angI, 21600000, 0));
        final double iswAng0 = this.addSubtract(stAng, 0, istAng);
        final double iswAng = this.selectBySign(iswAng0, iswAng0, this.addSubtract(iswAng0, 21600000, 0));
        final double iArcStart = this.addSubtract(istAng, iswAng, 0);
        final double iArcSweep = this.addSubtract(0, 0, iswAng);
        // capDiff compares half the distance from C to B with aw. When it is positive, the head's
        // base corners P and N are C and B themselves; otherwise they are Gp and Gn.
        final double capDiff = this.addSubtract(this.mulDiv(this.magnitude3(this.addSubtract(xC, 0, xB), this.addSubtract(yC, 0, yB), 0), 1, 2), 0, aw);
        final double xP = this.selectBySign(capDiff, xC, xGp);
        final double yP = this.selectBySign(capDiff, yC, yGp);
        final double xN = this.selectBySign(capDiff, xB, xGn);
        final double yN = this.selectBySign(capDiff, yB, yGn);
        final double angO = this.angleFromAtan2(ixO, iyO);
        // oswAng is angO's offset from stAng, made non-positive by subtracting 21600000 from a
        // positive value. oArcStart is therefore C's angle, possibly one 21600000 lower, and
        // oArcStart + oArcSweep equals stAng exactly.
        final double oswAng0 = this.addSubtract(this.selectBySign(angO, angO, this.addSubtract(angO, 21600000, 0)), 0, stAng);
        final double oswAng = this.selectBySign(oswAng0, this.addSubtract(oswAng0, 0, 21600000), oswAng0);
        final double oArcStart = this.addSubtract(stAng, oswAng, 0);
        final double oArcSweep = this.addSubtract(0, 0, oswAng);
        final double wtD = this.scaleBySinAngle(rw3, stAng);
        final double htD = this.scaleByCosAngle(rh3, stAng);
        final double dxD = this.projectCos(rw3, htD, wtD);
        final double dyD = this.projectSin(rh3, htD, wtD);
        // values computed but not used by the path
        this.addSubtract(this.getFrame().getSize().getWidth() / 2, dxD, 0);
        this.addSubtract(this.getFrame().getSize().getHeight() / 2, dyD, 0);
        this.addSubtract(stAng, 5400000, 0);
        this.addSubtract(aAng, 0, 5400000);
        this.addSubtract(aAng, 10800000, 0);
        // The Bounds given to setTransform is a box centred on the frame centre. Its half-sizes
        // are rw1 and rh1 scaled by the cosine and sine of the fixed angle 2700000.
        final double textDx = this.scaleByCosAngle(rw1, 2700000);
        final double textDy = this.scaleBySinAngle(rh1, 2700000);
        final double textLeft = this.addSubtract(this.getFrame().getSize().getWidth() / 2, 0, textDx);
        final double textRight = this.addSubtract(this.getFrame().getSize().getWidth() / 2, textDx, 0);
        final double textTop = this.addSubtract(this.getFrame().getSize().getHeight() / 2, 0, textDy);
        final double textBottom = this.addSubtract(this.getFrame().getSize().getHeight() / 2, textDy, 0);

        // Order of the outline: O, I, a quadTo step from rh2, rw2, iArcStart and iArcSweep, then
        // N, tip A, P, C, a quadTo step from rh1, rw1, oArcStart and oArcSweep, and close. Both
        // steps pass the height radius before the width radius.
        graphicsPath.moveTo(xO, yO);
        graphicsPath.lineTo(xI, yI);
        graphicsPath.quadTo(rh2, rw2, iArcStart, iArcSweep);
        graphicsPath.lineTo(xN, yN);
        graphicsPath.lineTo(xA, yA);
        graphicsPath.lineTo(xP, yP);
        graphicsPath.lineTo(xC, yC);
        graphicsPath.quadTo(rh1, rw1, oArcStart, oArcSweep);
        graphicsPath.closeFigure();
        graphicsPath.setTransform(new Bounds(textLeft, textTop, textRight, textBottom));
        return graphicsPath;
    }

}
