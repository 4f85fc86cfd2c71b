/*
 * Groups shapes whose quadrilaterals overlap or nearly touch, and lets a caller-supplied Combiner
 * merge each group. mergeGroups wraps every shape in a SegmentNode that caches its area, orders
 * the nodes from largest area and indexes them in a DedupQuadTree. For each node not yet visited,
 * it collects the unvisited neighbours that isMergeable accepts. isMergeable rejects pairs whose
 * bounding boxes miss and accepts a contained corner in either direction; failing both, it accepts
 * when any pair of edges lies within 1.5 by segmentDistance. The visited flag on the nodes keeps
 * each shape in at most one group.
 */
package com.belvovio.signature.internal.barcode.symbology;

/**
 *  Helper for grouping elements.
 */
class ShapeGrouper
{
	/**
	 * Receives a group of at least two shapes whose first entry is the base shape the others were
	 * matched against; whatever it returns is added to the result unchanged.
	 */
	static interface Combiner
	{
		com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<ComponentEntry> combine(com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<ComponentEntry> shapes);
	}

	/**
	 * Per-call wrapper that carries the visited flag used by mergeGroups; compareTo orders by the
	 * cached area and casts its argument, so comparing with another type throws
	 * ClassCastException.
	 */
	protected static class SegmentNode implements com.belvovio.signature.internal.spatialindex.SpatialObject, Comparable
	{
		public ComponentEntry shape;
		public boolean visited = false;

		public SegmentNode(ComponentEntry shape)
		{
			this.shape = shape;
			// The area is computed once here; later changes to the shape's bounds do not update
			// it.
			this.area = (float)com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.quadrilateralArea(this.shape.bounds);
		}

		protected float area;

		public int compareArea(SegmentNode other)
		{
			return com.belvovio.signature.internal.external.barcode.core.recognition.arrays.FloatComparer.compare(this.area, other.area);
		}

		@Override
		public com.belvovio.signature.internal.external.barcode.core.recognition.drawing.Rect toBounds()
		{
			return this.shape.bounds.toBounds();
		}

		@Override
		public int compareTo(Object x)
		{
			return compareArea((ShapeGrouper.SegmentNode) x);
		}
	}

	/**
	 * Extracts the shapes from the nodes
	 */
	protected static com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<ComponentEntry> unwrapShapes(com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<SegmentNode> shapes)
	{
		com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<ComponentEntry> result = new com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<>();
		for (int i = 0; i < shapes.size(); i++)
		{
			result.add(shapes.get(i).shape);
		}

		return result;
	}

	/**
	 * Wraps each shape into a node
	 */
	protected static com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<SegmentNode> wrapShapes(com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<ComponentEntry> shapes)
	{
		com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<SegmentNode> result = new com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<SegmentNode>();
		for (int i = 0; i < shapes.size(); i++)
		{
			result.add(new SegmentNode(shapes.get(i)));
		}

		return result;
	}

