/*
 * Mutable per-shape state that ShapeMapper fills while reading and reads back while writing;
 * fields stay 0, null or false until set.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeState2 extends ObservableBase {
	private long id;
	/**
	 * Filled from, and written back to, the picture title by ShapeMapper.
	 */
	private String label;
	/**
	 * In ShapeMapper this holds the extension list of the picture non-visual properties.
	 */
	private com.belvovio.signature.internal.odf.text.ExtensionListBase lineRef;
	/**
	 * In ShapeMapper this holds the extension list of the group non-visual properties.
	 */
	private com.belvovio.signature.internal.odf.text.ExtensionListBase fillRef;
	/**
	 * ShapeMapper maps hidden and locked to the photo and user-drawn flags of the group
	 * properties.
	 */
	private boolean hidden;
	private boolean locked;
	/**
	 * In ShapeMapper this holds the extension list of the shape properties.
	 */
	private com.belvovio.signature.internal.odf.text.ExtensionListBase effectRef;

	public final long getId() {
		return id;
	}

	public final void setId(long value) {
		id = value;
	}

	public final String getLabel() {
		return label;
	}

	public final void setLabel(String value) {
		label = value;
	}

	public final com.belvovio.signature.internal.odf.text.ExtensionListBase getLineRef() {
		return lineRef;
	}

	public final void setLineRef(com.belvovio.signature.internal.odf.text.ExtensionListBase value) {
		lineRef = value;
	}

	public final com.belvovio.signature.internal.odf.text.ExtensionListBase getFillRef() {
		return fillRef;
	}

	public final void setFillRef(com.belvovio.signature.internal.odf.text.ExtensionListBase value) {
		fillRef = value;
	}

	public final com.belvovio.signature.internal.odf.text.ExtensionListBase getEffectRef() {
		return effectRef;
	}

	public final void setEffectRef(com.belvovio.signature.internal.odf.text.ExtensionListBase value) {
		effectRef = value;
	}

	public final boolean isHidden() {
		return hidden;
	}

	public final void setHidden(boolean value) {
		hidden = value;
	}

	public final boolean isLocked() {
		return locked;
	}

	public final void setLocked(boolean value) {
		locked = value;
	}
}
