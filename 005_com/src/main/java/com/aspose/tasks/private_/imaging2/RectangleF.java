/*
 * Mutable float rectangle given by its top-left x and y plus width and height, with right and
 * bottom computed from them on each call. equals compares the four floats with ==, so a rectangle
 * holding NaN is not equal even to itself, while 0.0 and -0.0 compare equal. hashCode truncates
 * each value to long before mixing, so equal rectangles always hash alike.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.common.ComponentBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.calendar.Culture;

public class RectangleF extends ComponentBase {
	private static final RectangleF Empty = new RectangleF();
	private float x;
	private float y;
	private float width;
	private float height;
	public RectangleF() {
	}
	public RectangleF(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	public float getX() {
		return this.x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return this.y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public float getWidth() {
		return this.width;
	}
	public void setWidth(float width) {
		this.width = width;
	}
	public float getHeight() {
		return this.height;
	}
	public void setHeight(float height) {
		this.height = height;
	}
	/**
	 * Right is computed on each call rather than stored, so changing x or width moves it.
	 */
	public float getRight() {
		return this.getX() + this.getWidth();
	}
	public float getBottom() {
		return this.getY() + this.getHeight();
	}
	public boolean equals(Object obj) {
		if (!(obj instanceof RectangleF)) {
			return false;
		}
		RectangleF val = ((RectangleF) (obj)).copy();
		return (((val.getX() == this.getX()) && (val.getY() == this.getY())) && (val.getWidth() == this.getWidth())) && (val.getHeight() == this.getHeight());
	}
	public int hashCode() {
		// Widths of 1.9 and 1.2 both truncate to 1, so rectangles that differ only in fractions
		// share a hash. The shifted values are XORed and the low 32 bits kept.
		return ((int) (((((((((long) (this.getX())) ^ ((((long) (this.getY())) << 13) | (((long) (this.getY())) >> 19)))) ^ ((((long) (this.getWidth())) << 26) | (((long) (this.getWidth())) >> 6)))) ^ ((((long) (this.getHeight())) << 7) | (((long) (this.getHeight())) >> 25))))));
	}
	public String toString() {
		// The four placeholders are filled in x, y, width, height order, using the culture that
		// Culture.getCulture returns.
		return StringHelper.formatWith(Culture.getCulture(), "{{X={0}, Y={1}, Width={2}, Height={3}}}", new Object[]{Float.valueOf(this.x), Float.valueOf(this.y), Float.valueOf(this.width), Float.valueOf(this.height)});
	}
	/**
	 * target must be non-null, and all four of its fields are overwritten.
	 */
	public void copyTo(RectangleF target) {
		target.height = this.height;
		target.width = this.width;
		target.x = this.x;
		target.y = this.y;
	}
	public RectangleF copy() {
		RectangleF result = new RectangleF();
		this.copyTo(result);
		return result;
	}
	public Object clone() {
		return this.copy();
	}
	public Object Clone() {
		return this.copy();
	}
}
