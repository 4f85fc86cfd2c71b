/*
 * Holds a list of points with an edge map and a level, and builds the polyline that joins
 * consecutive points once, in the constructor.
 */
package com.belvovio.signature.internal.c.a.b.i.linetrace;

import com.belvovio.signature.internal.common.api.barcode.impl.collections.IntValue;
import com.belvovio.signature.internal.common.api.barcode.impl.generics.ObjectList;
import com.belvovio.signature.internal.common.api.barcode.impl.geometry.Point2;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.common.api.barcode.impl.maps.Dictionary2;

public class PolylineModel {
	public int level;
	public ObjectList<Point2> points;
	public Dictionary2<Integer, WeightedEdge> edgeMap;
	public IntValue polyline;

	public PolylineModel(ObjectList<Point2> points, Dictionary2<Integer, WeightedEdge> edgeMap, int level) {
		this.points = points;
		this.edgeMap = edgeMap;
		this.level = level;
		// The polyline is computed from the points at construction; later changes to the public
		// points field do not rebuild it.
		this.polyline = toPolyline(points);
	}

	// Joins each pair of consecutive points.
	public static IntValue toPolyline(ObjectList<Point2> points) {
		final IntValue polyline = new IntValue();
		// n points give n-1 joins; an empty or single-point list leaves the polyline empty.
		for (int pos = 0; pos < points.size() - 1; ++pos) {
			polyline.add(LinePairs.join(points.getItem(pos), points.getItem(pos + 1)));
		}
		return polyline;
	}
}
