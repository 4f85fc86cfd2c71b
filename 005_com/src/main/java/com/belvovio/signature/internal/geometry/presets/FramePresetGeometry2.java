/*
 * Builds a fixed path in a 10 by 10 box that does not use the context size and has no adjustment
 * values. It draws a closed square, then a second segment of three open strokes: a vertical
 * midline and both diagonals.
 */
package com.belvovio.signature.internal.geometry.presets;

public class FramePresetGeometry2 extends GeometryBuilderBase {
    public FramePresetGeometry2(ShapeContext context) {
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(ShapeAdjustments.AdjustmentMap tuning) {
	}
	
	@Override
	public GraphicsPath2 buildPath() {
		GraphicsPath2 path = new GraphicsPath2(getContext());
		path.addSegment(10.0, 10.0, 0, false, false);
		path.moveTo(0.0,0.0);
		path.lineTo(0.0,10.0);
		path.lineTo(10.0,10.0);
		path.lineTo(10.0,0.0);
		path.closeFigure();		
		path.addSegment(10.0, 10.0, 5, false, true);
		path.moveTo(5.0,0.0);
		path.lineTo(5.0,10.0);
		path.moveTo(0.0,0.0);
		path.lineTo(10.0,10.0);
		path.moveTo(0.0,10.0);
		path.lineTo(10.0,0.0);

		return path;
	}	
}
