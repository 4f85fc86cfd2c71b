/*
 * Static float geometry helpers for placing labels: moving points, turning polar angles into
 * points, growing and joining bounds, testing a segment against a circle, and pushing a rectangle
 * back inside a clip area. Results come back as new objects or through single-element arrays used
 * as output parameters.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;

class GeometryUtils2
{
	public static PointF offsetPoint(final PointF point, final float offsetX, final float offsetY)
	{
		// A zero offset returns the same instance, not a copy.
		if (offsetX == 0 && offsetY == 0)
		{
			return point;
		}
		return new PointF(point.getX() + offsetX, point.getY() + offsetY);
	}

	/**
	 * Writes into xOffset[0] and yOffset[0] the shift that brings target back inside current;
	 * right and bottom overruns are checked last, so they win when target is wider or taller than
	 * current. A current span of 0 to 100 and a target of 90 to 110 give dr = -10, so the x shift
	 * is -10.
	 */
	public static boolean computeOverlapDelta(final FloatRectangle current, final FloatRectangle target,
															float[] xOffset, float[] yOffset)
	{
		yOffset[0] = 0;
		xOffset[0] = 0;

		float dl = current.getLeft() - target.getLeft();
		if (dl > 0)
		{
			xOffset[0] = dl;
		}

		float dr = current.getRight() - target.getRight();
		if (dr < 0)
		{
			xOffset[0] = dr;
		}

		float dt = current.getTop() - target.getTop();
		if (dt > 0)
		{
			yOffset[0] = dt;
		}

		float db = current.getBottom() - target.getBottom();
		if (db < 0)
		{
			yOffset[0] = db;
		}

		return xOffset[0] != 0 || yOffset[0] != 0;
	}

	public static PointF polarToPoint(final double angleDegrees, final double radius, final PointF origin)
	{
		// degrees to radians, wrapped to one full turn
		double angleComputed = angleDegrees * 0.017453292519943295 % 6.283185307179586;
		// 90 degrees with radius 10 around (0,0) gives about (0, 10).
		double x = radius * MathUtils.cos(angleComputed) + origin.getX();
		double y = radius * MathUtils.sin(angleComputed) + origin.getY();
		return new PointF((float) x, (float) y);
	}

	public static void expandBounds(final PointF pt, float[] minX, float[] minY,
													   float[] maxX, float[] maxY)
	{
		// Each array holds one running extreme that the caller must seed, for example with the
		// first point.
		minX[0] = MathUtils.minFloat(minX[0], pt.getX());
		maxX[0] = MathUtils.maxFloat(maxX[0], pt.getX());

		minY[0] = MathUtils.minFloat(minY[0], pt.getY());
		maxY[0] = MathUtils.maxFloat(maxY[0], pt.getY());
	}

	public static boolean isWithinDistance(final PointF start, final PointF end, final PointF center, double distance)
	{
		// Solves |start + t·direction − center|² = distance² as a quadratic in t and returns true
		// only when a crossing lies on the segment (0 ≤ t ≤ 1); a segment lying wholly inside the
		// circle has no such root and returns false.
		Vector2D direction = new Vector2D(end.getX() - start.getX(), end.getY() - start.getY());
		Vector2D difference = new Vector2D(start.getX() - center.getX(), start.getY() - center.getY());

		double a = direction.dot(direction.copy());
		double b = 2 * difference.dot(direction.copy());
		double c = difference.dot(difference.copy()) - distance * distance;
		double d = b * b - 4 * a * c;
		if (d < 0) return false;
		double sqrt = MathUtils.sqrt(d);
		double t0 = (-b - sqrt) / (2 * a);
		double t1 = (-b + sqrt) / (2 * a);
		if (0 <= t0 && t0 <= 1) return true;
		if (0 <= t1 && t1 <= 1) return true;
		return false;
	}

	public static FloatRectangle unionBounds(final FloatRectangle[] children)
	{
		// No rectangles give FloatRectangle.EMPTY and one gives that same instance; otherwise the
		// union spans the smallest left and top and the largest right and bottom.
		switch (children.length)
		{
			case 0:
				return FloatRectangle.EMPTY;
			case 1:
				return children[0];
		}

		FloatRectangle union = children[0].copy();

		float left = union.getLeft();
		float right = union.getRight();
		float top = union.getTop();
		float bottom = union.getBottom();
		for (int i = 1; i < children.length; ++i)
		{
			FloatRectangle rect = children[i].copy();
			left = MathUtils.minFloat(rect.getLeft(), left);
			right = MathUtils.maxFloat(rect.getRight(), right);
			top = MathUtils.minFloat(rect.getTop(), top);
			bottom = MathUtils.maxFloat(rect.getBottom(), bottom);
		}
		return new FloatRectangle(left, top, right - left, bottom - top);
	}

	public static PointF offsetPointInRect(final PointF calloutEnd, final float textWidth,
														  final float textHeight, final FloatRectangle clipRect)
	{
		// The text box is anchored by its top-left corner at the callout end.
		FloatRectangle rect = new FloatRectangle(calloutEnd.getX(), calloutEnd.getY(), textWidth, textHeight);

		return computeInsetPoint(rect, clipRect.copy());
	}

	public static PointF computeInsetPoint(final FloatRectangle innerRect, final FloatRectangle outerRect)
	{
		PointF origin = new PointF(innerRect.getX(), innerRect.getY());
		float[] offsetX = new float[]{0};
		float[] offsetY = new float[]{0};

		// The outer rectangle is passed as current, so the returned corner is shifted to bring the
		// text box inside it; with no overrun the original corner comes back.
		boolean computed = computeOverlapDelta(outerRect.copy(), innerRect.copy(), offsetX, offsetY);
		float dx = offsetX[0];
		float dy = offsetY[0];

		if (computed) return offsetPoint(origin.copy(), dx, dy);
		return origin;
	}
}
