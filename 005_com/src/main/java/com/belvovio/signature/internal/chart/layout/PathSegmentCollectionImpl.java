/*
 * Holds the segments of one path in a GenericList. addSegment builds each PathSegment3Impl from
 * raw command data and appends it, and all three iteration entry points hand back the same list
 * enumerator.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

/**
 * Represents a collection of {@code PathSegment3} instances for a path.
 */
public class PathSegmentCollectionImpl implements PathSegmentCollection {
	GenericList<PathSegment3> segments = new GenericList<PathSegment3>();

	/**
	 * Builds the segment and appends it. The constructor clones the points array, so later writes
	 * to the caller's array don't reach the segment. The new segment is returned so the caller can
	 * keep it.
	 */
	PathSegment3 addSegment(int cmdType, PointF[] points, int pointsType, boolean relative) {
		PathSegment3Impl seg = new PathSegment3Impl(cmdType, points, pointsType, relative);
		this.segments.addItem(seg);
		return seg;
	}

	@Override
	public final IEnumerator<PathSegment3> getPointsIterator() {
		return this.segments.getItemsEnumerator();
	}

	/**
	 * Both the collections-style getEnumerator and the Java iterator simply return
	 * getPointsIterator, so every form of iteration walks the same list.
	 */
	@Override
	public com.belvovio.signature.internal.chart.layout.collections.IEnumerator getEnumerator() {
		return getPointsIterator();
	}

	@Override
	public Iterator iterator() {
		return getPointsIterator();
	}
}