	/**
	 * Merges close enough segments and calls provided combiner on each group.
	 * 
	 * @param input Input collection of shapes.
	 * @param combiner Used to merge close shapes.
	 * @return Collection of shapes.
	 */
	@SuppressWarnings("unchecked")
	public static com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<ComponentEntry> mergeGroups(com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<ComponentEntry> input, Combiner combiner)
	{
		com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<ComponentEntry> result = new com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<>();

		// Fresh nodes are made on every call, so visited flags never carry over from an earlier
		// call.
		com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<SegmentNode> values = wrapShapes(input);
		// Sorting by area and then reversing puts larger shapes first, so each group is seeded by
		// its largest remaining shape.
		values.sort();
		values.reverse();
		com.belvovio.signature.internal.spatialindex.PartitionIndex index = new com.belvovio.signature.internal.spatialindex.DedupQuadTree<>(values);
		int i, j;

		// By the time the loop reaches i, every index below i is visited. Any unvisited neighbour
		// found later therefore sits further down the list and has no larger area than the base.
		for (i = 0; i < values.size(); i++)
		{
			if (!values.get(i).visited)
			{
				SegmentNode baseNode = values.get(i);
				values.get(i).visited = true;

				com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<SegmentNode> closeNodes = new com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<>();
				// The search can return the base node itself; it is skipped because it was marked
				// visited just above.
				com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<SegmentNode> found = index.search(baseNode.toBounds().normalized(), 4);
				SegmentNode testNode;
				for (j = 0; j < found.size(); j++)
				{
					testNode = found.get(j);
					if (!testNode.visited)
					{
						// Each candidate is tested against the base only, not against other
						// members, so grouping is not transitive: a shape close only to a member
						// joins a later group or stays alone.
						if (isMergeable(baseNode.shape.bounds, testNode.shape.bounds))
						{
							testNode.visited = true;
							closeNodes.add(testNode);
						}
					}
				}

				// A shape with no mergeable neighbour is passed through without calling the
				// combiner.
				if (closeNodes.size() <= 0)
				{
					result.add(baseNode.shape);
					continue;
				}

				// The base goes at index 0, ahead of its neighbours in search order.
				closeNodes.add(0, baseNode);

				com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<ComponentEntry> combinerResult = combiner.combine(unwrapShapes(closeNodes));

				result.addAll(combinerResult);
			}
		}

		return result;
	}

	/**
	 * Checking the mutual arrangement of linear segments
	 */
	public static boolean isMergeable(com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad lhs, com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad rhs)
	{
		// A cheap axis-aligned test rejects pairs whose bounding rectangles do not meet, before
		// any corner or edge geometry runs.
		if (!lhs.toBounds().intersects(rhs.toBounds().normalized()))
		{
			return false;
		}

		// Testing corners in both directions also catches one quadrilateral lying wholly inside
		// the other, where the larger one has no corner inside the smaller.
		if (containsAnyCorner(lhs, rhs))
		{
			return true;
		}

		if (containsAnyCorner(rhs, lhs))
		{
			return true;
		}

		// Corners are rounded to integers before the edges are formed, and the four checks below
		// cover the top, right, bottom and left edges of lhs in turn.
		double mergeThreshold = 1.5;
		if (isNearEdges(new com.belvovio.signature.internal.c.a.b.i.imaging.PointPair(lhs.topLeft.toInt(), lhs.topRight.toInt()), rhs, mergeThreshold))
		{
			return true;
		}

		if (isNearEdges(new com.belvovio.signature.internal.c.a.b.i.imaging.PointPair(lhs.topRight.toInt(), lhs.bottomRight.toInt()), rhs, mergeThreshold))
		{
			return true;
		}

		if (isNearEdges(new com.belvovio.signature.internal.c.a.b.i.imaging.PointPair(lhs.bottomRight.toInt(), lhs.bottomLeft.toInt()), rhs, mergeThreshold))
		{
			return true;
		}

		if (isNearEdges(new com.belvovio.signature.internal.c.a.b.i.imaging.PointPair(lhs.topLeft.toInt(), lhs.bottomLeft.toInt()), rhs, mergeThreshold))
		{
			return true;
		}

		return false;
	}

	/**
	 * Checks whether the edge lies within the threshold of any edge of the quadrilateral.
	 */
	public static boolean isNearEdges(com.belvovio.signature.internal.c.a.b.i.imaging.PointPair edge, com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad corners, double threshold)
	{
		// Integer.MAX_VALUE is the fallback when intersectLines finds no meeting point, so such a
		// pair is never counted as near for any ordinary threshold.
		if (segmentDistance(edge, new com.belvovio.signature.internal.c.a.b.i.imaging.PointPair(corners.topLeft.toInt(), corners.topRight.toInt()), java.lang.Integer.MAX_VALUE) <= threshold)
		{
			return true;
		}
		if (segmentDistance(edge, new com.belvovio.signature.internal.c.a.b.i.imaging.PointPair(corners.topRight.toInt(), corners.bottomRight.toInt()), java.lang.Integer.MAX_VALUE) <= threshold)
		{
			return true;
		}
		if (segmentDistance(edge, new com.belvovio.signature.internal.c.a.b.i.imaging.PointPair(corners.bottomRight.toInt(), corners.bottomLeft.toInt()), java.lang.Integer.MAX_VALUE) <= threshold)
		{
			return true;
		}
		if (segmentDistance(edge, new com.belvovio.signature.internal.c.a.b.i.imaging.PointPair(corners.topLeft.toInt(), corners.bottomLeft.toInt()), java.lang.Integer.MAX_VALUE) <= threshold)
		{
			return true;
		}
		return false;
	}

