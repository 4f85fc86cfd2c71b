/*
 * Builds a rectangular corner cap from four corners placed around a center point: half the stroke
 * width along the line from the up point, and half the width across it. prepare uses pointB/pointA
 * when flipped; otherwise it uses pointD/pointC and swaps the corners pairwise. drawBody traces
 * the four corners in an order set by the same flag. buildCorners writes the four protected corner
 * fields, so the corners must be built before drawBody runs.
 */
package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;

public class CornerShape extends CapBase {
	private boolean flipped;
	protected PointF firstCorner;
	protected PointF secondCorner;
	protected PointF thirdCorner;
	protected PointF fourthCorner;

	public CornerShape(boolean flipped, float width, PathBuilder graphics, PointF ht, PointF hm, PointF tm, PointF tt) {
		super(width, graphics, ht, hm, tm, tt);
		this.flipped = flipped;
	}

	@Override
	public void prepare() {
		// The non-flipped branch swaps first with third and second with fourth. These pairs lie on
		// opposite sides of the up-down line.
		if (flipped) {
			buildCorners(pointB, pointA);
		} else {
			buildCorners(pointD, pointC);
			swapPoints(firstCorner, thirdCorner);
			swapPoints(secondCorner, fourthCorner);
		}
	}

	@Override
	public void drawEnds() {
	}

	@Override
	public void drawBody() {
		// Both orders go around the outline of the square: one lineTo followed by three
		// lineToReversed calls.
		if (flipped) {
			graphics.lineTo(thirdCorner.getX(), thirdCorner.getY());
			graphics.lineToReversed(fourthCorner.getX(), fourthCorner.getY());
			graphics.lineToReversed(secondCorner.getX(), secondCorner.getY());
			graphics.lineToReversed(firstCorner.getX(), firstCorner.getY());
		} else {
			graphics.lineTo(firstCorner.getX(), firstCorner.getY());
			graphics.lineToReversed(secondCorner.getX(), secondCorner.getY());
			graphics.lineToReversed(fourthCorner.getX(), fourthCorner.getY());
			graphics.lineToReversed(thirdCorner.getX(), thirdCorner.getY());
		}
	} // drawBody()

	/**
	 * h1 is down moved half the width toward up, and h2 is down moved half the width away; each
	 * corner is one of these offset by plus or minus (vx, vy). For example, up (0,10), down (0,0)
	 * and width 4 give sin 1, cos 0, h1 (0,2), h2 (0,-2) and v (0,-2).
	 */
	protected void buildCorners(PointF up, PointF down) {
		float wo2 = width / 2.f;

		float h = Math.abs(up.getY() - down.getY());
		float b = Math.abs(up.getX() - down.getX());
		float len = (float) Math.sqrt(b * b + h * h);

		float sin = h / len, cos = b / len;

		float y = wo2 * sin;
		float x = wo2 * cos;

		float hx1, hy1, hx2, hy2;
		hx1 = down.getX();
		hy1 = down.getY();
		// h and b are absolute values, so the signs come from comparing coordinates. On equal
		// coordinates the else branch applies, which does no harm because the matching offset is
		// then 0.
		if (up.getX() < down.getX()) {
			hx1 -= x;
		} else {
			hx1 += x;
		}
		if (up.getY() < down.getY()) {
			hy1 -= y;
		} else {
			hy1 += y;
		}
		if (up.getX() < down.getX()) {
			hx2 = down.getX() + x;
		} else {
			hx2 = down.getX() - x;
		}
		if (up.getY() < down.getY()) {
			hy2 = down.getY() + y;
		} else {
			hy2 = down.getY() - y;
		}

		float vx, vy;
		PointF v = new PointF(down.getX() - hx1, down.getY() - hy1);
		// perpendicular to v, scaled to half the width
		PointF n;
		// When v is horizontal, n is vertical. Otherwise n = (1, -vx/vy), whose dot product with v
		// is 0.
		if (v.getY() == 0) {
			n = new PointF(-v.getY() / v.getX(), 1);
		} else {
			n = new PointF(1, -v.getX() / v.getY());
		}
		n = normalize(n, wo2);
		vx = Math.abs(n.getX());
		vy = Math.abs(n.getY());

		// The quadrant of v decides the signs, and in every branch first and second share one side
		// while third and fourth take the other.
		if (v.getX() > 0) {
			if (v.getY() > 0) {
				firstCorner = new PointF(hx1 - vx, hy1 + vy);
				secondCorner = new PointF(hx2 - vx, hy2 + vy);
				thirdCorner = new PointF(hx1 + vx, hy1 - vy);
				fourthCorner = new PointF(hx2 + vx, hy2 - vy);
			} else {
				firstCorner = new PointF(hx1 + vx, hy1 + vy);
				secondCorner = new PointF(hx2 + vx, hy2 + vy);
				thirdCorner = new PointF(hx1 - vx, hy1 - vy);
				fourthCorner = new PointF(hx2 - vx, hy2 - vy);
			}
		} else {
			if (v.getY() > 0) {
				firstCorner = new PointF(hx1 - vx, hy1 - vy);
				secondCorner = new PointF(hx2 - vx, hy2 - vy);
				thirdCorner = new PointF(hx1 + vx, hy1 + vy);
				fourthCorner = new PointF(hx2 + vx, hy2 + vy);
			} else {
				firstCorner = new PointF(hx1 + vx, hy1 - vy);
				secondCorner = new PointF(hx2 + vx, hy2 - vy);
				thirdCorner = new PointF(hx1 - vx, hy1 + vy);
				fourthCorner = new PointF(hx2 - vx, hy2 + vy);
			}
		}
	} // buildCorners()

}
