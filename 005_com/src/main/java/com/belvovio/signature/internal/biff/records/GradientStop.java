/*
 * Represents one gradient color stop: a ColorSource2 plus a position held as an integer count of
 * thousandths. It is bound to a collection whose owning FillFormat3 supplies the render context.
 * Modifier and transparency changes go through ColorSource2 static helpers, and the stop stores
 * whatever color they return.
 */
package com.belvovio.signature.internal.biff.records;

public class GradientStop {
	private GradientStopCollection collection;
	private int position = 0;

	ColorSource2 color;

	GradientStop(GradientStopCollection collection) {
		this.collection = collection;
		this.color = new ColorSource2(true);
	}

	public double getPosition() {
		return this.position/1000.0;
	}

	public void setPosition(double value) {
		// Rounds half up for non-negative values: 33.3336 becomes 33334 and reads back as 33.334.
		// Equality compares these integers.
		this.position = (int) (value*1000.0 + 0.5);
	}

	public ColorFormat toColorFormat() {
		// The returned format holds this stop's own color object, not a copy.
		RenderContext2 ctx = this.collection.getOwner().context;
		ColorFormat result = new ColorFormat(ctx);
		result.color = this.color;
		return result;
	}

	int getModifier() { return ColorSource2.getModifier(this.color); }
	void setModifier(int value) { this.color = ColorSource2.setModifier(this.color, value); }

	public double getTransparency() { return ColorSource2.getTransparency(this.color); }
	public void setTransparency(double value) { this.color = ColorSource2.setTransparency(this.color, value); }

	void copyFrom(GradientStop gs, CopyContext ctx) {
		// Copies into the existing color object and keeps this stop's collection binding.
		this.color.copyFrom(gs.color, ctx);
		this.position = gs.position;
	}

	boolean isEqualTo(GradientStop gs) {
		if (!this.color.isEqualTo(gs.color)) return false;
		if (this.position != gs.position) return false;
		return true;
	}

}
