/*
 * Turns a point array with a type code per point into runs that are added to a new PathShape,
 * which becomes the brush of the first TextLine. A zero type starts a new figure. Each run of
 * equal nonzero types is flushed as straight lines when its low three bits are 1, or as curves
 * when they are 3. A run that changes type starts from the previous point, so adjacent segments
 * stay joined. Closed input first has its starting point appended to the end.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

class GradientSegments
{
	static void buildSegments(final TextLine[] segments, PointF[] points, int[] types, boolean closed)
	{
		com.belvovio.signature.internal.c.a.s.i.curves.PathShape pathShape = new PathShape();
		segments[0].setBrush(pathShape);
		if (closed)
		{
			pathShape.setClosed(closed);
			// For closed input both arrays grow by one so that point 0 is repeated at the end. The
			// extra entry takes the old last type, and the old last type keeps only its low three
			// bits. For example, a last type of 0x83 becomes 3, and the closing entry keeps 0x83.
			// Types must be non-empty, and points must be no longer than types.
			PointF[] data = (PointF[])SystemArray.unwrap(SystemArray.newArray(TypeHelper.arrayTypeOf(PointF.class), types.length + 1));
			int[] newTypes = new int[types.length + 1];

			SystemArray.wrap(points).copyTo(SystemArray.wrap(data), 0);
			points[0].copyTo(data[types.length]);
			SystemArray.wrap(types).copyTo(SystemArray.wrap(newTypes), 0);
			newTypes[types.length] = types[types.length - 1];
			newTypes[types.length - 1] &= 7;
			points = data;
			types = newTypes;
		}

		GenericList<PointF> points0 = null;

		int k = 0;
		for (int i = 0; i < points.length; ++i)
		{
			// A zero type marks a figure start: any run still open is flushed and a fresh list
			// begins with k reset.
			if (types[i] == 0)
			{
				if (k != 0 && points0 != null)
				{
					flushSegment(pathShape, points0, k);
				}
				points0 = new GenericList<PointF>();
				k = 0;
			}

			// When the type changes mid-figure, the finished run is flushed and the new one starts
			// from the previous point. For example, types 0,1,1,3,3,3 give lines through points
			// 0-2 and curves through points 2-5.
			if (k != 0 && k != types[i])
			{
				flushSegment(pathShape, points0, k);

				points0 = new GenericList<PointF>();
				if (i > 0)
				{
					points0.addItem(points[i - 1].Clone());
				}
			}

			// Until a zero type has been seen, no list exists, so earlier points are not
			// collected.
			if (points0 != null)
			{
				points0.addItem(points[i].Clone());
			}

			k = types[i];

			// The run still open at the last point is flushed here, since no later type change or
			// zero will do it.
			if (i == points.length - 1 && points0 != null)
			{
				flushSegment(pathShape, points0, k);
			}
		}
	}

	/**
	 * Only low-bit values 1 and 3 add anything; any other type silently drops the collected
	 * points.
	 */
	private static void flushSegment(PathShape pathShape, GenericList<PointF> points, int type)
	{
		// the low three bits hold the segment type
		switch (type & 7)
		{
			case 1:
				pathShape.addPoints(toArray(points));
				break;

			case 3:
				pathShape.addCurves(toArray(points));
				break;

			default:
				break;
		}
	}

	/**
	 * Copies the list into a new array in the same order.
	 */
	private static PointF[] toArray(GenericList<PointF> points)
	{
		PointF[] data = new PointF[points.size()];

		for (int i = 0; i < data.length; ++i)
		{
			data[i] = points.get_Item(i);
		}

		return data;
	}
}
