/*
 * Supplies a text-warp geometry of two arcs that share one start angle and one sweep, both derived
 * from adj1. One arc is built on the frame's half size, and the other on radii scaled through
 * adj2. getTextGeometry() clamps adj1, picks the start angle B5 and the sweep B11 through chains
 * of selectBySign, and computes each arc's start point from the frame centre. It then emits each
 * arc as its own sub-path of an AdjustableGeometryPath.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PolygonShape extends PolygonGeometry {


    @Override
    public int getShapeType() {
        return 14;
    }

    @Override
    public TextWarpShape createCopy() {
        PolygonShape copy = new PolygonShape();
        // Only adj1 and adj2 are transferred; all other state on the copy comes from the
        // no-argument constructor.
        copy.getAdjustValues().setAdjustValue("adj1", getAdjustValues().getAdjustValue("adj1"));
        copy.getAdjustValues().setAdjustValue("adj2", getAdjustValues().getAdjustValue("adj2"));
        return copy;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {

        // adj1 is clamped between 0 and 2.1599999E07 before the steps below use it as an angle.
        double B1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), 2.1599999E07);

        //Step 1
        double B3 = addSubtract(10800000, 0, B1);
        double B4 = addSubtract(32400000, 0, B1);
        double B5 = selectBySign(addSubtract(0, 0, B3), B4, B3);
        double B6 = addSubtract(5400000, 0, B1);
        double B7 = addSubtract(16200000, 0, B1);
        double B8 = addSubtract(B1, 0, B5);
        double B9 = addSubtract(B8, 0, 21600000);
        double B10 = addSubtract(0, 0, 10800000);
        // B11, the sweep passed to both addArc calls, comes from nested selectBySign tests on B5,
        // B6, B3 and B7, with B10 as the last branch.
        double B11 = (selectBySign(B5, selectBySign(B6, B8,
        selectBySign(B3, B9, selectBySign(B7, B8, B9))), B10
        ));

        //Step 2
        double B12Sin = scaleBySinAngle(getFrame().getSize().getWidth() / 2.0, B5);
        // The sin and cos parts at angle B5 feed projectCos and projectSin; B14 and B15 offset the
        // result from the frame centre and become the start of the second arc.
        double B12Cos = scaleByCosAngle(getFrame().getSize().getHeight() / 2.0, B5);
        double B12 = (projectCos(getFrame().getSize().getWidth() / 2.0, B12Cos, B12Sin));
        double B13 = (projectSin(getFrame().getSize().getHeight() / 2.0, B12Cos, B12Sin));
        double B14 = addSubtract(getFrame().getSize().getWidth() / 2.0, B12, 0);
        double B15 = addSubtract(getFrame().getSize().getHeight() / 2.0, B13, 0);

        //Step 3
        double B16 = clamp(0.0, getAdjustValues().getAdjustValue("adj2"), 99000.0);
        // adj2, clamped to at most 99000, becomes the factor B17, which scales the half width and
        // half height into the radii B18 and B19.
        double B17 = mulDiv(B16, 1.0, 100000.0);
        double B18 = mulDiv(getFrame().getSize().getWidth() / 2.0, B17, 1.0);
        double B19 = mulDiv(getFrame().getSize().getHeight() / 2.0, B17, 1.0);
        double D7Sin = scaleBySinAngle(B18, B1);
        double B20 = scaleByCosAngle(B19, B1);
        double D11 = projectCos(B18, B20, D7Sin);
        double D13 = projectSin(B19, B20, D7Sin);
        // offsets of the point at the adjusted angle; their results are not used
        addSubtract(getFrame().getSize().getWidth() / 2.0, D11, 0.0);
        addSubtract(getFrame().getSize().getHeight() / 2.0, D13, 0.0);
        double D15Sin = scaleBySinAngle(B18, B5);
        double D15Cos = scaleByCosAngle(B19, B5);
        double D15 = (projectCos(B18, D15Cos, D15Sin));
        double D17 = (projectSin(B19, D15Cos, D15Sin));
        double D19 = addSubtract(getFrame().getSize().getWidth() / 2.0, D15, 0.0);
        double D21 = addSubtract(getFrame().getSize().getHeight() / 2.0, D17, 0.0);


        // Fill mode 0, not stroked, finished flag true; every sub-path created inside the path
        // uses these settings.
        AdjustableGeometryPath path = new AdjustableGeometryPath(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(),
                0, false, true);
        // Calling startPath() before each moveTo keeps the two arcs in separate ShapePaths.
        path.startPath();
        path.moveTo(D19, D21);
        path.addArc(B19, B18, B5, B11);

        path.startPath();
        path.moveTo(B14, B15);
        // The radii go in height-then-width order, matching the B19, B18 order of the first arc.
        path.addArc(getFrame().getSize().getHeight() / 2.0, getFrame().getSize().getWidth() / 2.0, B5, B11);

        return path;
    }

    @Override
    protected void defineAdjustDefaults(PresetShapeBase.AdjustValueSetter valueSetter) {
        valueSetter.defineAdjustValue("adj1", 0.0);
        valueSetter.defineAdjustValue("adj2", 25000.0);
    }


    /**
     * Delegates to createCopy(), so clones carry the same adj1 and adj2.
     */
    @Override
    public Object cloneT() {
        return createCopy();
    }
}
