/*
 * Builds a four-sided outline with curved corner pieces from one adjust value. buildPath bounds
 * adj and derives one inset from the shorter side. It emits a closed fill figure and then an open
 * stroke that follows the same corners. Last, it sets the text bounds from a smaller inset.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.engine.core.shared.ms.System.MathUtils;

public class ClipShape extends GeometryBuilderBase {
	/**
	 * Initializes a new instance of this class.
	 *
	 * @param shapeContext The shape render context.
	 */
	public ClipShape(ShapeContext shapeContext) {
		super(shapeContext);
	}

	/**
	 * Defines the adjust defaults.
	 *
	 * @param adjustMap The adjustment map.
	 */
	@Override
	protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustMap) {
		adjustMap.defineAdjustValue("adj", 16667.0d);
	}

	/**
	 * Build path.
	 *
	 * @return GraphicsPath2.
	 */
	@Override
	public GraphicsPath2 buildPath() {
		// adj is bounded to 0..50000 through clamp before use.
		double adjClamped = clamp(0.0d, this.getAdjustValues().getAdjustValue("adj"), 50000.0d);
		// Reading mulDiv(a, b, c) as a*b/c and addSubtract(a, b, c) as a+b-c, a 200 by 100 shape
		// with the default 16667 gives adjBase 16.667, btVal 183.333 and bbVal 83.333.
		double adjBase = mulDiv(MathUtils.minDouble(this.getContext().getSize().getHeight(), getContext().getSize().getWidth()), adjClamped, 100000.0d);
		double btVal = addSubtract(getContext().getSize().getWidth(), 0.0d, adjBase);
		double bbVal = addSubtract(getContext().getSize().getHeight(), 0.0d, adjBase);

		double btFactor = mulDiv(adjBase, 29289.0d, 100000.0d);
		double btTarget = addSubtract(getContext().getSize().getWidth(), 0.0d, btFactor);
		double bbTarget = addSubtract(getContext().getSize().getHeight(), 0.0d, btFactor);

		GraphicsPath2 path = new GraphicsPath2(getContext());
		// The fill figure runs clockwise from (0, adjBase) and is closed, which joins its last
		// corner back to the start along the left edge.
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		path.moveTo(0.0, adjBase);
		path.quadTo(adjBase, adjBase, 10800000.0, 5400000.0);
		path.lineTo(btVal, 0.0);
		path.quadTo(adjBase, adjBase, 16200000.0, 5400000.0);
		path.lineTo(getContext().getSize().getWidth(), bbVal);
		path.quadTo(adjBase, adjBase, 0.0, 5400000.0);
		path.lineTo(adjBase, getContext().getSize().getHeight());
		path.quadTo(adjBase, adjBase, 5400000.0, 5400000.0);
		path.closeFigure();
		// The stroke starts at the bottom-left corner instead of at (0, adjBase), so its left edge
		// is drawn explicitly rather than by closing.
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(adjBase, getContext().getSize().getHeight());
		path.quadTo(adjBase, adjBase, 5400000.0, 5400000.0);
		path.lineTo(0.0, adjBase);
		path.quadTo(adjBase, adjBase, 10800000.0, 5400000.0);
		// moveTo instead of lineTo skips the straight run to (btVal, 0) that the fill draws, and
		// the stroke stops after the bottom-right curve, so the top and bottom runs are absent
		// from the outline stroke.
		path.moveTo(btVal, 0.0);
		path.quadTo(adjBase, adjBase, 16200000.0, 5400000.0);
		path.lineTo(getContext().getSize().getWidth(), bbVal);
		path.quadTo(adjBase, adjBase, 0.0, 5400000.0);

		// The text bounds are inset by btFactor on every side, which is smaller than adjBase for
		// any non-negative inset.
		path.setTransform(new Bounds(btFactor, btFactor, btTarget, bbTarget));
		return path;
	}
}
