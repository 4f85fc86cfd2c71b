/*
 * Converts imaging2 points and point arrays into codec PointF values. convertPoints checks a
 * SystemArray's element type and hands Point2 arrays to convertIntPoints and imaging2 PointF
 * arrays to convertFloatPoints, always from offset 0 over the whole length. The two workers share
 * the same bounds checks, optional relative summing and optional closing point, and differ only in
 * the input element type.
 */
package com.belvovio.signature.internal.c.a.s.i.conversion;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class PointConverter {
	public static PointF convertPoint(com.belvovio.signature.internal.c.a.s.i.imaging2.PointF point
    ) {
			return new PointF(point.getX(), point.getY());
    }

	public static PointF[] convertPoints(SystemArray pointsArray, boolean isRelative, boolean isClosed
    ) {
			// Point2 is tried before PointF, and a null cast result falls through to the next
			// type; an array of any other element type ends in an ArgumentException2 naming both
			// accepted types.
			com.belvovio.signature.internal.c.a.s.i.imaging2.Point2[] points = TypeHelper.cast(SystemArray.unwrap(pointsArray), com.belvovio.signature.internal.c.a.s.i.imaging2.Point2[].class);
			if (points != null) return convertIntPoints(points, 0, pointsArray.getLength(), isRelative, isClosed);
			com.belvovio.signature.internal.c.a.s.i.imaging2.PointF[] points2 = TypeHelper.cast(SystemArray.unwrap(pointsArray), com.belvovio.signature.internal.c.a.s.i.imaging2.PointF[].class);
			if (points2 != null) return convertFloatPoints(points2, 0, pointsArray.getLength(), isRelative, isClosed);
			throw new ArgumentException2(StringUtils.format("Support only {0} or {1} arrays.", TypeHelper.getType(com.belvovio.signature.internal.c.a.s.i.imaging2.Point2.class).getName(), TypeHelper.getType(com.belvovio.signature.internal.c.a.s.i.imaging2.PointF.class).getName()), "pointsArray");
        }

	public static PointF[] convertIntPoints(com.belvovio.signature.internal.c.a.s.i.imaging2.Point2[] points, int offset, int count, boolean isRelative, boolean isClosed
    ) {
			// offset must index an existing element, so an empty array is rejected even with count
			// 0: with length 0, offset 0 is greater than -1.
			if (offset < 0 || offset > (points.length - 1))
			throw new ArgumentOutOfRangeException2("offset");
			// The range must end inside the array, e.g. with length 5 and offset 2, count may be
			// at most 3.
			if ((offset + count) > points.length)
			throw new ArgumentOutOfRangeException2("count");
			// One extra slot when closed, for a copy of the first point
			PointF[] result = (PointF[])SystemArray.unwrap(SystemArray.newArray(TypeHelper.getType(PointF.class), count + (isClosed ?1:0)));
			if (isRelative) {
			// px and py hold the previous input point (zero before the first), so each output is
			// the input point plus the one before it: inputs (1,1), (2,3), (4,0) give (1,1),
			// (3,4), (6,3).
			float px = 0, py = 0;
			for (int i = 0; i < count; i++) {
			result[i] = new PointF(points[i + offset].getX() + px, points[i + offset].getY() + py);
			px = points[i + offset].getX();
			py = points[i + offset].getY();
            }
        }
			else {
			for (int i = 0; i < count; i++)
			result[i] = new PointF(points[i + offset].getX(), points[i + offset].getY());
        }
			// The loop leaves the extra last slot unfilled, and here it takes the first converted
			// point, so 3 input points yield 4 outputs whose first and last match.
			if (isClosed)
			result[0].copyTo(result[result.length - 1]);
			return result;
        }

	/**
	 * Same checks and steps as convertIntPoints but with float input, so relative sums keep
	 * fractions: (0.5,0) then (1.25,2) give (0.5,0) and (1.75,2).
	 */
	public static PointF[] convertFloatPoints(com.belvovio.signature.internal.c.a.s.i.imaging2.PointF[] points, int offset, int count, boolean isRelative, boolean isClosed
    ) {
			if (offset < 0 || offset > (points.length - 1))
			throw new ArgumentOutOfRangeException2("offset");
			if ((offset + count) > points.length)
			throw new ArgumentOutOfRangeException2("count");
			// One extra slot when closed, for a copy of the first point
			PointF[] result = (PointF[])SystemArray.unwrap(SystemArray.newArray(TypeHelper.getType(PointF.class), count + (isClosed ?1:0)));
			if (isRelative) {
			float px = 0, py = 0;
			for (int i = 0; i < count; i++) {
			result[i] = new PointF(points[i + offset].getX() + px, points[i + offset].getY() + py);
			px = points[i + offset].getX();
			py = points[i + offset].getY();
            }
        }
			else {
			for (int i = 0; i < count; i++)
			result[i] = new PointF(points[i + offset].getX(), points[i + offset].getY());
        }
			if (isClosed)
			result[0].copyTo(result[result.length - 1]);
			return result;
        }
}
