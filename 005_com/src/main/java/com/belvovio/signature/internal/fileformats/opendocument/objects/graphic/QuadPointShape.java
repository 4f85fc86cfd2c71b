/*
 * Holds four points on a ShapeBase, each read and written through copy().
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.drawing.PointF;

public class QuadPointShape extends ShapeBase
{
	/**
	 * The four point fields start null, so each getter throws NullPointerException until its
	 * matching setter has been called.
	 */
	private PointF point1;
	public PointF getPoint1()
	{
		return point1.copy();
	}

	public void setPoint1(PointF value)
	{
			// Calling copy() on the argument means that a null value throws NullPointerException
			// here and in the other three setters.
			point1 = value.copy();
		}

		private PointF point2;
	public PointF getPoint2()
	{
		return point2.copy();
	}

	public void setPoint2(PointF value)
	{
			point2 = value.copy();
		}

		private PointF point3;
	public PointF getPoint3()
	{
		return point3.copy();
	}

	public void setPoint3(PointF value)
	{
			point3 = value.copy();
		}

		private PointF point4;
	public PointF getPoint4()
	{
		return point4.copy();
	}

	public void setPoint4(PointF value)
	{
			point4 = value.copy();
		}
		
}
