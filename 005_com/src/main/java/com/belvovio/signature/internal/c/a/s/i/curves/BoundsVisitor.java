/*
 * Walks an element tree as a visitor and folds every coordinate, size, pen width and style
 * rectangle it meets into one shared minimum and maximum, not separate horizontal and vertical
 * ranges. measure resets that state and starts the walk. The overridden visit methods recurse into
 * children and brush targets, and each reaches includeValue through includePoint, includeSize,
 * includeRect or includePen. Results are read afterwards with getMinValue, getMaxValue and
 * isInitialized.
 */
package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.drawing.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Fill;
import com.belvovio.signature.internal.c.a.s.i.matrix.GradientPen;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;
import com.belvovio.signature.internal.c.a.s.i.matrix.ShadowEffect;
import com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics;

/**
 Measures bounding rectangle of the document element.
 */
public class BoundsVisitor extends GeometryVisitor 
{
	/**
	 Determines whether min and max values have been established.
	 */
	private boolean initialized;

	/**
	 Greatest value encountered in coordinates, size, and geometry.
	 */
	private float maxValue;

	/**
	 Smallest value encountered in coordinates, size, and geometry.
	 */
	private float minValue;

	/**
	 Measures the bounding box in the coordinate system of a document element.
	 @param value The element to measure.
	 */
	public final void measure(GraphicsElement value)
	{
		// Resetting here lets one visitor measure several elements in turn; the zeros are only
		// placeholders, since the first included value replaces both bounds.
		this.minValue = 0;
		this.maxValue = 0;
		this.initialized = false;
		value.accept(this);
	}

	@Override
	public void enterSegment(StyledElement value)
	{
		// Style, then shadow bounds, then the nested child, each only when present.
		if (value.getStyle() != null)
		{
			includeMatrix(value.getStyle());
		}
		if (value.getShadow() != null)
		{
			includeStyle(value.getShadow());
		}
		if (value.getChild() != null)
		{
			value.getChild().accept(this);
		}
	}

	private void includeStyle(ShapeStyle value)
	{
		includeRect(value.getBounds().copy());
	}

	/**
	 Extends the bounding box with the smallest and largest values encountered.
	 */
	private void includeValue(float value)
	{
		// The first value sets both bounds, so a starting zero never widens the range; values 5,
		// -2, 9 give min -2 and max 9.
		if (!isInitialized())
		{
			this.initialized = true;
			this.minValue = value;
			this.maxValue = value;
		}
		else
		{
			if (value < getMinValue())
			{
				this.minValue = value;
			}
			if (value > getMaxValue())
			{
				this.maxValue = value;
			}
		}
	}

	/**
	 Enlarges the bounding box with the floating point rectangle.
	 */
	public final void includeRect(FloatRectangle value)
	{
		// All four edges go into the one range; a rectangle with top 1, left 2, right 7 and bottom
		// 4 alone gives min 1 and max 7.
		includeValue(value.getTop());
		includeValue(value.getLeft());
		includeValue(value.getRight());
		includeValue(value.getBottom());
	}

	/**
	 Enlarges the bounding box with a matrix.
	 */
	private static void includeMatrix(Matrix value)
	{
	}

	@Override
	public void visitFill(TextElement value)
	{
		// Child first, then own style, font, location and padding; the order does not change the
		// result because a min and max ignore order.
		if (value.getChild() != null)
		{
			value.getChild().accept(this);
		}
		if (value.getStyle() != null)
		{
			includeMatrix(value.getStyle());
		}
		if (value.getFont() != null)
		{
			includeMetrics(value.getFont());
		}
		includePoint(value.getLocation().copy());
		includeSize(value.getPadding().copy());
	}

	/**
	 Enlarges the bounding box with text metrics.
	 */
	private static void includeMetrics(TextMetrics value)
	{
	}

	@Override
	public void enterPath(TextLine value)
	{
		if (value.getStyle() != null)
		{
			includeMatrix(value.getStyle());
		}
		if (value.getFontStyle() != null)
		{
			includePen(value.getFontStyle());
		}
		if (value.getBrush() != null)
		{
			includeBrush(value.getBrush());
		}
		if (value.getChild() != null)
		{
			value.getChild().accept(this);
		}
	}

	private void includeBrush(Brush2 brush)
	{
		// Brushes that are not a Fill add nothing. For a Fill, kind 4 adds its colour-format point
		// and measures its target element, kind 3 adds its fill-format rectangle, and other kinds
		// add nothing more.
		Fill fill = TypeHelper.tryCast(brush, Fill.class);
		if (fill == null)
		{
			return;
		}
		includeMatrix(fill.getTransform());
		switch (brush.getKind())
		{
			case 4:
			{
				ShadowEffect shadow = (ShadowEffect)brush;
				includePoint(shadow.getColorFormat().copy());
				shadow.getTarget().accept(this);
				break;
			}
			case 3:
				includeRect(((GradientPen)brush).getFillFormat().copy());
				break;
			default:
				break;
		}
	}

	private void includePen(Pen pen)
	{
		// The pen width counts as a plain value, so a width above every coordinate becomes the
		// maximum.
		includeValue(pen.getWidth());
	}

	@Override
	public void visitGroup(PolylineElement value)
	{
		for (int i = 0; i < value.getPoints().size(); i++)
		{
			includePoint(value.getPoints().get_Item(i).copy());
		}
	}

	@Override
	public void visitBezierShape(BezierShape value)
	{
		// Both control points are included, so the range covers the whole control polygon, which
		// can reach beyond the drawn curve.
		includePoint(value.getCurve().getControl1().copy());
		includePoint(value.getCurve().getControl2().copy());
		includePoint(value.getCurve().getEndPoint().copy());
		includePoint(value.getCurve().getStartPoint().copy());
	}

	@Override
	public void visitImage(GraphicsPath value)
	{
		if (value.getPen() != null)
		{
			includeStyle(value.getPen());
		}
		includePoint(value.getStartPoint().copy());
		includeSize(value.getSize().copy());
	}

	private void includePoint(PointF point)
	{
		// X and Y share the range; point (3, 8) moves the maximum to at least 8.
		includeValue(point.getX());
		includeValue(point.getY());
	}

	private void includeSize(SizeF value)
	{
		includeValue(value.getWidth());
		includeValue(value.getHeight());
	}

	public final float getMaxValue()
	{
		return this.maxValue;
	}

	public final float getMinValue()
	{
		return this.minValue;
	}

	public final boolean isInitialized()
	{
		return this.initialized;
	}
}
