/*
 * Holds a bounding rectangle and a start and end point for arc records, and turns them into a
 * Java2D arc. Both points are converted to angles around the rectangle's centre. The arc direction
 * decides whether the sweep between them is negative or positive.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.io.IOException;

public abstract class AbstractArcRecord extends Record {
	Rectangle bounds;
	Point startPoint;
	Point endPoint;

	@Override
	public void readBody(byte[] data, int offset, int length) throws MetafileException, IOException {
		this.bounds = LittleEndianUtil.readRectangle(data, offset);
		offset += 16;
		this.startPoint = LittleEndianUtil.readPoint(data, offset);
		offset += 8;
		this.endPoint = LittleEndianUtil.readPoint(data, offset);
		offset += 8;
	}

	@Override
	public int getBodySize() {
		return 32;
	}

	@Override
	public int write(byte[] data, int offset) {
		LittleEndianUtil.writeRectangle(data, offset, this.bounds);
		offset += 16;
		LittleEndianUtil.writePoint(data, offset, this.startPoint);
		offset += 8;
		LittleEndianUtil.writePoint(data, offset, this.endPoint);
		offset += 8;
		return offset;
	}

	protected final Arc2D.Float createArc(int direction, int arcType) {
		float startAngle = this.angleOf(this.startPoint);
		float endAngle = this.angleOf(this.endPoint);
		// Direction 2 needs a sweep of zero or less, so an end angle above the start is moved down
		// one turn; for example, start 10 and end 350 give end -10 and a sweep of -20. Any other
		// direction needs a positive sweep: start 350 and end 10 give end 370 and a sweep of 20.
		if (direction == 2) {
			if (endAngle > startAngle) {
				endAngle -= 360.0F;
			}
		} else if (endAngle < startAngle) {
			endAngle += 360.0F;
		}

		// from here on the end angle holds the sweep
		endAngle -= startAngle;
		// Equal start and end angles give a full 360-degree sweep, not an empty arc.
		if (Math.abs(endAngle) < 1.0E-4D) {
			endAngle = 360.0F;
		}

		return new Arc2D.Float(this.bounds, startAngle, endAngle, arcType);
	}

	// Angle of the point as seen from the centre of the bounds, in degrees from 0 to 360.
	private final float angleOf(Point point) {
		double centerX = this.bounds.getCenterX();
		double centerY = this.bounds.getCenterY();
		double dx = point.x - centerX;
		double dy = point.y - centerY;
		double distance = Math.sqrt(dx * dx + dy * dy);
		double radians = Math.atan2(dy / distance, dx / distance);
		// The sign is flipped because y grows downward; a point straight above the centre has an
		// atan2 of -90 degrees and becomes 90, the top in Arc2D terms.
		float degrees = (float) (-radians * 180.0D / 3.141592653589793D);
		if (degrees < 0.0F) {
			degrees += 360.0F;
		}

		return degrees;
	}
}
