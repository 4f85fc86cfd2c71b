package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;

/// 
/// Represents Bezier curve.
/// 
final class CubicBezierSegment implements PathCommand, Cloneable
{
	/// 
	/// Constructs descriptor from array.
	/// 
	/// Array of 3 points.
	CubicBezierSegment(GeometryPoint[] data)
	{
		// The array needs at least 3 entries, or indexing throws. Null entries become default
		// points, so the fields are never null after construction.
		this.control1 = (data[0] != null) ? data[0] : new GeometryPoint();

		this.control2 = (data[1] != null) ? data[1] : new GeometryPoint();

		this.endPoint = (data[2] != null) ? data[2] : new GeometryPoint();
	}

	/// 
	/// Second control point.
	/// 
	private GeometryPoint control2;

	/// 
	/// End point.
	/// 
	private GeometryPoint endPoint;

	/// 
	/// First control point.
	/// 
	private GeometryPoint control1;

	/// 
	/// Returns the clone of this segment.
	/// 
	/// Segment's clone.
	@Override
	public final PathCommand copy()
	{
		// The clone starts as a shallow copy. The points are then copied so that editing the
		// clone's points leaves this segment unchanged.
		CubicBezierSegment res = (CubicBezierSegment)this.memberwiseClone();

		if (this.control1 != null)
		{
			res.control1 = this.control1.copy();
		}

		if (this.control2 != null)
		{
			res.control2 = this.control2.copy();
		}

		if (this.endPoint != null)
		{
			res.endPoint = this.endPoint.copy();
		}

		return res;
	}

	/// 
	/// Renders curve to image.
	/// 
	/// Size and position dimensions.
	/// Image to render to.
	@Override
	public final void render(Dimensions dim, EmfPlusFigure image)
	{
		// The curve starts at the current point. The current point then moves to the end point, so
		// the next command continues from here.
		long ep = dim.resolvePoint((GeometryPoint)this.control1);

		long sp = dim.resolvePoint((GeometryPoint)this.control2);

		long v = dim.resolvePoint((GeometryPoint)this.endPoint);

		image.add(new EmfPlusCurve(dim.getCurrentPoint(), ep, sp, v));

		dim.setCurrentPoint(v);
	}

	/// 
	/// Writes curve.
	/// 
	/// Writer.
	@Override
	public final void write(WordmlWriter writer)
	{
		// The order is control1, control2, end point. Reading depends on the same order.
		writer.startElement("a:cubicBezTo");
		writer.writePoint((GeometryPoint)this.control1);
		writer.writePoint((GeometryPoint)this.control2);
		writer.writePoint((GeometryPoint)this.endPoint);
		writer.endElement("a:cubicBezTo");
	}

	private Object memberwiseClone()
	{
		try
		{
			return this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// Cloneable is implemented, so clone() is not expected to throw. This only turns the
			// checked exception into an unchecked one.
			throw new IllegalStateException(e);
		}
	}
}
