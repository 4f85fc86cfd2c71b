/*
 * Keeps a closed polygon as a list of IndexedValue objects, each pairing a packed point with an
 * integer mark. In a packed long, x is the float whose bits are the low 32 bits, and y comes from
 * Metrics.getY. Every constructor funnels into the long[] constructor. getIndex wraps offsets so
 * walkers can step past the last point back to the first. clearMarks and allMarked let a caller
 * tag visited points.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

// closed chain of points stored as packed coordinates
final class PointChain
{
	// internal list of points
	private ArrayList points;

	// initializes an empty chain
	PointChain()
	{
		this(new long[0]);
	}

	// initializes a rectangular chain from the origin with the given size
	PointChain(float x, float y){
		this(new EmfPlusPoint(0.0F, 0.0F, x, y));
	}
	// initializes new path from the corners of the given rectangle
	PointChain(EmfPlusPoint rect)
	{
		// Corners go left-top, right-top, right-bottom, left-bottom; orientation is not adjusted
		// here.
		this(new long[]{
			Metrics.toPoint(rect.getLeft(), rect.getTop()),
			Metrics.toPoint(rect.getRight(), rect.getTop()),
			Metrics.toPoint(rect.getRight(), rect.getBottom()),
			Metrics.toPoint(rect.getLeft(), rect.getBottom())});
	}

	// initializes the chain with the given points
	PointChain(long[] points)
	{
		if (points == null)
			throw new NullPointerException("points");
		
		this.points = new ArrayList(points.length);
		for (int p = 0; p < points.length; p++)
		{
			add(new IndexedValue(points[p]));
		}
	}

	// initializes the chain with the given points and makes it clockwise
	PointChain(long[] points, boolean reorient)
	{
		this(points);
		setClockwise(true);
	}

	 final void setClockwise(boolean value)
	{
		// The list is reversed only when the orientation reported by Adapters.isClockwise differs
		// from the requested one, so an already matching chain is left unchanged.
		if (Adapters.isClockwise(toLongs()) != value)
			Collections.reverse(points);
	}

	 final void insertAll(int index, ArrayList value)
	{
		points.addAll(index, value);
	}

	 final void addLong(long value)
	{
		add(new IndexedValue(value));
	}

	 final void add(IndexedValue value)
	{
		Adapters.add(points, value);
	}

	 final void insert(int index, IndexedValue value)
	{
		// Unlike insertAll, an index equal to size is rejected, so insert cannot append; use add
		// for that.
		if (index < 0 || index >= points.size())
			throw new IllegalArgumentException("Parameter name: index");
		
		points.add(index, value);
	}

	 final void removeAt(int index)
	{
		if (index < 0 || index >= points.size())
			throw new IllegalArgumentException("Parameter name: index");
		
		points.remove(index);
	}

	 final int indexOf(IndexedValue value)
	{
		return points.indexOf(value);
	}

	 final int getIndex(int offset)
	{
		// Wraps an offset into range: with 5 points, offset 7 gives 2. Offsets must be
		// non-negative, because -1 gives -1; an empty chain makes the remainder throw
		// ArithmeticException.
		return offset % points.size();
	}

	// returns the points as packed coordinates
	 final long[] toLongs()
	{
		long[] values = new long[points.size()];
		for (int i = 0; i < points.size(); i++)
		{
			long point = ((IndexedValue)points.get(i)).getValue();
			// Each value is rebuilt from its x and y, giving a fresh array that does not alias the
			// IndexedValue objects.
			values[i] = Metrics.toPoint(Float.intBitsToFloat((int)point),Metrics.getY(point));
		}
		return values;
	}

	 final long[] toAlternateLongs()
	{
		long[] values = new long[points.size()];
		for (int i = 0; i < points.size(); i++)
		{
			long point = ((IndexedValue)points.get(i)).getValue();
			values[i] = Adapters.toIntPoint(Adapters.toInt(Float.intBitsToFloat((int)point)),Adapters.toInt(Metrics.getY(point)));
		}
		return values;
	}

	 final void transform(Matrix matrix)
	{
		// A null or identity matrix leaves the points untouched; otherwise each IndexedValue is
		// changed in place, so anyone holding those objects sees the new coordinates.
		if (matrix != null && !matrix.isIdentity())
		{
			for(Iterator pointEnum = points.iterator(); pointEnum.hasNext();)
			{
				IndexedValue point = (IndexedValue)pointEnum.next();
				point.setValue(matrix.transformPoint(point.getValue()));
			}
		}
	}

	// ray casting test whether the point lies inside the path
	 final boolean containsPoint(long pt)
	{
		long[] points = toLongs();
		final int SIZE_LIMIT = 3;
		// Fewer than three points enclose no area, so such a chain contains nothing.
		if (points.length < SIZE_LIMIT)
			return false;
		
		boolean res = false;
		// Starting prev at the last point makes the first iteration test the closing edge from the
		// last point to the first.
		long prev = Metrics.toPoint(Float.intBitsToFloat((int)points[points.length - 1]), Metrics.getY(points[points.length - 1]));

		for (int i = 0; i < points.length; i++)
		{
			long next = Metrics.toPoint(Float.intBitsToFloat((int)points[i]), Metrics.getY(points[i]));
			long maxFn;
			long minFn;
			// Orders the edge's endpoints by x so the slope terms below use a positive x span.
			if (Float.intBitsToFloat((int)next) > Float.intBitsToFloat((int)prev))
			{
				minFn = prev;
				maxFn = next;
			}
			else
			{
				minFn = next;
				maxFn = prev;
			}
			// True only when the edge spans pt's x, strict on one side and inclusive on the other,
			// so a shared vertex counts once; for example prev x 2, next x 1 and pt x 2 counts.
			// Edges with equal x can never pass.
			if ((Float.intBitsToFloat((int)next) < Float.intBitsToFloat((int)pt)) 
					== (Float.intBitsToFloat((int)pt) <= Float.intBitsToFloat((int)prev)))
			{
				float deltaY = Metrics.getY(pt) - Metrics.getY(minFn);
				float deltaXw = Float.intBitsToFloat((int) maxFn) - Float.intBitsToFloat((int)minFn);
				float deltaYw = Metrics.getY(maxFn) - Metrics.getY(minFn);
				float deltaX = Float.intBitsToFloat((int)pt) - Float.intBitsToFloat((int)minFn);
				// Cross-multiplying avoids dividing by the x span. The test holds when pt lies
				// below the edge's y at pt's x, so each toggle is a crossing of a ray toward
				// larger y, and an odd count means inside.
				if ((deltaY * deltaXw) < (deltaYw * deltaX))
				{
					res = !res;
				}
			}
			prev = next;
		}
		return res;
	}

	 final void clearMarks()
	{
		for(Iterator iterator = points.iterator(); iterator.hasNext();)
		{
			IndexedValue point = (IndexedValue)iterator.next();
			point.setIndex(0);
		}
	}

	 final boolean allMarked(int mark)
	{
		for(Iterator iterator = points.iterator(); iterator.hasNext();)
		{
			IndexedValue point = (IndexedValue)iterator.next();
			if (point.getIndex() != mark)
				return false;
		}
		// Also true for an empty chain.
		return true;
	}

	 final PointChain copy()
	{
		// The copy holds new IndexedValue objects built only from packed values, so later changes
		// to one chain's points do not reach the other.
		return new PointChain(toLongs());
	}

	 final int size()
	{
		return points.size();
	}

	 final IndexedValue get(int index)
	{
		if (index < 0 || index >= points.size())
			throw new IllegalArgumentException("Parameter name: index");
		
		return (IndexedValue)points.get(index);
	}

	 final void set(int index, IndexedValue value)
	{
		if (index < 0 || index >= points.size())
			throw new IllegalArgumentException("Parameter name: index");
		
		points.set(index, value);
	}

	 final boolean isClockwise()
	{
		return Adapters.isClockwise(toLongs());
	}

	 final int indexOfMinXY()
	{
		float minX = Float.MAX_VALUE;
		float minY = Float.MAX_VALUE;

		int index = 0;

		for (int i = 0; i < size(); i++)
		{
			long fn = get(i).getValue();
			// Picks the lowest x and breaks ties by lowest y. For points (1,5), (1,2) and (3,0)
			// the result is 1.
			if (!(Float.intBitsToFloat((int)fn) >= minX) || (Float.intBitsToFloat((int)fn) == minX && !(Metrics.getY(fn) >= minY)))
			{
				minX = Float.intBitsToFloat((int)fn);
				minY = Metrics.getY(fn);
				index = i;
			}
		}
		return index;
	}

	 final int indexOfMaxX()
	{
		float maxX = -Float.MAX_VALUE;
		int index = 0;
		for (int i = 0; i < size(); i++)
		{
			long point = get(i).getValue();
			// The strict comparison keeps the first point on ties; an empty chain yields 0, as in
			// the other index scans.
			if (!(Float.intBitsToFloat((int)point) <= maxX))
			{
				maxX = Float.intBitsToFloat((int)point);
				index = i;
			}
		}
		return index;
	}

	 final int indexOfMinY()
	{
		float minY = Float.MAX_VALUE;
		int index = 0;
		for (int i = 0; i < size(); i++)
		{
			long point = get(i).getValue();
			if (!(Metrics.getY(point) >= minY))
			{
				minY = Metrics.getY(point);
				index = i;
			}
		}
		return index;
	}

	 final int indexOfMaxY()
	{
		float maxY = -Float.MAX_VALUE;
		int index = 0;
		for (int i = 0; i < size(); i++)
		{
			long point = get(i).getValue();
			if (!(Metrics.getY(point) <= maxY))
			{
				maxY = Metrics.getY(point);
				index = i;
			}
		}
		return index;
	}
}
