/*
 * Holds a polygon as an ordered vertex array, together with a cached axis-aligned bounding box
 * (origin, width, height). Transforms replace vertices in place around the box centre and then
 * recompute the box through updateBounds. moveCenterTo instead shifts the box by the same amount,
 * because a translation leaves its size unchanged. Containment and disjointness use a ray-casting
 * point test against vertex lists, while intersectsAnyOf compares only bounding boxes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericSource;
import com.belvovio.signature.internal.chart.layout.dotnet.System.Disposable;
import com.belvovio.signature.internal.chart.layout.dotnet.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.dotnet.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.chart.layout.support.types.TypeHelper;
import java.util.Iterator;

class TransformablePolygon
{
	/**
	 * Transforms write new points into this array. When it comes from the PointF[] constructor,
	 * the caller's array is changed as well.
	 */
	private final PointF[] vertices;
	private float width;
	private float height;
	private float originX;
	private float originY;

	public final PointF[] getVertices()
	{
		return vertices;
	}

	public final float getWidth()
	{
		return width;
	}

	public final float getHeight()
	{
		return height;
	}

	public final float getOriginX()
	{
		return originX;
	}

	public final float getOriginY()
	{
		return originY;
	}

	public final FloatRectangle getBounds()
	{
		return new FloatRectangle(originX, originY, width, height);
	}

	public final PointF getCenter()
	{
		return new PointF(originX + width / 2.0F, originY + height / 2.0F);
	}

	public final void moveCenterTo(PointF center)
	{
		PointF oldCenter = getCenter().copy();
		float dx = center.getX() - oldCenter.getX();
		float dy = center.getY() - oldCenter.getY();
		originX += dx;
		originY += dy;
		PointF currentCoord = new PointF();

		for (int i = 0; i < vertices.length; ++i)
		{
			vertices[i].copyTo(currentCoord);
			vertices[i] = new PointF(currentCoord.getX() + dx, currentCoord.getY() + dy);
		}
	}

	/**
	 * Width and height must be non-zero, or the scale factors become infinite or NaN. For example,
	 * width 100 and dw 20 give wm = 1.2, a width of 120 and an origin moved left by 10, so the
	 * centre stays fixed while the vertices are scaled about it.
	 */
	public final void resize(float dw, float dh)
	{
		if ((dw == 0.0F) && (dh == 0.0F))
		{
			return;
		}

		float wm = 1.0F + dw / width;
		float hm = 1.0F + dh / height;
		width *= wm;
		height *= hm;
		originX -= dw / 2.0F;
		originY -= dh / 2.0F;
		PointF center = getCenter().copy();
		PointF currentCoord = new PointF();

		for (int i = 0; i < vertices.length; ++i)
		{
			vertices[i].copyTo(currentCoord);
			float dx = (currentCoord.getX() - center.getX()) * wm;
			float dy = (currentCoord.getY() - center.getY()) * hm;
			vertices[i] = new PointF(center.getX() + dx, center.getY() + dy);
		}

		updateBounds();
	}

	public final void rotate(float degrees)
	{
		if (degrees == 0.0F)
		{
			return;
		}

		if (degrees < 0.0F)
		{
			// Only one 360 is added, and the modulo below wraps anything larger.
			degrees += 360.0F;
		}

		double radians = degrees * 0.017453292519943295D % 6.283185307179586D;
		double cosTheta = MathUtils.cos(radians);
		double sinTheta = MathUtils.sin(radians);
		PointF center = getCenter().copy();
		PointF currentCoord = new PointF();

		for (int i = 0; i < vertices.length; ++i)
		{
			vertices[i].copyTo(currentCoord);
			float dx = currentCoord.getX() - center.getX();
			float dy = currentCoord.getY() - center.getY();
			// This is the standard rotation about the centre. At 90°, a point one unit right of
			// the centre moves to one unit along +y.
			vertices[i] = new PointF((float)(center.getX() + dx * cosTheta - dy * sinTheta), (float)(center.getY() + dx * sinTheta + dy * cosTheta));
		}

		updateBounds();
	}

	public TransformablePolygon(FloatRectangle rect)
	{
		// The corners run top-left, top-right, bottom-right, bottom-left.
		vertices = (PointF[])(PointF[])SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 4));
		vertices[0] = new PointF(rect.getLeft(), rect.getTop());
		vertices[1] = new PointF(rect.getRight(), rect.getTop());
		vertices[2] = new PointF(rect.getRight(), rect.getBottom());
		vertices[3] = new PointF(rect.getLeft(), rect.getBottom());
		updateBounds();
	}

	public TransformablePolygon(FloatRectangle[] rects)
	{
		// Four corners per rectangle are appended in sequence, and the whole array is then treated
		// as one vertex list.
		vertices = (PointF[])(PointF[])SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), rects.length * 4));

		for (int i = 0; i < rects.length; ++i)
		{
			int off = i * 4;
			FloatRectangle currentRect = rects[i].copy();
			vertices[off + 0] = new PointF(currentRect.getLeft(), currentRect.getTop());
			vertices[off + 1] = new PointF(currentRect.getRight(), currentRect.getTop());
			vertices[off + 2] = new PointF(currentRect.getRight(), currentRect.getBottom());
			vertices[off + 3] = new PointF(currentRect.getLeft(), currentRect.getBottom());
		}

		updateBounds();
	}

	public TransformablePolygon(PointF[] points)
	{
		vertices = points;
		updateBounds();
	}

	private void updateBounds()
	{
		// An empty polygon gets a zero box at the origin.
		if (vertices.length == 0)
		{
			height = 0.0F;
			width = 0.0F;
			originY = 0.0F;
			originX = 0.0F;
		}
		else
		{
			float left = vertices[0].getX();
			float top = vertices[0].getY();
			float right = vertices[0].getX();
			float bottom = vertices[0].getY();

			for (int i = 1; i < vertices.length; ++i)
			{
				// One-element arrays serve as out parameters for expandBounds, and their results
				// are copied back each pass.
				float[] leftRef = new float[] { left };
				float[] topRef = new float[] { top };
				float[] rightRef = new float[] { right };
				float[] bottomRef = new float[] { bottom };
				GeometryUtils2.expandBounds(vertices[i].copy(), leftRef, topRef, rightRef, bottomRef);
				left = leftRef[0];
				top = topRef[0];
				right = rightRef[0];
				bottom = bottomRef[0];
			}

			originX = left;
			originY = top;
			width = right - left;
			height = bottom - top;
		}
	}

	public final boolean containsPoint(PointF point)
	{
		return isPointInside(point.copy(), vertices);
	}

	public final boolean containsPolygon(TransformablePolygon ntp)
	{
		// Only ntp's vertices are tested, so the result says that every vertex of ntp lies inside
		// this polygon.
		return allVerticesInside(vertices, ntp.vertices);
	}

	public final boolean isDisjointFrom(TransformablePolygon ntp2)
	{
		// Only this polygon's vertices are tested against ntp2. The method returns false as soon
		// as one of them lies inside ntp2.
		for (PointF vertex : vertices)
		{
			if (isPointInside(vertex.copy(), ntp2.vertices))
			{
				return false;
			}
		}

		return true;
	}

	public final boolean intersectsAnyOf(GenericSource<TransformablePolygon> polygons, float inflate)
	{
		FloatRectangle bounds = getBounds().copy();

		if (inflate > 0.0F)
		{
			// Inflation applies only when inflate is positive. Zero or negative values keep the
			// bounds unchanged.
			bounds.inflate(inflate, inflate);
		}

		Iterator enumerator = polygons.getEnumerator();

		try
		{
			while (enumerator.hasNext())
			{
				TransformablePolygon polygon = (TransformablePolygon)enumerator.next();

				if (bounds.intersects(polygon.getBounds().copy()))
				{
					return true;
				}
			}
		}
		finally
		{
			// The enumerator is disposed even after an early return of true.
			if (TypeHelper.isInstance(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}

		}

		return false;
	}

	private static boolean allVerticesInside(PointF[] smaller, PointF[] envelope)
	{
		for (PointF vertex : smaller)
		{
			if (!isPointInside(vertex.copy(), envelope))
			{
				return false;
			}
		}

		return true;
	}

	// Ray casting: the result flips for every polygon edge crossed by a horizontal ray from the point.
	private static boolean isPointInside(PointF point, PointF[] polygonVertices)
	{
		boolean inside = false;
		int count = polygonVertices.length;
	
		for (int i = 0; i < count; ++i)
		{
			int j;
			// Vertex j is the previous vertex, wrapping to the last one when i is 0. An edge
			// counts only when it straddles the point's y, which also keeps the divisor non-zero.
			// For the square (0,0),(10,0),(10,10),(0,10) and the point (5,5), only the right edge
			// is crossed (5 < 10), so the result is true.
			if (i < count && (polygonVertices[i].getY() > point.getY()) != (polygonVertices[j = i == 0 ? count - 1 : i - 1].getY() > point.getY()) && point.getX() < (polygonVertices[j].getX() - polygonVertices[i].getX()) * (point.getY() - polygonVertices[i].getY()) / (polygonVertices[j].getY() - polygonVertices[i].getY()) + polygonVertices[i].getX())
			{
				inside = !inside;
			}

		}

		return inside;
	}
}
