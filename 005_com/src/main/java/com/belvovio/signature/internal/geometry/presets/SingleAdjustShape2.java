/*
 * Builds a box-like outline from one adjust value: a front rectangle, a right-hand quadrilateral
 * and a top quadrilateral, each filled in its own segment. A stroke segment then draws the outer
 * six-sided outline and the two inner edges where the faces meet. The text bounds cover the front
 * rectangle only.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.engine.core.shared.ms.System.MathUtils;

public class SingleAdjustShape2 extends GeometryBuilderBase {
    public SingleAdjustShape2(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustMap) {
        adjustMap.defineAdjustValue("adj", 25000.0);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // adj is bounded to 0..100000, so the depth can reach the full shorter side.
        double adjClamped = clamp(0.0, this.getAdjustValues().getAdjustValue("adj"), 100000.0 );
        // Reading mulDiv(a, b, c) as a*b/c, a 200 by 100 shape with the default 25000 gives adjMin
        // 25, offsetHeight 75 and offsetWidth 175.
        double adjMin = mulDiv(MathUtils.minDouble(this.getContext().getSize().getHeight(), getContext().getSize().getWidth()), adjClamped, 100000.0);
        double offsetHeight = addSubtract(this.getContext().getSize().getHeight(), 0.0, adjMin);
        double scaleHeight = mulDiv(offsetHeight, 1.0, 2.0);
        double invHeight = addDivide(adjMin, this.getContext().getSize().getHeight(), 2.0);
        double offsetWidth = addSubtract(this.getContext().getSize().getWidth(), 0.0, adjMin);
        double scaleWidth = mulDiv(offsetWidth, 1.0, 2.0);
        double invWidth = addDivide(adjMin, this.getContext().getSize().getWidth(), 2.0);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        // The front rectangle spans from (0, adjMin) to (offsetWidth, height).
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0.0, adjMin);
        path.lineTo(offsetWidth, adjMin);
        path.lineTo(offsetWidth, getContext().getSize().getHeight());
        path.lineTo(0.0, getContext().getSize().getHeight());
        path.closeFigure();
        // The right quadrilateral joins the front rectangle's right edge to the shape's right
        // edge, which ends at offsetHeight.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
        path.moveTo(offsetWidth, adjMin);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.lineTo(getContext().getSize().getWidth(), offsetHeight);
        path.lineTo(offsetWidth, getContext().getSize().getHeight());
        path.closeFigure();
        // The top quadrilateral joins the front rectangle's top edge to the shape's top edge,
        // which starts at adjMin.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 4, false, false);
        path.moveTo(0.0, adjMin);
        path.lineTo(adjMin, 0.0);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.lineTo(offsetWidth, adjMin);
        path.closeFigure();
        // The outer outline is closed; the inner edges after it are open runs that start with
        // moveTo, so they are not joined to the outline.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, adjMin);
        path.lineTo(adjMin, 0.0);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.lineTo(getContext().getSize().getWidth(), offsetHeight);
        path.lineTo(offsetWidth, getContext().getSize().getHeight());
        path.lineTo(0.0, getContext().getSize().getHeight());
        path.closeFigure();
        path.moveTo(0.0, adjMin);
        path.lineTo(offsetWidth, adjMin);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.moveTo(offsetWidth, adjMin);
        path.lineTo(offsetWidth, getContext().getSize().getHeight());

        // Bounds run from (0, adjMin) to (offsetWidth, height), matching the front rectangle.
        path.setTransform(new Bounds(0.0, adjMin, offsetWidth, getContext().getSize().getHeight()));
        return path;
    }
}
