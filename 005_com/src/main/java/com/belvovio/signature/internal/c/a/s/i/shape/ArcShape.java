/*
 * Draws a rounded cap as a half circle made of two cubic Bezier quarter arcs, appended to the
 * shared path builder. The center is pointA when reversed; otherwise it is pointC shifted by an
 * amount that depends on the head style. prepare and drawEnds add nothing, so all output comes
 * from drawBody.
 */
package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;

public class ArcShape extends CapBase {
	private boolean reversed;
	private PointF tipOffset;
	private PointF baseOffset;
	private int headStyle;

	public ArcShape(boolean reversed, float width, PathBuilder graphics, PointF ht, PointF hm, PointF tm, PointF tt,
			PointF tipOffset, PointF baseOffset, int headStyle) {
		super(width, graphics, ht, hm, tm, tt);
		this.reversed = reversed;
		this.tipOffset = tipOffset;
		this.baseOffset = baseOffset;
		this.headStyle = headStyle;
	}

	@Override
	public void prepare() {
	}

	@Override
	public void drawEnds() {
	}

	@Override
	public void drawBody() {
		if (reversed) {
			// In the reversed case the radius vector is the negated tip offset.
			drawArc(pointA.getX(), pointA.getY(), -tipOffset.getX(), -tipOffset.getY());
		} else {
			int mul = 0; // multiplier for the shift along the base offset, chosen by head style
			if (headStyle == 2) {
				mul = 1;
			} else if (headStyle == 3) {
				mul = 2;
			}
			// The center moves by mul times (baseOffset.y, -baseOffset.x), at right angles to the
			// base offset. For example, style 3 with base offset (2, 0) shifts it by 4 in -y, and
			// any other style besides 2 and 3 gives no shift.
			drawArc(pointC.getX() + mul * baseOffset.getY(), pointC.getY() - mul * baseOffset.getX(), baseOffset.getX(),
					baseOffset.getY());
		}
	}

	private void drawArc(float x, float y, float r, float s) {
		// k is the usual quarter-circle Bezier constant, 4(sqrt 2 - 1)/3. The radius vector (r, s)
		// turns 90 degrees per cubic, so the path runs from (x+r, y+s) through (x-s, y+r) to (x-r,
		// y-s).
		float k = 0.5522848f;
		graphics.lineTo(x + r, y + s);
		graphics.lineToReversed(x + r, y + s);
		graphics.cubicTo(x + r, y + s, x + r - k * s, y + s + k * r, x - s + k * r, y + r + k * s, x - s, y + r);
		graphics.cubicTo(x - s, y + r, x - s - k * r, y + r - k * s, x - r - k * s, y - s + k * r, x - r, y - s);
	} // drawArc()

}
