/*
 * Lays out and draws a data marker as a square layout node. Its symbol kind and size come from its
 * SymbolSettings, falling back to the series-level marker held by the ChartSeries5 context. The
 * constructor resolves size and symbol, and applyBounds estimates a missing size from the series
 * line width and clamps it to the available space. onPending clips to the owner node, resolves the
 * formats and dispatches to one draw method per kind. Each draw method builds a DrawingPath from
 * the node's absolute position and size and hands it to applyStroke; the line-based kinds call
 * prepareStroke first to draw the bounding box.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.shapes.common.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.shapes.common.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;

class ShapePainter extends ShapeNode
{
	private final ChartSeries5 context;
	private SymbolSettings shape;
	private int symbol;
	private int size;
	private float maxWidth;

	/**
	 * Markers outside data labels go to layer 5 when the series line fill type is 0. Everything
	 * else shares the parent's layer.
	 */
	@Override
	public int layer()
	{
		if (!TypeHelper.isInstance(getParent(), DataLabel.class) && context != null &&
			context.getSeriesModel().getDataSource().getLineFormat().getFormatState().getFillType() == 0)
			return 5;
		return getParent().layer();
	}

	/**
	 * Kind 4 on this marker's own settings hides it, whatever the series-level marker holds.
	 */
	@Override
	public boolean isVisible2()
	{
		return shape.getSymbol() != 4 && super.isVisible2();
	}

	@Override
	public void setVisible(boolean value)
	{
		super.setVisible(value);
	}

	/**
	 * True while size is still 0, meaning applyBounds must estimate it from the series line width.
	 */
	public final boolean markMeasured()
	{
		return size == 0;
	}

	public final int getSize2()
	{
		return size;
	}

	/**
	 * Returns the resolved symbol kind, not a flag. This is the stored symbol, or, when that is
	 * -1, a kind derived from the series counter through toShapeKind.
	 */
	public final int isEffectivelyVisible()
	{
		return symbol != -1 ? symbol : toShapeKind(context.getSeriesModel().getCounter().getValue());
	}

	/**
	 * Size 0 and symbol -1 mean unset and are replaced by the series-level marker's values. Either
	 * value can still remain unset after this.
	 */
	public ShapePainter(SymbolSettings shape, ChartSeries5 context)
	{
		this.shape = shape;
		this.context = context;
		size = this.shape.getSize() != 0 ? this.shape.getSize() : this.context.getOutlinePainter().getShape().getSize();
		symbol = this.shape.getSymbol() != -1 ? this.shape.getSymbol() : this.context.getOutlinePainter().getShape().getSymbol();
	}

	/**
	 * The size is clamped to the smaller of the two coordinates of initialBounds, rounded. An
	 * unset size becomes twice the series line width, rounded, plus 3; for example, width 2 gives
	 * 7. A NaN width is first replaced by the chart-level stroke width. The node then becomes a
	 * size by size square.
	 */
	@Override
	protected void applyBounds(LayoutPoint initialBounds)
	{
		int limit = TypeHelper.roundToInt(MathUtils.minFloat(initialBounds.getY(), initialBounds.getX()), 13);
		if (markMeasured())
		{
			double widthEstimate = context.getSeriesModel().getDataSource().getLineFormat().getWidth();
			if (DoubleUtil.isNaN(widthEstimate))
				widthEstimate = ShapeRenderer2.measureStrokeWidth(context.getSeriesModel().getChartModel());
			size = TypeHelper.roundToInt(widthEstimate * 2D, 14) + 3;
		}
		size = MathUtils.minInt(size, limit);
		setWidth(size);
		setHeight(size);
		// maxWidth caps stroke widths later on. Inside a data label it is three quarters of the
		// node height (height 8 gives 6); elsewhere it is 1584.
		if (TypeHelper.isInstance(getParent(), DataLabel.class))
			maxWidth = getHeight5() - getHeight5() / 4.0f;
		else
			maxWidth = 1584;
	}

	/**
	 Draws the marker for the resolved symbol kind, clipped to the owner's bounds.
	*/
	@Override
	protected void onPending()
	{
		FloatRectangle clip = new FloatRectangle(getOwnerNode().absoluteX(), getOwnerNode().absoluteY(),
			getOwnerNode().getWidth5(), getOwnerNode().getHeight5());
		// The clip is set before drawing, and restore runs in finally even when a draw method
		// throws.
		RenderSwitch renderSwitch = new RenderSwitch(context.getChart());
		renderSwitch.setClip(clip.copy());
		try
		{
			LineFormat5 borderFormat = (LineFormat5)shape.getFormat().getLineFormat();
			FillFormat4 fillFormat = (FillFormat4)shape.getFormat().getFillFormat();
			// Either format with a fill type of -1 falls back to the series line's data source
			// format.
			if (borderFormat.getFormatState().getFillType() == -1)
				borderFormat = (LineFormat5)context.getSeriesModel().getSeriesLine().getDataSource().getLineFormat();
			if (fillFormat.getFillType() == -1)
				fillFormat = (FillFormat4)context.getSeriesModel().getSeriesLine().getDataSource().getFillFormat();
			// Kinds 5 and 7 both draw the square. Kind 4 and any unlisted kind draw nothing.
			switch (isEffectivelyVisible())
			{
				case 0:
					drawPath(fillFormat, borderFormat);
					break;
				case 1:
					drawArc(fillFormat, borderFormat);
					break;
				case 2:
					drawDiamond(fillFormat, borderFormat);
					break;
				case 3:
					drawPie(fillFormat, borderFormat);
					break;
				case 5:
					drawRectangle(fillFormat, borderFormat);
					break;
				case 6:
					drawZigzag(fillFormat, borderFormat);
					break;
				case 7:
					drawRectangle(fillFormat, borderFormat);
					break;
				case 8:
					drawStar(fillFormat, borderFormat);
					break;
				case 9:
					drawTriangle(fillFormat, borderFormat);
					break;
				case 10:
					drawCross(fillFormat, borderFormat);
					break;
				default:
					break;
			}
		}
		finally
		{
			renderSwitch.restore();
		}
	}

	/**
	 * The vertices sit at the midpoints of the square's left, top, right and bottom edges.
	 */
	private void drawDiamond(FillFormat4 brush, LineFormat5 pen)
	{
		DrawingPath path = new DrawingPath();
		addClosedPath(path, new PointF[]
			{
				new PointF(absoluteX(), getCenter().getY()),
				new PointF(getCenter().getX(), absoluteY()),
				new PointF(absoluteX() + size, getCenter().getY()),
				new PointF(getCenter().getX(), absoluteY() + size)
			});
		applyStroke(brush, pen, path);
	}

	/**
	 * The apex is at the top centre, and the base runs along the bottom edge.
	 */
	private void drawTriangle(FillFormat4 brush, LineFormat5 pen)
	{
		DrawingPath path = new DrawingPath();
		addClosedPath(path, new PointF[]
			{
				new PointF(getCenter().getX(), absoluteY()),
				new PointF(absoluteX() + size, absoluteY() + size),
				new PointF(absoluteX(), absoluteY() + size)
			});
		applyStroke(brush, pen, path);
	}

	/**
	 * Corners run from top right, to bottom right, to bottom left, to top left; addClosedPath adds
	 * the closing edge.
	 */
	private void drawRectangle(FillFormat4 brush, LineFormat5 pen)
	{
		DrawingPath path = new DrawingPath();
		addClosedPath(path, new PointF[]
			{
				new PointF(absoluteX() + size, absoluteY()),
				new PointF(absoluteX() + size, absoluteY() + size),
				new PointF(absoluteX(), absoluteY() + size),
				new PointF(absoluteX(), absoluteY())
			});
		applyStroke(brush, pen, path);
	}

	/**
	 * An ellipse inscribed in the node bounds, which is a circle for the square node.
	 */
	private void drawPath(FillFormat4 brush, LineFormat5 pen)
	{
		DrawingPath path = new DrawingPath();
		path.appendEllipseInBounds(getBounds().copy());
		applyStroke(brush, pen, path);
	}

	/**
	 * The box from prepareStroke plus the two diagonals.
	 */
	private void drawCross(FillFormat4 brush, LineFormat5 pen)
	{
		prepareStroke(brush, pen);
		DrawingPath path = new DrawingPath();
		path.appendLine(new PointF(absoluteX(), absoluteY()), new PointF(absoluteX() + size, absoluteY() + size));
		path.markDirty();
		path.appendLine(new PointF(absoluteX() + size, absoluteY()), new PointF(absoluteX(), absoluteY() + size));
		applyStroke(brush, pen, path);
	}

	/**
	 * The box from prepareStroke plus a vertical and a horizontal line through the centre, forming
	 * a plus sign.
	 */
	private void drawZigzag(FillFormat4 brush, LineFormat5 pen)
	{
		prepareStroke(brush, pen);
		DrawingPath path = new DrawingPath();
		path.appendLine(new PointF(getCenter().getX(), absoluteY()),
			new PointF(getCenter().getX(), absoluteY() + size));
		path.markDirty();
		path.appendLine(new PointF(absoluteX(), getCenter().getY()),
			new PointF(absoluteX() + size, getCenter().getY()));
		applyStroke(brush, pen, path);
	}

	/**
	 * The bounds are shifted up by width / 2.5 (4 for a width of 10) and keep their full size.
	 */
	private void drawArc(FillFormat4 brush, LineFormat5 pen)
	{
		DrawingPath path = new DrawingPath();
		path.appendRectInBounds(
			FloatRectangle.offset(getBounds().copy(), 0.0f, -(getBounds().getWidth() / 2.5f)).copy().copy());
		applyStroke(brush, pen, path);
	}

	/**
	 * Applies the same upward shift as drawArc, then narrows the box to its right half: x moves to
	 * the centre and the width halves, so width 10 gives a box 5 wide.
	 */
	private void drawPie(FillFormat4 brush, LineFormat5 pen)
	{
		DrawingPath path = new DrawingPath();
		FloatRectangle clip = FloatRectangle.offset(getBounds().copy(), 0.0f, -(getBounds().getWidth() / 2.5f)).copy();
		clip.setX(getCenter().getX());
		clip.setWidth(getWidth5() / 2.0f);
		path.appendRectInBounds(clip.copy());
		applyStroke(brush, pen, path);
	}

	/**
	 * The box from prepareStroke plus both diagonals and the vertical centre line.
	 */
	private void drawStar(FillFormat4 brush, LineFormat5 pen)
	{
		prepareStroke(brush, pen);
		DrawingPath path = new DrawingPath();
		path.appendLine(new PointF(absoluteX(), absoluteY()), new PointF(absoluteX() + size, absoluteY() + size));
		path.markDirty();
		path.appendLine(new PointF(absoluteX() + getWidth5(), absoluteY()), new PointF(absoluteX(), absoluteY() + size));
		path.markDirty();
		path.appendLine(new PointF(getCenter().getX(), absoluteY()),
			new PointF(getCenter().getX(), absoluteY() + size));
		applyStroke(brush, pen, path);
	}

	/**
	 * Draws the node's bounding rectangle as a frame for the line-based kinds. The passed pen
	 * itself gets cap style 2 and join style 0, which carry over into the later applyStroke call.
	 * The copy takes the cached width, capped at maxWidth. The paint is the solid fill colour when
	 * the fill type is 3, and empty otherwise.
	 */
	private void prepareStroke(FillFormat4 brush, LineFormat5 pen)
	{
		pen.setCapStyle((byte)2);
		pen.setJoinStyle((byte)0);
		LineFormat5 format = new LineFormat5(pen);
		ArgbColor paint = ArgbColor.empty.copyOf();
		format.setWidth(pen.getCachedFormat().getWidth());
		if (format.getWidth() > maxWidth)
			format.setWidth(maxWidth);
		if (brush.getFillType() == 3)
			((SolidColorFormat)brush.getSolidFill().getColorFormat()).getColorValue().copyTo(paint);
		ShapeRenderer2.strokeShapeWithBrush(paint.copyOf(), ArgbColor.empty.copyOf(), getOwnerNode().getPlotLayout(),
			new FloatRectangle(absoluteX(), absoluteY(), getWidth5(), getHeight5()), format, brush);
	}

	/**
	 * Builds the pen from the series default style with the cached line width, capped at maxWidth,
	 * and builds the brush from the series palette. It then passes the path and both of these to
	 * the chart's layout info.
	 */
	private void applyStroke(FillFormat4 brush, LineFormat5 pen, DrawingPath path)
	{
		LineFormat2 pen2 = ShapeRenderer2.createShapeBrush(context.getDefaultStyle().copyOf(), pen,
			context.getChart(), (float)pen.getCachedFormat().getWidth());
		pen2.lineData = ShapeRenderer2
			.createFillBrush(context.getDefaultStyle().copyOf(), (LineFormatParent)pen.getFormatState(),
				context.getChart(), 1.0f, path);
		if (pen2.getWidth() > maxWidth)
			pen2.setWidth(maxWidth);
		ShapeFill brush2 = ShapeRenderer2.createBrush(context.getSeriesModel().getPalette().copyOf(), brush,
			context.getChart(), 1.0f, path);
		context.getChart().getLayoutInfo().applyPath(path, pen2, brush2);
	}

	/**
	 * Joins consecutive points with lines and wraps back to the first, so n points give n edges;
	 * four points give 0-1, 1-2, 2-3 and 3-0. The array must hold at least one point.
	 */
	private static void addClosedPath(DrawingPath paths, PointF[] points)
	{
		PointF previous = points[0].copy();
		for (int j = 1; j < points.length + 1; j++)
		{
			PointF endpoint = (j == points.length ? points[0] : points[j]).copy();
			paths.appendLine(previous.copy(), endpoint.copy());
			endpoint.copyTo(previous);
		}
	}

	/**
	 * Maps a counter to a kind through its low 32 bits read as unsigned, mod 9, plus 2, giving a
	 * value from 2 to 10. For example, 11 gives 2, then 4, so a triangle. A value of -1 reads as
	 * 4294967295, which gives 3, then 5, so a cross.
	 */
	static int toShapeKind(long value)
	{
		switch ((int)(((value & 0xFFFFFFFFL) % 9 & 0xFFFFFFFFL) + 2 & 0xFFFFFFFFL))
		{
			case 4:
				return 9; // Triangle
			case 2:
				return 2; // Diamond
			case 3:
				return 7; // Rectangle
			case 10:
				return 1; // Arc
			case 9:
				return 3; // Pie
			case 6:
				return 8; // Star
			case 8:
				return 10; // Cross
			case 5:
				return 10; // Cross
			case 7:
				return 0; // Path
			default:
				return 4; // Hidden
		}
	}
}