	/**
	 * Calculate distance between two finite segments
	 */
	protected static double segmentDistance(com.belvovio.signature.internal.c.a.b.i.imaging.PointPair lhs, com.belvovio.signature.internal.c.a.b.i.imaging.PointPair rhs, double defaultValue)
	{
		// The intersection is taken on the infinite lines through both segments; a null result
		// returns the default value.
		com.belvovio.signature.internal.c.a.b.i.imaging.SamplePoint points = com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.intersectLines(
			new com.belvovio.signature.internal.c.a.b.i.imaging.Line(lhs.start.toInt(), lhs.end.toInt()),
			new com.belvovio.signature.internal.c.a.b.i.imaging.Line(rhs.start.toInt(), rhs.end.toInt()));

		if (null != points)
		{
			com.belvovio.signature.internal.external.barcode.core.recognition.drawing.PointF point = points.getExactPoint().toFloat();

			double distance;
			double lhsLength = com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.distance(lhs.start.toInt(), lhs.end.toInt());
			double rhsLength = com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.distance(rhs.start.toInt(), rhs.end.toInt());
			// The distance from the intersection to the farther endpoint, minus the segment
			// length, is how far the intersection lies beyond that segment. It is zero or less
			// when the intersection lies on the segment.
			double firstD = com.belvovio.signature.internal.arrays.MathHelper.maxDouble(
				com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.floatDistance(com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.toFloatPoint(lhs.start.toInt()).toFloat(), point.toFloat()),
				com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.floatDistance(com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.toFloatPoint(lhs.end.toInt()).toFloat(), point.toFloat())) - lhsLength;

			double secondD = com.belvovio.signature.internal.arrays.MathHelper.maxDouble(
				com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.floatDistance(com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.toFloatPoint(rhs.start.toInt()).toFloat(), point.toFloat()),
				com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.floatDistance(com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.toFloatPoint(rhs.end.toInt()).toFloat(), point.toFloat())) - rhsLength;

			// Example: lhs (0,0)-(10,0) and rhs (12,-5)-(12,5) meet at (12,0); firstD is
			// max(12,2)-10 = 2, secondD is max(5,5)-10 = -5, so the distance is 2, which exceeds
			// the 1.5 used by isMergeable.
			distance = com.belvovio.signature.internal.arrays.MathHelper.maxDouble(firstD, secondD);

			// Crossing segments give zero or less on both sides, so the result is clamped to zero.
			if (distance < 0)
			{
				distance = 0;
			}
			return distance;
		}

		return defaultValue;
	}

	/**
	 * Checks if any corner of lhs is inside of rhs 
	 */
	protected static boolean containsAnyCorner(com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad lhs, com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad rhs)
	{
		// Corners are rounded to integers and tested in turn; the first one found inside rhs ends
		// the check.
		if (com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.isInsideQuadrilateral(rhs, lhs.topLeft.toInt()))
		{
			return true;
		}
		if (com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.isInsideQuadrilateral(rhs, lhs.topRight.toInt()))
		{
			return true;
		}
		if (com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.isInsideQuadrilateral(rhs, lhs.bottomRight.toInt()))
		{
			return true;
		}
		if (com.belvovio.signature.internal.c.a.b.i.imaging.Geometry.isInsideQuadrilateral(rhs, lhs.bottomLeft.toInt()))
		{
			return true;
		}
		return false;
	}
}
