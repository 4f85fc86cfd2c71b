package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.drawing.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.drawing.types.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.SystemArray;

/**
 A 2d cubic Bezier curve.
 */
public class BezierCurve extends ArrayEnumeratorBase 
{
	/**
	 The start point of the Bezier curve.
	 */
	private PointF __startPoint = new PointF();

	/**
	 The first control point of the Bezier curve.
	 */
	private PointF __control1 = new PointF();

	/**
	 The second control point of the Bezier curve.
	 */
	private PointF __control2 = new PointF();

	/**
	 The end point of the Bezier curve.
	 */
	private PointF __endPoint = new PointF();

	/**
	 A default constructor.
	 */
	public BezierCurve()
	{
	}

	/**
	 Initializes a new instance of the Bezier class from the two specified endpoints and a third control point.
	 <remarks>The single control point is converted into two control points.</remarks>
	 @param start The <PointF> that represents the starting point.
	 @param control The <PointF> that represents the control point for this <b>Bezier</b>.
	 @param end The <PointF> that represents the ending point.
	 */
	public BezierCurve(PointF start, PointF control, PointF end)
	{
		// Start and end are written into this curve's own points. The single control point becomes
		// two cubic control points, each two thirds of the way from an end toward it.
		start.copyTo(this.__startPoint);
		this.__control1 = new PointF(blendThird(start.getX(), control.getX()), blendThird(start.getY(), control.getY()));
		this.__control2 = new PointF(blendThird(end.getX(), control.getX()), blendThird(end.getY(), control.getY()));
		end.copyTo(this.__endPoint);
	}

	/**
	 Returns the coordinate one third of the way from coord2 towards coord1.
	 */
	private static float blendThird(float coord1, float coord2)
	{
		// coord2 is weighted twice. For coord1 = 0 and coord2 = 3 the result is 2, two thirds of
		// the way from coord1.
		return (coord1 + 2 * coord2) / 3;
	}

	/**
	 Gets the starting point of the this Bezier curve.
	 */
	public final PointF getStartPoint()
	{
		// Returns the stored instance, not a copy. Code in this file calls copy() before passing
		// it on.
		return __startPoint;
	}

	public final void copyStartTo(PointF value)
	{
		// Writes value into this curve's start point and leaves value unchanged. The other
		// copy...To setters work the same way.
		value.copyTo(this.__startPoint);
	}

	/**
	 Gets the first control point of the this Bezier curve.
	 */
	public final PointF getControl1()
	{
		return __control1;
	}

	public final void copyControl1To(PointF value)
	{
		value.copyTo(this.__control1);
	}

	/**
	 Gets the second control point of the this Bezier curve.
	 */
	public final PointF getControl2()
	{
		return __control2;
	}

	public final void copyControl2To(PointF value)
	{
		value.copyTo(this.__control2);
	}

	/**
	 Gets the end point of the this Bezier curve.
	 */
	public final PointF getEndPoint()
	{
		return __endPoint;
	}

	public final void copyEndPointTo(PointF value)
	{
		value.copyTo(this.__endPoint);
	}

	/**
	 <para>Approximates the curve by a sequence of line transforms,
	 one for each segment of the subdivided curve.</para>
	 */
	public final AffineTransform2 [] flatten()
	{
		// Works on a copy, so flattening never alters this curve.
		return flattenCurve(this.copy());
	}

	/**
	 Approximates the curve by a sequence of line transforms,
	 one for each segment of the subdivided curve.
	 */
	private static AffineTransform2 [] flattenCurve(BezierCurve curve)
	{
		// Fraction 4 splits twice: 4 halves to 2, then each half splits once more. That gives four
		// segments in curve order.
		GenericList <BezierCurve > queue = new GenericList <BezierCurve> ();
		/* a fraction of 4 yields four segments */
		collectSegments(curve.copy(), 4, queue);

		AffineTransform2 [] transforms = (AffineTransform2 []) SystemArray.toJavaArray(SystemArray.newArray(TypeHelper.getArrayType(AffineTransform2.class), queue.size()));
		for (int i = 0; i < queue.size(); i++)
		{
			BezierCurve control = queue.get_Item(i).copy();
			AffineTransform2 t = lineFromCurve(control);
			t.copyTo(transforms[i]);
		}

		return transforms;
	}

