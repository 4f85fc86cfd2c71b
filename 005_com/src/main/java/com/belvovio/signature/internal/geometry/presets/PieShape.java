/*
 * Defines an adjustable preset of shape type 20 with one adjust value. Its text geometry is two
 * figures. Each figure is one arcTo from a point on the left edge: the first from the top, the
 * second from ihd2. createCopy, which cloneT also uses, copies the adjust value to a new instance.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PieShape extends AdjustableShapeBase {

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj", 14286d);
    }

    @Override
    public int getShapeType() {
        return 20;
    }

    @Override
    public ShapeDefinition createCopy() {
        // The copy receives only adj, the single adjust value this preset defines.
        PieShape shapeDef = new PieShape();
        shapeDef.getAdjustValues().setAdjustValue("adj", getAdjustValues().getAdjustValue("adj"));
        return shapeDef;
    }

    @Override
    public ConnectorPathBuilder getTextGeometry() {
        // adj is clamped to 0..33333, and the default of 14286 lies inside that range. dr then
        // passes it through mulDiv with the height over 100000. ihd2 puts dr in addSubtract's
        // subtracted slot against the full height.
        double dr = mulDiv(clamp(0, getAdjustValues().getAdjustValue("adj"), 33333d), getContext().getSize().getHeight(), 100000);
        addSubtract(0, dr, 0);
        double ihd2 = addSubtract(getContext().getSize().getHeight(), 0, dr);
        // Both arcs share this sweep and the start 10800000, so the two figures differ only in
        // their starting y.
        double swAng = mulDiv(10800000, -1, 1);

        ConnectorPathBuilder path = new ConnectorPathBuilder(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        path.startFigure();
        path.moveTo(0, 0);
        path.arcTo(dr, getContext().getSize().getWidth() / 2.0, 10800000, swAng);

        path.startFigure();
        path.moveTo(0, ihd2);
        path.arcTo(dr,getContext().getSize().getWidth() / 2.0, 10800000, swAng);

        return path;
    }

    @Override
    public Object cloneT() {
        return this.createCopy();
    }
}
