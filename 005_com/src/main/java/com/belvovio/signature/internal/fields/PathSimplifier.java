package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Line;
import com.belvovio.signature.internal.pdf.LineSegment;
import com.belvovio.signature.internal.pdf.Metrics;

import java.util.ArrayList;
import java.util.Iterator;

// removes runs of points from a point chain and replaces each run with a single intersection point
final class PathSimplifier
{
	// path to simplify
	private PointChain path;
	// index of min y
	private int startIndex;
	// index of max y
	private int endIndex;
	// count of points in path
	private int pointCount;
	// true while walking from the start index towards the end index
	private boolean forward;
	// run being collected
	private CellMetrics current;

	private ArrayList segments;

	private LineSegment[] forwardTable;

	private LineSegment[] backwardTable;

	private long minBound;
	private long maxBound;
	private Line forwardRange;
	private Line backwardRange;

	PathSimplifier()
	{
		minBound = 0;
		maxBound = 0;
	}

	/**
	 * mutates the given chain in place; null chains and chains of under four points are left
	 * unchanged, including their orientation
	 */
	static void simplify(PointChain path)
	{
		// only chains of at least four points are simplified
		if (path != null && path.size() >= 4)
		{
			PathSimplifier simplifier = new PathSimplifier();
			simplifier.path = path;
			// the indices below are taken after reorienting, because a reversal renumbers every
			// point
			simplifier.path.setClockwise(true);
			simplifier.startIndex = simplifier.path.indexOfMinY();
			simplifier.endIndex = simplifier.path.indexOfMaxY();
			simplifier.pointCount = simplifier.path.size();
			// forwardTable holds the edges from the min-y point to the max-y point, backwardTable
			// the edges from there back round to the min-y point
			simplifier.forwardTable = simplifier.buildTable(simplifier.startIndex, simplifier.endIndex);
			simplifier.backwardTable = simplifier.buildTable(simplifier.endIndex, simplifier.startIndex);

			simplifier.forward = true;
			simplifier.current = null;
			simplifier.segments = new ArrayList();

			// the bound lines pass through the leftmost point (lowest y on ties) and the rightmost
			// point
			simplifier.minBound = simplifier.path.get(simplifier.path.indexOfMinXY()).getValue();
			simplifier.maxBound = simplifier.path.get(simplifier.path.indexOfMaxX()).getValue();
			simplifier.forwardRange = Line.through(simplifier.minBound,false);
			simplifier.backwardRange = Line.through(simplifier.maxBound,false);

			simplifier.processSegments();
			simplifier.mergeSegments();
		}
	}

	private void processSegments()
	{
		// walks pointCount - 1 edges starting at the min-y point, so the closing edge back to it
		// is never visited
		for (int j = 0; j < pointCount - 1; j++)
		{
			int i1 = getIndex(startIndex + j);
			int i2 = getIndex(i1 + 1);
			long v1 = path.get(i1).getValue();
			long v2 = path.get(i2).getValue();

			// reaching the max-y point ends any open run with that point and switches to the
			// backward table
			if (i2 == endIndex)
			{
				if (current != null)
				{
					current.setTotalValue(v2);
					Adapters.add(segments, current);
				}
				current = null;
				forward = false;
			}
			else
			{
				// on the last visited edge the following point is the start point, so a run still
				// open there is closed with its value or it would be lost after the loop
				boolean lastSegment = j == pointCount - 2;
				
				// table position of the current point; the edges touching it are skipped below
				int mDiv = forward ? countSteps(startIndex, i2) + 1 : countSteps(endIndex, i2) + 1;

				// example: startIndex 1 and i2 3 give mDiv 2, so table edges 1 (2 to 3) and 2 (3
				// to 4) are skipped
				LineSegment[] segs = forward ? forwardTable : backwardTable;
				Line range = forward ? forwardRange : backwardRange;
				Line range2 = Line.through(v2,true);

				long[] value = new long[] { 0 };


				// intersect the line through the current point with the bound line of this direction
				boolean isIntersects = Line.intersects(range, range2, value, true);

				// check intersection with other segments of the path
				if (isIntersects)
				{
					// segment from the current point to its hit on the bound line; the point joins
					// a run only if this segment crosses an edge not touching it
					LineSegment segment = new LineSegment(v2, value[0]);
					value = new long[] { 0 };
					isIntersects = false;
					for (int pos = 0; pos < segs.length; pos++)
					{
						if (pos != mDiv - 1 && pos != mDiv && LineSegment.crosses(segs[pos], segment, value, true))
						{
							isIntersects = true;
							break;
						}
					}
				}

				// try to continue current interval
				if (isIntersects)
				{
					if (current == null)
					{
						// create new current interval
						current = new CellMetrics();
						current.setFlagged(forward);
						// startIndex and offset describe the point before the run; start and end
						// values hold its first and latest points
						current.setStartIndex(i1);
						current.setOffset(v1);
						current.setStartValue(v2);
						current.setEndValue(v2);
						current.setCount(current.getCount() + 1);
						if (lastSegment)
						{
							closeSegment(path.get(getIndex(i2 + 1)).getValue());
						}
					}
					else
					{
						current.setEndValue(v2);
						current.setCount(current.getCount() + 1);
						if (lastSegment)
						{
							closeSegment(path.get(getIndex(i2 + 1)).getValue());
						}
					}
				}
				else
				{
					if (current != null)
					{
						// v2 is not in the run; it becomes the run's total value, the point after
						// it
						closeSegment(v2);
					}
				}
			}
		}
	}

