/*
 * Supplies two text warp guides for a four-sided text shape. One is a straight top line; the other
 * dips from sideY at both sides to the bottom centre. adj sets where the sides sit.
 */
package com.belvovio.signature.internal.geometry.presets;

public class QuadrilateralGeometry extends PolygonGeometry {
    @Override
    public int getShapeType() {
        return 4;
    }

    @Override
    public TextWarpShape createCopy() {
        // Only adj is carried over to the new instance.
        final QuadrilateralGeometry warpShape = new QuadrilateralGeometry();
        warpShape.getAdjustValues().setAdjustValue("adj", this.getAdjustValues().getAdjustValue("adj"));
        return warpShape;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        final double adj = clamp(0.0, this.getAdjustValues().getAdjustValue("adj"), 100000.0);
        // Reading mulDiv as a*b/c, sideY is adj hundred-thousandths of the height. Height 100 with
        // adj 50000 puts the sides at 50, and adj 0 puts them on the top edge.
        final double sideY = mulDiv(adj, this.getTransform().getSize().posY(), 100000.0);
        final AdjustableGeometryPath geometryPath = new AdjustableGeometryPath(this.getTransform().getSize().posX(),
                this.getTransform().getSize().posY(), 0, false, true);
        // Each newFigure starts a separate guide; the top line comes first and the lower one
        // second.
        geometryPath.newFigure();
        geometryPath.moveTo(0.0, 0.0);
        geometryPath.lineTo(this.getTransform().getSize().posX(), 0.0);
        geometryPath.newFigure();
        geometryPath.moveTo(0.0, sideY);
        geometryPath.lineTo(this.getTransform().getSize().posX() / 2.0, this.getTransform().getSize().posY());
        geometryPath.lineTo(this.getTransform().getSize().posX(), sideY);
        return geometryPath;
    }

    @Override
    protected void defineAdjustDefaults(final AdjustValues.AdjustValueSetter defaults) {
        defaults.defineAdjustValue("adj", 50000.0);
    }

    @Override
    public Object cloneT() {
        return this.createCopy();
    }
}
