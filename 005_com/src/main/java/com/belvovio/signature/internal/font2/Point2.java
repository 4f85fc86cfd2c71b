/*
 * Mutable point; translate shifts it in place, while inverse and deepClone each return a new
 * Point2 with the same coordinates and no owner.
 */
package com.belvovio.signature.internal.font2;

public class Point2 implements PointTransform {
	private double x;

	private double y;

	/**
	 * Set only through package-private setOwner; no method here reads it.
	 */
	private GlyphList owner;

	public Point2(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public final double getX() {
		return x;
	}

	public final void setX(double value) {
		x = value;
	}

	public final double getY() {
		return y;
	}

	public final void setY(double value) {
		y = value;
	}

	final void setOwner(GlyphList value) {
		owner = value;
	}

	@Override
	public final PointTransform inverse() {
		return new Point2(this.x, this.y);
	}

	@Override
	public final void translate(double dx, double dy) {
		this.x += dx;
		this.y += dy;
	}

	@Override
	public final Object deepClone() {
		return new Point2(this.x, this.y);
	}
}
