/*
 * Keeps an inner rectangle alongside the bounds inherited from ChartStyle, together with its
 * center and the ratio of outer to inner size on each axis. setRect and setBoundsFrom set the
 * inner rectangle, and setBounds sets the outer one. Both paths recompute the scale. reset clears
 * the inherited state and then zeroes the inner rectangle, which also sets both scales back to 1.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;

final class ShapeBounds2 extends ChartStyle {
	private double x;
	private double y;
	private double width3;
	private double height3;
	/**
	 * Starts at 1, the same value updateScale gives when either size is zero.
	 */
	private double scaleX = 1;
	private double scaleY = 1;
	private double centerX2;
	private double centerY2;

	public final double getX() {
		return x;
	}

	public final double getY() {
		return y;
	}

	public final double getWidth6() {
		return width3;
	}

	public final double getHeight6() {
		return height3;
	}

	public final void setBoundsFrom(FloatRectangle rect) {
		setRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public final double getScaleX() {
		return scaleX;
	}

	public final double getScaleY() {
		return scaleY;
	}

	public final double getCenterX2() {
		return centerX2;
	}

	public final double getCenterY2() {
		return centerY2;
	}

	@Override
	public void setBounds(double x, double y, double width, double height) {
		super.setBounds(x, y, width, height);
		// Keeps the scale in step with the new outer size.
		updateScale();
	}

	public final void setRect(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width3 = width;
		this.height3 = height;
		// The center is derived only here, so it follows the last setRect call: x 10 and width 20
		// give centerX2 20.
		this.centerX2 = this.x + this.width3 / 2;
		this.centerY2 = this.y + this.height3 / 2;
		updateScale();
	}

	// ratio of the outer size to the stored size; 1 when they are (nearly) equal or either is zero
	public final void updateScale() {
		// Example: outer width 200 and stored width 100 give scaleX 2; outer 100.0005 against 100
		// gives 1.
		scaleX = (MathUtils.abs(getWidth() - width3) < 0.001) || (width3 == 0) || (getWidth() == 0) ? 1 : (double) (getWidth()) / (double) (width3);
		scaleY = (MathUtils.abs(getHeight() - height3) < 0.001) || (height3 == 0) || (getHeight() == 0) ? 1 : (double) (getHeight()) / (double) (height3);
	}

	@Override
	public void reset() {
		super.reset();
		// A zero inner rectangle makes updateScale return 1 on both axes.
		setRect(0, 0, 0, 0);
	}
}
