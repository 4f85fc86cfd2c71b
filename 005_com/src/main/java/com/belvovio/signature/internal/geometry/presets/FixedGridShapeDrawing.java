/*
 * Draws a fixed 10 by 10 figure that ignores the transform size and every adjustment. One segment
 * holds a closed square, and a second segment holds the two diagonals as open strokes.
 */
package com.belvovio.signature.internal.geometry.presets;

public class FixedGridShapeDrawing extends GeometryBuilderBase
{
	public FixedGridShapeDrawing(ShapeContext context) 
        {
            super(context);
        }

        /**
         * No adjustments are defined, and buildPath reads none.
         */
        @Override
	protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustments) 
        {
        }        
        
	@Override
	public GraphicsPath2 buildPath()
	{
            GraphicsPath2 path = new GraphicsPath2(getTransform());

            //Draw background square
            path.addSegment(10, 10, 0, false, false);
            path.moveTo(0, 0);
            path.lineTo(0, 10);
            path.lineTo(10, 10);
            path.lineTo(10, 0);
            path.closeFigure();

            //Draw background crossed
            path.addSegment(10, 10, 5, false, true);
            path.moveTo(0, 0);
            path.lineTo(10, 10);
            // The second moveTo starts a separate stroke, so the diagonals do not connect. No
            // closeFigure follows, so both lines stay open.
            path.moveTo(0, 10);
            path.lineTo(10, 0);

            return path;
	}
}
