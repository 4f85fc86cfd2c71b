package com.belvovio.signature.internal.geometry.presets;

/**
 * Formatting that holds a fill
 */
public final class FillHolder extends TextProperty {
	private ShapeProperties fill;

	public final ShapeProperties getFill() {
		return fill;
	}

	/**
	 * Stores a copy, so later changes to the caller's object do not reach this holder. Null clears
	 * the fill.
	 */
	public final void setFill(ShapeProperties value) {
		if (value == fill) {
			return;
		}
		fill = ((null != value) ? value.copy() : null);
	}

	/**
	 * Makes deep clone of the object
	 */
	@Override
	public FormatBase copyFormat() {
		return new FillHolder(this);
	}

	private FillHolder(FillHolder source) {
		super(source);
		// Goes through setFill, so the clone gets its own copy of the fill.
		setFill(source.getFill());
	}

	/**
	 * Making the clone of object implementing interface
	 * @return The clone of the object
	 */
	@Override
	public Object cloneT() {
		return copyFormat();
	}
}
