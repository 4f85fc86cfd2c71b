/*
 * Holds one data table label and measures it as a text shape. Its font comes from the owning
 * ChartSeriesContext's text style and its color from that context's fill color, with no rotation
 * and empty layout hooks.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;

class ChartLabelItem extends AutoShapeBase {
	private String label;
	private ChartSeriesContext owner;

	ChartLabelItem(Object labelObj, ChartSeriesContext owner) {
		this.owner = owner;
		// A label that is not a String throws ClassCastException here; null is stored as given.
		setLabel((String) labelObj);
	}

	@Override
	protected void onBeginLayout(PointF gp) {
	}

	final String applyTextFormatting() {
		return label;
	}

	final void setLabel(String value) {
		label = value;
	}

	@Override
	protected FontSpec getTextFormat() {
		return owner.getTextStyle();
	}

	@Override
	protected ArgbColor getParagraphFormat() {
		return owner.getFillColor();
	}

	@Override
	protected void onLayout(PointF gp) {
	}

	@Override
	protected void initShape(ComponentEntry shape) {
	}

	@Override
	protected float getRotation() {
		return 0;
	}

	/**
	 * Measures the unchanged label text through addTextShape, using the given x and y as the space
	 * limits.
	 */
	final SizeF computeLabelBounds(PointF gp) {
		return addTextShape(applyTextFormatting(), gp.getX(), gp.getY());
	}
}
