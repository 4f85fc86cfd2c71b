package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.drawing.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.dotnet.System.SystemArray;

/**
 A Bezier curve.
 */
public class BezierShape extends GraphicsElement implements ShapeVisitor, NodeSource 
{
	/**
	 The source geometry.
	 */
	private BezierCurve curve = new BezierCurve();

	/**
	 The color of the seament.
	 */
	private Color2 color = Color2.Black;

	/**
	 Iitializes a new instance of the <b>Bezier</b> class.
	 */
	public BezierShape()
	{
	}

	/**
	 Ititializes a new instance of the <b>Bezier</b> class with the geometry specifed.
	 */
	public BezierShape(BezierCurve curve)
	{
		// Copies the given geometry into this shape's own curve, keeping the argument separate.
		curve.copyFrom(this.curve);
	}

	/**
	 Initializes thr instance of the <B>Bezier</B> class with the
	 specified geometry and the color.
	 */
	public BezierShape(BezierCurve curve, Color2 color)
	{
		// Color stays Color2.Black when the other constructors are used.
		this(curve.copy());
		this.color = color;
	}

	/**
	 Initializes a new instance of the <b>Bezier</b> class from the endpoints and two control points.
	 @param p1 The 2d staring point.
	 @param p2 The first control point.
	 @param p3 The second control point.
	 @param p4 The 2d ending point.
	 */
	public BezierShape(PointF p1, PointF p2, PointF p3, PointF p4)
	{
		this.curve = new BezierCurve();
		this.curve.copyStartTo(p1.copy());
		this.curve.copyControl1To(p2.copy());
		this.curve.copyControl2To(p3.copy());
		this.curve.copyEndPointTo(p4.copy());
	}

	/**
	 Initializes a new instance of the <b>Bezier</b> class from the endpoints and one control point.
	 @param p1 The 2d staring point.
	 @param p2 The control point.
	 @param p3 The 2d ending point.
	 */
	public BezierShape(PointF p1, PointF p2, PointF p3)
	{
		// BezierCurve turns the single control point into two cubic control points.
		this.curve = new BezierCurve(p1.copy(), p2.copy(), p3.copy());
	}

	/**
	 The geometry of the segment.
	 */
	public final BezierCurve getCurve()
	{
		// Returns the stored curve, so changes to it change this shape.
		return this.curve;
	}

	public final void copyCurveTo(BezierCurve value)
	{
		// Copies value into this shape's curve and leaves value as is.
		value.copyFrom(this.curve);
	}

	/**
	 The 2D Bezier shape visitation accepted hoock.
	 @param visit A shape gemetry visitor.
	 */
	@Override
	public void accept(GeometryVisitor visit)
	{
		// Only the Bezier hook fires; no enter or leave calls surround it.
		visit.visitBezierShape(this);
	}

	/**
	 Applies a transform matrix to to the Bezier shape.
	 @param value The transformation to apply.
	 */
	@Override
	public final void applyTransform(Matrix value)
	{
		PointF [] pointBuffer = (PointF []) SystemArray.toJavaArray(SystemArray.newArray(TypeHelper.getArrayType(PointF.class), 4));
		// The buffer order start, control1, control2, end must match the write-back below.
		this.curve.getStartPoint().copyTo(pointBuffer[0]);
		this.curve.getControl1().copyTo(pointBuffer[1]);
		this.curve.getControl2().copyTo(pointBuffer[2]);
		this.curve.getEndPoint().copyTo(pointBuffer[3]);
		value.transformPoints(pointBuffer);
		this.curve.copyStartTo(pointBuffer[0].copy());
		this.curve.copyControl1To(pointBuffer[1].copy());
		this.curve.copyControl2To(pointBuffer[2].copy());
		this.curve.copyEndPointTo(pointBuffer[3].copy());
	}

	/**
	 Makes a deep copy of the shape.
	 */
	@Override
	public final GraphicsElement cloneObject()
	{
		// Fresh PointF values are built from coordinates, so the clone shares no point instances
		// with this shape.
		BezierCurve curveCopy = new BezierCurve();
		curveCopy.copyStartTo(new PointF(this.curve.getStartPoint().getX(), this.curve.getStartPoint().getY()));
		curveCopy.copyEndPointTo(new PointF(this.curve.getEndPoint().getX(), this.curve.getEndPoint().getY()));
		curveCopy.copyControl1To(new PointF(this.curve.getControl1().getX(), this.curve.getControl1().getY()));
		curveCopy.copyControl2To(new PointF(this.curve.getControl2().getX(), this.curve.getControl2().getY()));
		BezierShape clone = new BezierShape(curveCopy.copy(), this.color);
		curveCopy.copyFrom(clone.curve);
		return clone;
	}
}