	private int getIndex(int i)
	{
		return path.getIndex(i);
	}

	private void closeSegment(long endValue)
	{
		current.setTotalValue(endValue);
		Adapters.add(segments, current);
		current = null;
	}

	/**
	 * when both indices are equal the walk goes round the whole ring, giving one edge per point
	 */
	private LineSegment[] buildTable(int startIndex, int endIndex)
	{
		// edges of the path from startIndex up to endIndex
		int stepCount = countSteps(startIndex, endIndex) + 1;
		LineSegment[] segments = new LineSegment[stepCount];
		for (int p = 0; p < stepCount; p++)
		{
			int i1 = getIndex(startIndex + p);
			int i2 = getIndex(startIndex + p + 1);
			segments[p] = new LineSegment(path.get(i1).getValue(), path.get(i2).getValue());
		}
		return segments;
	}
	
	/**
	 * counts points strictly between l and r walking forward; e.g. 6 points, l 1, r 4 gives 2; l
	 * equal to r gives size - 1
	 */
	private int countSteps(int l, int r)
	{
		int n=0;
		for (int i = getIndex(l + 1); i != r; i = getIndex(i + 1))
		{
			n++;
		}
		return n;
	}

	private void mergeSegments()
	{
		ArrayList merged = new ArrayList();
		for(Iterator iterator = segments.iterator(); iterator.hasNext();)
		{
			// take next segment and compare with all previous
			CellMetrics segment = (CellMetrics)iterator.next();
			// every earlier run with a lower start has already removed count - 1 points, so this
			// start shifts left by that sum
			adjustStarts(segment, merged);

			emitSegment(segment);
			Adapters.add(merged, segment);
		}
	}

	private static void adjustStarts(CellMetrics segment, ArrayList merged)
	{
		for(Iterator iterator = merged.iterator(); iterator.hasNext();)
		{
			CellMetrics s = (CellMetrics)iterator.next();
			if (s.getStartIndex() < segment.getStartIndex())
			{
				// correct current segments startIndex
				segment.setStartIndex(segment.getStartIndex() - (s.getCount() - 1));
			}
		}
	}

	/**
	 * net removal is always count - 1: count points go, then either one point is inserted or count
	 * is raised by one
	 */
	private void emitSegment(CellMetrics segment)
	{
		// remove the points of the run
		int ind = getIndex(segment.getStartIndex() + 1);
		for (int i = 0; i < segment.getCount(); i++)
		{
			path.removeAt(ind);
		}

		// start and end at the same height: no replacement point is inserted
		if (Adapters.nearlyEqual(
			Metrics.getY(segment.getOffset()),
			Metrics.getY(segment.getTotalValue())))
		{
			segment.setCount(segment.getCount() + 1);
			return;
		}

		// the choice compares the x of the points before and after the run and flips with the walk
		// direction
		boolean fromOffset = Float.intBitsToFloat((int)segment.getOffset()) < Float.intBitsToFloat((int)segment.getTotalValue())
				? segment.isFlagged() : !segment.isFlagged();
		// the replacement point lies where the line through one neighbour meets the edge joining
		// the run to the other neighbour
		Line flatRange = Line.through(fromOffset ? segment.getOffset() : segment.getTotalValue(),true);
		Line e1Range = new Line(
			fromOffset ? segment.getEndValue() : segment.getStartValue(),
			fromOffset ? segment.getTotalValue() : segment.getOffset());
		long[] point = new long[] { 0 };
		Line.intersection(flatRange, e1Range, point);
		// insert needs ind to be below the current size
		path.insert(ind, new IndexedValue(point[0]));
	}
}
