/*
 * Integer width and height pair with no setters. Only the constructors, and copyTo when it
 * overwrites another instance, write its fields. Equality compares both values.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.common.ComponentBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.calendar.Culture;

public class SizeI extends ComponentBase {
	private static final SizeI Empty = new SizeI();
	private int width;
	private int height;
	public SizeI() {
	}
	public SizeI(int width, int height) {
		this.width = width;
		this.height = height;
	}
	public int getWidth() {
		return this.width;
	}
	public int getHeight() {
		return this.height;
	}
	public boolean equals(Object obj) {
		if (!(obj instanceof SizeI)) {
			return false;
		}
		SizeI val = ((SizeI) (obj)).copy();
		return val.width == this.width && val.height == this.height;
	}
	public int hashCode() {
		// XOR makes (3, 5) and (5, 3) both hash to 6, and every square size hash to 0. Equal sizes
		// still always hash alike.
		return this.width ^ this.height;
	}
	public String toString() {
		return StringHelper.formatWith(Culture.getCulture(), "{{Width={0}, Height={1}}}", new Object[]{Integer.valueOf(this.width), Integer.valueOf(this.height)});
	}
	public void copyTo(SizeI target) {
		target.width = this.width;
		target.height = this.height;
	}
	public SizeI copy() {
		SizeI result = new SizeI();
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
