/*
 * Models an adjustable shape with two keys: adj1, defaulting to 10800000, and adj2, defaulting to
 * 50000. getTextGeometry traces two arcs that start at the angle given by adj1 and share one
 * sweep. The outer arc has radii of half the height and width, and the inner arc scales those
 * halves by adj2. createCopy and cloneT yield a new instance carrying both adjust values, and
 * getShapeType returns the fixed type 13.
 */
package com.belvovio.signature.internal.geometry.presets;

public class DualAdjustShape extends AdjustableShapeBase {
    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustMap) {
        adjustMap.defineAdjustValue("adj1", 10800000.0);
        adjustMap.defineAdjustValue("adj2", 50000.0);
    }

    @Override
    public ShapeDefinition createCopy() {
        // Only adj1 and adj2 are carried over to the copy; any other state on the new instance
        // comes from its own construction.
        DualAdjustShape copyShape = new DualAdjustShape();
        copyShape.getAdjustValues().setAdjustValue("adj1", this.getAdjustValues().getAdjustValue("adj1"));
        copyShape.getAdjustValues().setAdjustValue("adj2", this.getAdjustValues().getAdjustValue("adj2"));

        return copyShape;
    }

    @Override
    public int getShapeType() {
        return 13;
    }

    @Override
    public Object cloneT() {
        // cloneT delegates to createCopy, so both paths produce identical copies.
        return this.createCopy();
    }

    @Override
    public ConnectorPathBuilder getTextGeometry() {
        // adj1 is bounded to 0..21599999 and used both as the start angle and as the reference for
        // the sweep below.
        double adjValue = clamp(0.0, this.getAdjustValues().getAdjustValue("adj1"), 21599999.0);
        double press = addSubtract(10800000.0, 0.0, adjValue);
        double topOffset = addSubtract(32400000.0, 0.0, adjValue);
        double heightPercent = addSubtract(5400000.0, 0.0, adjValue);
        double widthPercent = addSubtract(16200000.0, 0.0, adjValue);
        // The sweep passed as the last arcTo argument is chosen by nested selectBySign calls on
        // values measured from adjValue. Reading addSubtract as a+b-c and selectBySign(x, y, z) as
        // x > 0 ? y : z, the default 10800000 gives press 0, so heightPercent2 comes from
        // topOffset: 21600000 - 10800000 = 10800000. leftPercent then falls through to
        // widthPercent's branch and is also 10800000.
        double heightPercent2 = addSubtract(selectBySign(press, press, topOffset), 0.0, adjValue);
        double widthPercent2 = addSubtract(21600000.0, heightPercent2, 0.0);

        double leftPercent = selectBySign(heightPercent, heightPercent2, selectBySign(press, widthPercent2, selectBySign(widthPercent, heightPercent2, widthPercent2)));
        // padValue and heightValue weight the half-width and half-height by the sine and cosine of
        // adjValue. projectCos and projectSin then turn them into the start point's offset from
        // the centre.
        double padValue = scaleBySinAngle(0.5 * getContext().getSize().getWidth(), adjValue);
        double heightValue = scaleByCosAngle(0.5 * getContext().getSize().getHeight(), adjValue);
        double xOffset = addSubtract(0.5 * getContext().getSize().getWidth(), projectCos(0.5 * getContext().getSize().getWidth(), heightValue, padValue), 0.0);
        double yOffset = addSubtract(0.5 * getContext().getSize().getHeight(), projectSin(0.5 * getContext().getSize().getHeight(), heightValue, padValue), 0.0);

        // adj2 is bounded to 0..99000 and divided by 100000, so the inner scale stays below 1; the
        // default 50000 gives 0.5.
        double innerOffset = mulDiv(clamp(0.0, this.getAdjustValues().getAdjustValue("adj2"), 99000.0), 1.0, 100000.0);
        double innerWidthPercent = mulDiv(0.5 * getContext().getSize().getWidth(), innerOffset, 1.0);
        double innerHeightPercent = mulDiv(0.5 * getContext().getSize().getHeight(), innerOffset, 1.0);
        double innerPadding = scaleBySinAngle(innerWidthPercent, adjValue);
        double innerHeight = scaleByCosAngle(innerHeightPercent, adjValue);
        double innerLeft = addSubtract(0.5 * getContext().getSize().getWidth(), projectCos(innerWidthPercent, innerHeight, innerPadding), 0.0);
        double innerTop = addSubtract(0.5 * getContext().getSize().getHeight(), projectSin(innerHeightPercent, innerHeight, innerPadding), 0.0);

        // Both arcs share one builder, and beginPath before each moveTo keeps the inner arc from
        // being joined to the end of the outer one.
        ConnectorPathBuilder path = new ConnectorPathBuilder(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.beginPath();
        path.moveTo(xOffset, yOffset);
        // arcTo takes the half-height before the half-width here, and the inner call keeps the
        // same order with the scaled halves.
        path.arcTo(0.5 * getContext().getSize().getHeight(), 0.5 * getContext().getSize().getWidth(), adjValue, leftPercent);
        path.beginPath();
        path.moveTo(innerLeft, innerTop);
        path.arcTo(innerHeightPercent, innerWidthPercent, adjValue, leftPercent);

        return path;
    }
}
