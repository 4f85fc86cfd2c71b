/*
 * ShapeBase holding an array of child shapes and two points; the array is kept by reference and
 * the points go through copy().
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.drawing.PointF;
import lombok.Getter;
import lombok.Setter;

public class ShapeGroupWithPoints extends ShapeBase
{
	@Getter @Setter
	private PositionedShape[] shapes;
	/**
	 * Both points start null, so getPoint1 and getPoint2 throw NullPointerException until they
	 * have been set.
	 */
	private PointF point1;
	private PointF point2;
	public PointF getPoint1()
		{
			return point1.copy();
		}
		
		public void setPoint1(PointF value)
		{
			point1 = value.copy();
		}
	public PointF getPoint2()
		{
			return point2.copy();
		}
		
		public void setPoint2(PointF value)
		{
			point2 = value.copy();
		}
}
