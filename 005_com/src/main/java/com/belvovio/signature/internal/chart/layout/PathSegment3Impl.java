package com.belvovio.signature.internal.chart.layout;

import java.awt.geom.Point2D;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

/**
 * Represents a segment of a path.
 */
public class PathSegment3Impl implements PathSegment3 {
	int commandType;
	boolean relative;
	PointF[] pointArray;
	int pointsType;

	/**
	 * Clones the array, so later changes to the caller's array do not alter this segment, but the
	 * PointF elements are shared. A null points argument leaves pointArray null.
	 */
	PathSegment3Impl(int commandType, PointF[] points, int pointsType, boolean relative) {
		this.relative = relative;

		this.commandType = commandType;
		this.pointsType = pointsType;

		this.pointArray = null;
		if (points != null) {
			this.pointArray = points.clone();
		}
	}

	/**
	 * Gets the points of the segment.
	 */
	@Override
	public final Point2D.Float[] getPoints() {
		// Converts the stored points on every call instead of handing out the internal array.
		return ArrayHelper.toPoint2DArray(this.pointArray);
	}

	/**
	 * Gets the command type.
	 */
	@Override
	public final int getCommandType() {
		return this.commandType;
	}

	/**
	 * Indicates if the segment is relative.
	 */
	@Override
	public final boolean isRelative() {
		return this.relative;
	}

	@Override
	public final int getPointsType() {
		return pointsType;
	}
}
