/*
 * Draws a single chart marker centred on a given point onto a ChartPlotLayout. The symbol kind,
 * size and formats come from a SymbolSettings, and fallbacks come from a ChartSeries5. drawAt
 * passes the settings' size to drawAtSized. drawAtSized then resolves a missing size, symbol, line
 * format and fill format in turn, builds a path or rectangle for the symbol, and hands it to
 * ShapeRenderer2. resolveSymbol derives a default symbol from the series counter, and
 * computeMargin derives a default size from the chart style.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.shapes.common.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.shapes.common.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.SystemArray;

class ShapeOutlinePainter
{
	private ChartPlotLayout graphics;
	private PointF anchor = new PointF();
	private SymbolSettings shape;
	private ChartSeries5 context;

	public SymbolSettings getShape()
	{
		return shape;
	}

	public PointF getAnchor()
	{
		return anchor.copy();
	}

	public void setAnchor(PointF value)
	{
		anchor = value.copy();
	}

	ShapeOutlinePainter(ChartPlotLayout g, SymbolSettings m, ChartSeries5 context)
	{
		this.shape = m;
		this.graphics = g;
		this.context = context;
	}

	void drawAt(float x, float y)
	{
		drawAtSized(x, y, shape.getSize());
	}

	void drawAtSized(float x, float y, float size)
	{
		// A size of 0 means unset, and the fallback then depends only on the chart style.
		if (size == 0)
			size = computeMargin();
		int half = ChartDataSet.roundToInt(size / 2.0f);
		DrawingPath path = new DrawingPath();

		int symbol = shape.getSymbol();
		// A symbol of -1 means unset. If the nearest chart-element ancestor is owned by a data
		// point, the series-level marker's symbol is tried first, and resolveSymbol is the last
		// resort.
		if (shape.getSymbol() == -1 &&
			TypeHelper.isInstance(TypeHelper.findAncestor(shape, IChartElement.class).getOwner(), SeriesPoint2.class))
			symbol = context.getOutlinePainter().getShape().getSymbol();

		if (symbol == -1)
			symbol = resolveSymbol();

		// A fill type of -1 on either format means unset, so that format is taken from the series
		// line's data source instead. The two checks are independent of each other.
		LineFormat5 borderFormat = (LineFormat5)shape.getFormat().getLineFormat();
		if (borderFormat.getFormatState().getFillType() == -1)
			borderFormat = (LineFormat5)context.getSeriesModel().getSeriesLine().getDataSource().getLineFormat();
		FillFormat4 fillFormat = (FillFormat4)shape.getFormat().getFillFormat();
		if (fillFormat.getFillType() == -1)
			fillFormat = (FillFormat4)context.getSeriesModel().getSeriesLine().getDataSource().getFillFormat();

		ChartSeries series = context.getSeriesModel();
		// Symbol kinds not listed here, such as 4, draw nothing. With size 10, half is 5, so the
		// circle's box and the square both span x-5 to x+5 and y-5 to y+5.
		switch (symbol)
		{
			case 0:
				path.appendEllipse(x - half, y - half, half * 2.0f, half * 2.0f);
				ShapeRenderer2.strokePathWithBrush(context.getDefaultStyle().copyOf(), series.getPalette().copyOf(), graphics, path, borderFormat, fillFormat);
				break;

			// A flat bar centred on the point: size 16 gives a 16 by 4 box starting at x-8, y-2.
			case 1:
				int width = ChartDataSet.roundToInt(size);
				int height = ChartDataSet.roundToInt(size / 4.0f);
				float arcX = x - width / 2;
				float arcY = y - height / 2;

				ShapeRenderer2.strokeShapeWithBrush(context.getDefaultStyle().copyOf(), series.getPalette().copyOf(), graphics,
					new FloatRectangle(arcX, arcY, width, height), borderFormat, fillFormat);
				break;

			// The box starts at x, so it lies right of the point: size 16 gives an 8 by 4 box at
			// x, y-2. Heights below 2 use a rounded y instead of the plain offset.
			case 3:
				int pieWidth = ChartDataSet.roundToInt(size / 2.0f);
				int pieHeight = ChartDataSet.roundToInt(size / 4.0f);
				float pieY;
				if (pieHeight < 2)
					pieY = TypeHelper.roundToInt(y - pieHeight / 2 + 0.5, 14);
				else
					pieY = y - pieHeight / 2;

				ShapeRenderer2.strokeShapeWithBrush(context.getDefaultStyle().copyOf(), series.getPalette().copyOf(), graphics,
					new FloatRectangle(x, pieY, pieWidth, pieHeight), borderFormat, fillFormat);
				break;

			case 7:
				path.appendRectInBounds(new FloatRectangle(x - half, y - half, 2 * half, 2 * half));
				ShapeRenderer2.strokePathWithBrush(context.getDefaultStyle().copyOf(), series.getPalette().copyOf(), graphics, path, borderFormat, fillFormat);
				break;

			// The diamond's vertices are the left, top, right and bottom points, each at distance
			// half from the centre, in that order.
			case 2:
				PointF[] diamondPoints = (PointF[])SystemArray.toJavaArray(
					SystemArray.createInstance(TypeHelper.typeOf(PointF.class), 4));
				diamondPoints[0].setX(x - half);
				diamondPoints[0].setY(y);
				diamondPoints[1].setX(x);
				diamondPoints[1].setY(y - half);
				diamondPoints[2].setX(x + half);
				diamondPoints[2].setY(y);
				diamondPoints[3].setX(x);
				diamondPoints[3].setY(y + half);

				path.appendPolygon(diamondPoints);
				ShapeRenderer2.strokePathWithBrush(context.getDefaultStyle().copyOf(), series.getPalette().copyOf(), graphics, path, borderFormat, fillFormat);
				break;

			// A triangle with its apex at y-half and its base at y+half, spanning x-half to
			// x+half.
			case 9:
				PointF[] trianglePoints = (PointF[])SystemArray.toJavaArray(
					SystemArray.createInstance(TypeHelper.typeOf(PointF.class), 3));
				trianglePoints[0].setX(x - half);
				trianglePoints[0].setY(y + half);
				trianglePoints[1].setX(x);
				trianglePoints[1].setY(y - half);
				trianglePoints[2].setX(x + half);
				trianglePoints[2].setY(y + half);

				path.appendPolygon(trianglePoints);
				ShapeRenderer2.strokePathWithBrush(context.getDefaultStyle().copyOf(), series.getPalette().copyOf(), graphics, path, borderFormat, fillFormat);
				break;

			// Outlines the square using the marker's own style with empty colours. It then draws
			// both diagonals and the vertical centre line with the border format.
			case 8:
				float starX = x - half;
				float starY = y - half;

				ShapeRenderer2.strokeShapeWithStyle(ArgbColor.empty.copyOf(), ArgbColor.empty.copyOf(),
					graphics, new FloatRectangle(starX, starY, half * 2, half * 2), (StyleContext)shape.getFormat());

				ShapeRenderer2.fillShape(new PointF(starX, starY), new PointF(starX + half * 2, starY + half * 2),
					context.getDefaultStyle().copyOf(), borderFormat, graphics);
				ShapeRenderer2.fillShape(new PointF(starX, starY + half * 2), new PointF(starX + half * 2, starY),
					context.getDefaultStyle().copyOf(), borderFormat, graphics);
				ShapeRenderer2.fillShape(new PointF(starX + half, starY), new PointF(starX + half, starY + half * 2),
					context.getDefaultStyle().copyOf(), borderFormat, graphics);
				break;

			// The same square outline, but with the series default style and palette, followed by
			// only the two diagonals.
			case 10:
				float crossX = x - half;
				float crossY = y - half;

				ShapeRenderer2.strokeShapeWithStyle(context.getDefaultStyle().copyOf(),
					series.getPalette().copyOf(), graphics,
					new FloatRectangle(crossX, crossY, half * 2, half * 2), (StyleContext)shape.getFormat());

				ShapeRenderer2.fillShape(new PointF(crossX, crossY), new PointF(crossX + half * 2, crossY + half * 2),
					context.getDefaultStyle().copyOf(), borderFormat, graphics);
				ShapeRenderer2.fillShape(new PointF(crossX, crossY + half * 2), new PointF(crossX + half * 2, crossY),
					context.getDefaultStyle().copyOf(), borderFormat, graphics);
				break;
		}
	}

	/**
	 * Picks a default symbol from the series counter, rounded to an int. A counter of -1 gives 7,
	 * and series type 68 gives 0, before the cycle is reached. Otherwise the index mod 9 plus 2
	 * selects one of nine entries; for example, counter 4 gives 6 and so returns 8. A negative
	 * counter other than -1 keeps a negative remainder in Java: -3 gives -1, which falls to the
	 * default 4.
	 */
	int resolveSymbol()
	{
		ChartSeries series = context.getSeriesModel();
		int index = TypeHelper.roundToInt(series.getCounter().getValue(), 10);
		if (index == -1)
			return 7; // rectangle

		if (series.getType() == 68)
			return 0; // path

		index = index % 9;
		switch (index + 2)
		{
			case 2:
				return 2; // diamond
			case 3:
				return 7; // rectangle
			case 4:
				return 9; // triangle
			case 5:
				return 10; // cross
			case 6:
				return 8; // star
			case 7:
				return 0; // path
			case 8:
				return 10; // cross
			case 9:
				return 3; // pie
			case 10:
				return 1; // arc
			default:
				return 4;
		}
	}

	/**
	 * The default marker size steps with the chart style plus one: up to 8 gives 5, up to 24 gives
	 * 7, up to 32 gives 11, and anything larger gives 7. For example, style 20 becomes 21 and so
	 * gives 7.
	 */
	private int computeMargin()
	{
		int width = graphics.getChart().getStyle() + 1;
		if (width <= 8)
			return 5;
		else if (width <= 24)
			return 7;
		else if (width <= 32)
			return 11;
		else
			return 7;
	}
}
