/*
 * Shared base for the arc-style records. It stores a start point and an end point alongside the
 * bounding rectangle kept by RectangleRecord. read and write place the two points, end point
 * first, ahead of the rectangle data and then hand off to the parent, so getDataSize adds their 8
 * bytes. During playback, subclasses call createArc, which turns each point into an angle around
 * the rectangle's centre and picks the sweep sign from the drawing direction.
 */
package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.wmf.records.RectangleRecord;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.io.IOException;

/**
 * The Wmf arc base shape.
 */
public abstract class ArcBaseShape extends RectangleRecord
{
	/**
	 * The Start point
	 */
	Point startPoint;
	/**
	 * The End point
	 */
	Point endPoint;

	public ArcBaseShape()
	{
		super();
	}

	protected ArcBaseShape(Rectangle boundary, Point start, Point end)
	{
		super(boundary);
		this.startPoint = start;
		this.endPoint = end;
	}

	@Override
	public void read(byte[] buffer, int position, int recordSize) throws MetafileException, IOException
	{
		// Each point is stored y before x, and the end point comes first, so the first two shorts
		// fill endPoint.
		int y = LittleEndianUtil.readShort(buffer, position);
		position += 2;
		int x = LittleEndianUtil.readShort(buffer, position);
		position += 2;
		this.endPoint = new Point(x, y);
		y = LittleEndianUtil.readShort(buffer, position);
		position += 2;
		x = LittleEndianUtil.readShort(buffer, position);
		position += 2;
		this.startPoint = new Point(x, y);
		// Position is now past the 8 point bytes, and the parent reads the bounds from there.
		super.read(buffer, position, recordSize);
	}

	@Override
	public int getDataSize()
	{
		// Two points of two shorts each add 8 bytes to the bounds data.
		return super.getDataSize() + 8;
	}

	@Override
	public int write(byte[] buffer, int position)
	{
		// Mirrors read's layout: end point, then start point, then the parent writes the bounds.
		LittleEndianUtil.writePointShortFlipped(buffer, position, this.endPoint);
		position += 4;
		LittleEndianUtil.writePointShortFlipped(buffer, position, this.startPoint);
		position += 4;

		return super.write(buffer, position);
	}

	protected final Arc2D.Float createArc(int drawingDirection, int closure)
	{
		float startAngle = this.angleOf(this.startPoint);
		float endAngle = this.angleOf(this.endPoint);
		// direction 2 sweeps towards decreasing angles
		if (drawingDirection == 2)
		{
			if (endAngle > startAngle)
			{
				endAngle -= 360;
			}
		}
		else
		{
			if (endAngle < startAngle)
			{
				endAngle += 360;
			}
		}
		// A direction other than 2 sweeps towards increasing angles. For example, start 350 and
		// end 10 with direction 1 give end 370 and extent 20. With direction 2, start 10 and end
		// 350 give end -10 and extent -20.
		float extent = endAngle - startAngle;
		// equal start and end points give a full ellipse
		if (Math.abs(extent) < 1e-05)
		{
			extent = 360;
		}

		// closure goes straight to Arc2D, so each subclass chooses its own shape (OPEN, CHORD or
		// PIE).
		return new Arc2D.Float(this.bounds, startAngle, extent, closure);
	}

	/**
	 * Returns the angle of a point around the bounds centre, in degrees within 0 to 360. atan2
	 * works on y-down screen values, so its result is negated to match Arc2D's angles. A point
	 * straight above the centre gives atan2 of -90 degrees and an angle of 90.
	 */
	private final float angleOf(Point point)
	{
		double centerX = this.bounds.getCenterX();
		double centerY = this.bounds.getCenterY();

		double tx = point.x - centerX;
		double ty = point.y - centerY;
		double t = Math.sqrt(tx * tx + ty * ty);

		float angle = (float) (-(Math.atan2(ty / t, tx / t) * 180.0d / Math.PI));
		// Wrapping negative values keeps both angles on one 0 to 360 scale before createArc
		// compares them.
		if (angle < 0)
		{
			angle += 360;
		}
		return angle;
	}

}
