/*
 * Supplies a text-warp shape of type 2 whose text geometry is two open polylines. One runs along
 * the top edge and the other mirrors it along the bottom edge, each with its ends set off by adj.
 * createCopy and cloneT both return a new instance carrying the adj value.
 */
package com.belvovio.signature.internal.geometry.presets;

public class SingleAdjustGeometry extends PolygonGeometry {
    @Override
    public int getShapeType() {
        return 2;
    }

    @Override
    public TextWarpShape createCopy() {
        SingleAdjustGeometry copy = new SingleAdjustGeometry();

        // Only adj is set on the new instance.
        copy.getAdjustValues().setValue("adj", this.getAdjustValues().getValue("adj"));

        return copy;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        // adj is clamped to 14286 to 50000. k applies it to the height over 100000 and sets how
        // far the end points sit from the top and bottom edges.
        double a = this.clamp(14286d, this.getAdjustValues().getValue("adj"), 50000d);
        // r is the width with multiplier 1 and divisor 3. x1 and x2 are inset by r from the left
        // and right edges.
        double r = this.mulDiv(this.getTransform().getSize().getWidth(), 1d, 3d);
        double k = this.mulDiv(a, this.getTransform().getSize().getHeight(), 100000d);
        double x1 = this.addSubtract(0d, r, 0d);
        double x2 = this.addSubtract(this.getTransform().getSize().getWidth(), 0d, r);
        double y1 = this.addSubtract(0d, k, 0d);
        double y2 = this.addSubtract(this.getTransform().getSize().getHeight(), 0d, k);

        // Each startFigure begins a separate polyline. The lower one repeats the upper with y1
        // replaced by y2 and 0 replaced by the height, and no closeFigure follows either one.
        AdjustableGeometryPath path = new AdjustableGeometryPath(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);

        path.startFigure();
        path.moveTo(0d, y1);
        path.lineTo(x1, 0d);
        path.lineTo(x2, 0d);
        path.lineTo(this.getTransform().getSize().getWidth(), y1);
        path.startFigure();
        path.moveTo(0d, y2);
        path.lineTo(x1, this.getTransform().getSize().getHeight());
        path.lineTo(x2, this.getTransform().getSize().getHeight());
        path.lineTo(this.getTransform().getSize().getWidth(), y2);

        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj", 25000d);
    }

    @Override
    public Object cloneT() {
        // Delegates to createCopy, so both cloning paths copy the same state.
        return createCopy();
    }
}
