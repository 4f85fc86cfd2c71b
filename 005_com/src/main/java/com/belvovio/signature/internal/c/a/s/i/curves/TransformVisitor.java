/*
 * Walks an element tree as a visitor and rewrites its geometry in place by one factor set in
 * applyTo. Points, sizes, rectangles and pen widths are multiplied by it. Shadow styles, image pen
 * styles and Bezier curves are replaced with scaled copies, and font sizes change only after
 * setScaleStrokes(true).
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
import com.belvovio.signature.internal.collections.Generic.Dictionary2;

/**
 Modifies measurements of element geometry to
 adjust to a different resolution.
 */
public class TransformVisitor extends GeometryVisitor 
{
	/**
	 Marks visited shapes.
	 */
	private Dictionary2 <TextMetrics, TextMetrics> visited = new Dictionary2 <TextMetrics, TextMetrics> ();

	/**
	 Equipares measurements with a given resolution.
	 */
	private float scale;

	/**
	 Determines if font sizes are scaled as well.
	 */
	private boolean scaleStrokes;

	/**
	 Changes the resolution of the element's measurements by the given scale.
	 */
	public final void applyTo(GraphicsElement value, double scale)
	{
		// The factor must be stored before the walk because every scale helper reads it; scale 2
		// turns point (3, 4) into (6, 8).
		this.setScale((float)scale);
		value.accept(this);
	}

	@Override
	public void enterPoint(PointShape value)
	{
	}

	@Override
	public void visitText(PathShape value)
	{
	}

	@Override
	public void enterSegment(StyledElement value)
	{
		// Style matrix, then the shadow replaced by a rescaled ShapeStyle, then the child.
		if (value.getStyle() != null)
		{
			this.scaleMatrix(value.getStyle());
		}
		if (value.getShadow() != null)
		{
			value.setShadow(this.scaleStyle(value.getShadow()));
		}
		if (value.getChild() != null)
		{
			value.getChild().accept(this);
		}
	}

	/**
	 Changes the resolution of the measured geometry.
	 */
	public final FloatRectangle scaleRect(FloatRectangle value)
	{
		// Position and extent are all multiplied, so scale 0.5 turns (x 2, y 4, width 6, height 8)
		// into (1, 2, 3, 4).
		return new FloatRectangle(this.getScale() * value.getX(), this.getScale() * value.getY(), this.getScale() * value.getWidth(), this.getScale() * value.getHeight());
	}

	@Override
	public void visitFill(TextElement value)
	{
		// The child is rescaled before this element's own style, font, location and padding;
		// location and padding are written back as new values.
		if (value.getChild() != null)
		{
			value.getChild().accept(this);
		}
		if (value.getStyle() != null)
		{
			this.scaleMatrix(value.getStyle());
		}
		if (value.getFont() != null)
		{
			this.scaleMetrics(value.getFont());
		}
		value.setLocation(this.scalePoint(value.getLocation().copy()).copy());
		value.setPadding(this.scaleSize(value.getPadding().copy()).copy());
	}

	@Override
	public void enterPath(TextLine value)
	{
		if (value.getStyle() != null)
		{
			this.scaleMatrix(value.getStyle());
		}
		if (value.getFontStyle() != null)
		{
			this.scalePen(value.getFontStyle());
		}
		if (value.getBrush() != null)
		{
			this.scaleBrush(value.getBrush());
		}
		if (value.getChild() != null)
		{
			value.getChild().accept(this);
		}
	}

	@Override
	public void visitGroup(PolylineElement value)
	{
		// Each point is replaced in the list by its scaled copy; the count does not change.
		for (int i = 0; i < value.getPoints().size(); i++)
		{
			value.getPoints().set_Item(i, this.scalePoint(value.getPoints().get_Item(i).copy()).copy());
		}
	}

	@Override
	public void visitBezierShape(BezierShape value)
	{
		// Builds the scaled curve separately, then copyCurveTo copies it into the shape's own
		// curve, so all four points change together.
		BezierCurve curve = new BezierCurve();
		curve.copyControl1To(this.scalePoint(value.getCurve().getControl1().copy()).copy());
		curve.copyControl2To(this.scalePoint(value.getCurve().getControl2().copy()).copy());
		curve.copyEndPointTo(this.scalePoint(value.getCurve().getEndPoint().copy()).copy());
		curve.copyStartTo(this.scalePoint(value.getCurve().getStartPoint().copy()).copy());
		value.copyCurveTo(curve.copy());
	}

	@Override
	public void visitImage(GraphicsPath value)
	{
		if (value.getPen() != null)
		{
			// The pen is replaced, not edited: the new ShapeStyle keeps its text and only its
			// bounds are scaled.
			value.setPen(this.scaleStyle(value.getPen()));
		}
		value.setStartPoint(this.scalePoint(value.getStartPoint().copy()).copy());
		value.setSize(this.scaleSize(value.getSize().copy()).copy());
	}

	private ShapeStyle scaleStyle(ShapeStyle value)
	{
		return new ShapeStyle(this.scaleRect(value.getBounds().copy()).copy(), value.getText());
	}

	private void scaleMatrix(Matrix value)
	{
		value.scale(this.getScale(), this.getScale(), 1);
		value.scale((float)(1.0 / this.getScale()), (float)(1.0 / this.getScale()), 0);
	}

	private void scaleMetrics(TextMetrics value)
	{
		// The visited map makes a shared TextMetrics object scale once even when several elements
		// reference it; because the map is never cleared, a later applyTo on the same visitor
		// skips metrics it has already seen.
		if (this.visited.containsKey(value))
		{
			return;
		}
		this.visited.addItem(value, value);
		// With scaleStrokes false, metrics are only marked as visited; font size 12 at scale 2
		// becomes 24 only when it is true.
		if (this.scaleStrokes)
		{
			value.setFontSize(value.getFontSize() * this.getScale());
		}
	}

	private void scaleBrush(Brush2 value)
	{
		// Non-Fill brushes are left as they are. For a Fill the transform is processed, then kind
		// 4 rescales the colour-format point and recurses into the target, and kind 3 rescales the
		// fill-format rectangle.
		Fill fill = TypeHelper.tryCast(value,Fill.class);
		if (fill == null)
		{
			return;
		}
		this.scaleMatrix(fill.getTransform());
		switch (value.getKind())
		{
			case 4:
			{
				ShadowEffect shadow = (ShadowEffect)value;
				shadow.applyColorFormat(this.scalePoint(shadow.getColorFormat().copy()).copy());
				shadow.getTarget().accept(this);
				break;
			}
			case 3:
			{
				GradientPen gradient = (GradientPen)value;
				gradient.applyFillFormat(this.scaleRect(gradient.getFillFormat().copy()).copy());
				break;
			}
			default:
				break;
		}
	}

	private void scalePen(Pen value)
	{
		// Width is multiplied like a length, so width 1.5 at scale 2 becomes 3.
		value.setWidth(value.getWidth() * this.getScale());
	}

	private PointF scalePoint(PointF point)
	{
		return new PointF(point.getX() * this.getScale(), point.getY() * this.getScale());
	}

	private SizeF scaleSize(SizeF size)
	{
		return new SizeF(size.getWidth() * this.getScale(), size.getHeight() * this.getScale());
	}

	/**
	 Determines if the transformaton should also change font sizes.
	 */
	public final void setScaleStrokes(boolean value)
	{
		this.scaleStrokes = value;
	}

	private float getScale()
	{
		return this.scale;
	}

	private void setScale(float value)
	{
		this.scale = value;
	}
}
