/*
 * Builds a closed seven-point outline with its apex at the top centre and sets a bounds box
 * between its second-row points. Horizontal spread follows "hf" and vertical spread follows "vf",
 * each scaled by fixed ratios. Neither adjust value is clamped, so whatever is stored flows
 * straight into the coordinates.
 */
package com.belvovio.signature.internal.geometry.presets;

public class DoubleFlipShape extends PresetGeometry
{
    public DoubleFlipShape(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double hftemp = mulDiv(getFrame().getSize().width() / 2.0, getAdjustValues().getValue("hf"), 100000.0);
        // vf1temp and vf2temp are built from identical inputs and so are always equal. vf1temp
        // feeds the vertical offsets and vf2temp is the base those offsets are applied to.
        double vf1temp = mulDiv(getFrame().getSize().height() / 2.0, getAdjustValues().getValue("vf"), 100000.0);
        double vf2temp = mulDiv(getFrame().getSize().height() / 2.0, getAdjustValues().getValue("vf"), 100000.0);
        double hdiff3 = mulDiv(hftemp, 97493.0, 100000.0);
        double hdiff2 = mulDiv(hftemp, 78183.0, 100000.0);
        double hdiff1 = mulDiv(hftemp, 43388.0, 100000.0);
        double vdiff3 = mulDiv(vf1temp, 62349.0, 100000.0);
        double vdiff2 = mulDiv(vf1temp, 22252.0, 100000.0);
        double vdiff1 = mulDiv(vf1temp, 90097.0, 100000.0);
        // The top* values lie left of width/2 and the btm* values right of it. Each pair shares
        // one hdiff, so the outline is mirrored left to right about the centre.
        double top1st = addSubtract(getFrame().getSize().width() / 2.0, 0.0, hdiff3);
        double top2nd = addSubtract(getFrame().getSize().width() / 2.0, 0.0, hdiff2);
        double top3rd = addSubtract(getFrame().getSize().width() / 2.0, 0.0, hdiff1);
        double btm1st = addSubtract(getFrame().getSize().width() / 2.0, hdiff1, 0.0);
        double btm2nd = addSubtract(getFrame().getSize().width() / 2.0, hdiff2, 0.0);
        double btm3rd = addSubtract(getFrame().getSize().width() / 2.0, hdiff3, 0.0);
        // left3rd, left2nd and left1st are row heights measured from vf2temp. right3rd mirrors
        // left3rd up from the bottom edge and is used only by the bounds box.
        double left3rd = addSubtract(vf2temp, 0.0, vdiff3);
        double left2nd = addSubtract(vf2temp, vdiff2, 0.0);
        double left1st = addSubtract(vf2temp, vdiff1, 0.0);
        double right3rd = addSubtract(getFrame().getSize().height(), 0.0, left3rd);

        GraphicsPath2 geometry = new GraphicsPath2(getFrame());
        geometry.addSegment(getFrame().getSize().width(), getFrame().getSize().height(), 0, false, true);
        // The path goes clockwise from the left flank: two left points, the apex, two right
        // points, then the two base points before closing.
        geometry.moveTo(top1st, left2nd);
        geometry.lineTo(top2nd, left3rd);
        geometry.lineTo(getFrame().getSize().width() / 2.0, 0.0);
        geometry.lineTo(btm2nd, left3rd);
        geometry.lineTo(btm3rd, left2nd);
        geometry.lineTo(btm1st, left1st);
        geometry.lineTo(top3rd, left1st);
        geometry.closeFigure();
        // The box runs from (top2nd, left3rd) to (btm2nd, right3rd).
        geometry.setTransform(new Bounds(top2nd, left3rd, btm2nd, right3rd));
        return geometry;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter valueSetter) {
        // These defaults apply when no value is set.
        valueSetter.defineAdjustValue("hf", 102572.0);
        valueSetter.defineAdjustValue("vf", 105210.0);
    }
}
