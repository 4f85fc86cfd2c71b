/*
 * Draws single straight segments for a series point, using the primary or secondary line format of
 * the point's series. The constructor picks the format and fills a base color from the render
 * context's line style. Each drawLine call then builds a pen from that color and the format's line
 * properties, and draws a one-segment path to the render context's layout.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.shapes.impl.drawing.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;

class LineDrawer
{
	private ArgbColor pathBuffer = new ArgbColor();
	private SeriesPoint owner;
	private PointF startPoint = new PointF();
	private float currentX;
	private float currentY;
	private ChartLineFormatSettings lineFormat;
	
	LineDrawer(boolean major, SeriesPoint owner)
	{
		// major selects the primary format, otherwise the secondary one; getLineFormat returns
		// this choice.
		this.lineFormat = major
				? owner.getChartSeries().getLineFormats().getPrimaryFormat()
				: owner.getChartSeries().getLineFormats().getSecondaryFormat();
		this.owner = owner;
		ChartContext context = owner.getChartSeries().getRenderContext();
		// The line style index is 1 when the style number plus one exceeds 40, else 0: style 40
		// gives 41 and index 1, while style 39 gives 40 and index 0.
		context.getStyleSettings().getLineStyle(
				(byte)(context.getStyleSettings().getStyle() + 1 > 40 ? 1 : 0)).fillColor(pathBuffer);
	}
	
	public final PointF getStartPoint()
	{
		return startPoint.copy();
	}
	
	public final void setStartPoint(PointF value)
	{
		startPoint = value.copy();
	}
	
	public final float getCurrentX()
	{
		return currentX;
	}
	
	public final void setCurrentX(float value)
	{
		currentX = value;
	}
	
	public final float getCurrentY()
	{
		return currentY;
	}
	
	public final void setCurrentY(float value)
	{
		currentY = value;
	}
	
	public final ChartLineFormatSettings getLineFormat()
	{
		return lineFormat;
	}
	
	public final void drawLine(PointF start, PointF end)
	{
		drawLineCoords(start.getX(), start.getY(), end.getX(), end.getY());
	}
	
	public final void drawLineCoords(float startX, float startY, float endX, float endY)
	{
		ChartContext context = owner.getChartSeries().getRenderContext();
		LinePen style = ShapeRenderer2.createShapeBrush(
				pathBuffer.copyOf(),
				(LineFormat5) getLineFormat().getShapeFormat().getLineProperties(),
				context,
				1.0F);
		style.setCapStyle((byte) 2);
		DrawingPath path = new DrawingPath();
		try
		{
			path.appendLine(new PointF(startX, startY), new PointF(endX, endY));
			// drawPath receives a deep clone, while the original path is disposed in finally even
			// if drawing throws.
			DrawingPath clonedPath = (DrawingPath) path.deepClone();
			context.getLayoutInfo().drawPath(clonedPath, style,
					new ShapeFill(ArgbColor.empty.copyOf()));
		}
		finally
		{
			if (path != null)
			{
				path.dispose();
			}
		}
	}
}