	/**
	 The Bezier curve is recursively split in halves; the fraction is
	 halved on each level until it is no greater than 2.
	 */
	private static void collectSegments(BezierCurve curve, int fraction, GenericList <BezierCurve > queue)
	{
		/* split to two parts */
		BezierCurve [] halves = subdivide(curve.copy());
		// Fraction 8 gives 8 segments. A fraction of 2 or less still gives 2, and 3 gives 4.
		if (fraction > 2)
		{
			fraction /= 2;
			for (int i = 0; i < (int )halves.length; i++)
			{
				collectSegments(halves[i].copy(), fraction, queue);
			}
		}
		else
		{
			for (int n = 0; n < (int )halves.length; n++)
			{
				// The left half is queued before the right half, so segments run from start to
				// end.
				queue.addItem(halves[n].copy());
			}
		}
	}

	/**
	 Split the Bezier to two parts by its center.
	 */
	private static BezierCurve [] subdivide(BezierCurve curve)
	{
		/*  split by mid parameter    */
		BezierCurve [] halves = (BezierCurve []) SystemArray.toJavaArray(SystemArray.newArray(TypeHelper.getArrayType(BezierCurve.class), 2));
		BezierCurve res;

		/*  Intermediate de Casteljau positions   */
		PointF p01 = medianPos(curve.getStartPoint().copy(), curve.getControl1().copy()).copy();

		PointF p12 = medianPos(curve.getControl1().copy(), curve.getControl2().copy()).copy();

		PointF p23 = medianPos(curve.getControl2().copy(), curve.getEndPoint().copy()).copy();

		PointF p02 = medianPos(p01.copy(), p12.copy()).copy();

		PointF p13 = medianPos(p12.copy(), p23.copy()).copy();

		// p03 is the point at t = 0.5. For x coordinates 0, 0, 8, 8 the steps give p01 0, p12 4,
		// p23 8, p02 2, p13 6 and p03 4.
		PointF p03 = medianPos(p02.copy(), p13.copy()).copy();

		res = new BezierCurve();
		res.copyStartTo(curve.getStartPoint().copy());
		res.copyControl1To(p01.copy());
		res.copyControl2To(p02.copy());
		res.copyEndPointTo(p03.copy());
		// Both halves share p03, so the split curve stays continuous.
		halves[0] = res;

		res = new BezierCurve();
		res.copyStartTo(p03.copy());
		res.copyControl1To(p13.copy());
		res.copyControl2To(p23.copy());
		res.copyEndPointTo(curve.getEndPoint().copy());
		halves[1] = res;

		return halves;
	}

	private static PointF medianPos(PointF p0, PointF p1)
	{
		return new PointF((p0.getX() + p1.getX()) / 2, (p0.getY() + p1.getY()) / 2);
	}

	/**
	 Copies the contents of this instance into the passed instance.
	 */
	public void copyFrom(BezierCurve obj)
	{
		// Copies this curve into obj, not obj into this.
		this.__startPoint.copyTo(obj.__startPoint);
		this.__control1.copyTo(obj.__control1);
		this.__control2.copyTo(obj.__control2);
		this.__endPoint.copyTo(obj.__endPoint);
	}

	/**
	 Creates a new curve identical to this instance.
	 */
	public BezierCurve copy()
	{
		BezierCurve curve = new BezierCurve();
		this.copyFrom(curve);
		return curve;
	}

	/**
	 Converts a curve segment to a line transform made of its start point,
	 the midpoint of its control points and its end point.
	 */
	private static AffineTransform2 lineFromCurve(BezierCurve curve)
	{
		AffineTransform2 line = new AffineTransform2();
		line.copyOriginTo(curve.getStartPoint().copy());
		// The middle axis is the average of the two control points, which is not itself a point on
		// the curve.
		line.copyXAxisTo(medianPos(curve.getControl1().copy(), curve.getControl2().copy()).copy());
		line.copyYAxisTo(curve.getEndPoint().copy());
		return line;
	}


	@Override
	public Object clone()
	{
		// Both clone variants return an independent curve built by copy().
		return this.copy();
	}

	private boolean equalsCurve(BezierCurve other)
	{
		// All four points are compared in order, so the same curve stored end to start is not
		// equal.
		return ObjectHelper.objectEquals(other.__startPoint, this.__startPoint) && ObjectHelper.objectEquals(other.__control1, this.__control1) && ObjectHelper.objectEquals(other.__control2, this.__control2) && ObjectHelper.objectEquals(other.__endPoint, this.__endPoint);
	}

	/**
	 Determines whether the specified <see cref="System.Object">System.Object</see> is equal to this instance.
	 <param name="obj">The <see cref="System.Object">System.Object</see> to compare with this instance.</param>
	 <returns>Returns <c>true</c> if the object is an instance of <c>BezierCurve</c> and equals this instance; otherwise it returns <c>false</c>.</returns> */
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof BezierCurve
			))
		{
			return false;
		}
		return this.equalsCurve((BezierCurve
			)obj);
	}

	@Override
	public Object Clone()
	{
		return this.copy();
	}

}
