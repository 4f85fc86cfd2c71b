/*
 * Path shape settings: four control points, origin, edit mode, angle and a path of segments. The
 * points start as NaN pairs, which marks them as unset. Their setters copy coordinates into the
 * shape's own PointF objects, so each getter keeps returning the same instance.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

public class PathShapeImpl extends ChartOptionsBase implements PathShape {

	/**
	 * A NaN pair is what the getters return until a setter copies real coordinates in.
	 */
	PointF point1 = new PointF(Float.NaN, Float.NaN);
	PointF point2 = new PointF(Float.NaN, Float.NaN);

	PointF point3 = new PointF(Float.NaN, Float.NaN);
	PointF point4 = new PointF(Float.NaN, Float.NaN);

	int origin;
	PathSegmentCollectionImpl path;
	int pathEditMode;
	float angle;

	PointF getPoint1() {
		return this.point1;
	}

	/**
	 * value must be non-null. Its coordinates are copied into point1, so later changes to value
	 * don't affect the shape. Changing the object returned by getPoint1 does change it.
	 */
	void setPoint1(PointF value) {
		value.copyTo(this.point1);
	}

	PointF getPoint2() {
		return this.point2;
	}

	void setPoint2(PointF value) {
		value.copyTo(this.point2);
	}

	PointF getPoint3() {
		return this.point3;
	}

	void setPoint3(PointF value) {
		value.copyTo(this.point3);
	}

	PointF getPoint4() {
		return this.point4;
	}

	void setPoint4(PointF value) {
		value.copyTo(this.point4);
	}

	/**
	 * Gets the shape origin.
	 */
	@Override
	public final int getOrigin() {
		return this.origin;
	}

	/**
	 * Sets the shape origin.
	 */
	@Override
	public final void setOrigin(int value) {
		this.origin = value;
	}

	/**
	 * Gets the path.
	 */
	@Override
	public final PathSegmentCollection getPath() {
		return this.path;
	}

	/**
	 * Sets the path.
	 */
	@Override
	public final void setPath(PathSegmentCollection value) {
		// A null value is stored as is. Any PathSegmentCollection that is not a
		// PathSegmentCollectionImpl makes the cast throw ClassCastException.
		this.path = (PathSegmentCollectionImpl) value;
	}

	/**
	 * Gets shape path edit mode.
	 */
	@Override
	public final int getPathEditMode() {
		return this.pathEditMode;
	}

	/**
	 * Sets shape path edit mode.
	 */
	@Override
	public final void setPathEditMode(int value) {
		this.pathEditMode = value;
	}

	/**
	 * Gets the shape angle.
	 */
	@Override
	public final float getAngle() {
		return this.angle;
	}

	/**
	 * Sets the shape angle.
	 */
	@Override
	public final void setAngle(float value) {
		this.angle = value;
	}
}
