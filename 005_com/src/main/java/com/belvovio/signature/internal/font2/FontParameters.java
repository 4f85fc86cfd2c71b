/*
 * Mutable set of per-font values: a FontTableHolder2 for metrics, naming strings, per-glyph width,
 * height and offset arrays, and numeric settings. Only metrics, widths, heights, spacing, weight
 * and count can be read back through this class; the others have setters only.
 */
package com.belvovio.signature.internal.font2;

public class FontParameters {
	private FontTableHolder2 metrics;

	/**
	 * Metrics start as a fresh empty FontTableHolder2; every other field keeps the Java default of
	 * null, zero or false until set.
	 */
	public FontParameters() {
		metrics = new FontTableHolder2();
	}

	public final FontTableHolder2 getMetrics() {
		return metrics;
	}

	/**
	 * Accepts null, after which getMetrics returns null.
	 */
	public final void setMetrics(FontTableHolder2 value) {
		metrics = value;
	}

	private String fontName;

	public final void setFontName(String value) {
		fontName = value;
	}

	private String family;

	public final void setFamily(String value) {
		family = value;
	}

	private String style;

	public final void setStyle(String value) {
		style = value;
	}

	private double[] widths;

	public final double[] getWidths() {
		return widths;
	}

	/**
	 * The array reference is stored as given, so later changes by the caller show up in getWidths;
	 * the same holds for heights and both offset arrays.
	 */
	public final void setWidths(double[] value) {
		widths = value;
	}

	private double[] heights;

	public final double[] getHeights() {
		return heights;
	}

	public final void setHeights(double[] value) {
		heights = value;
	}

	private double[] offsetsX;

	public final void setOffsetsX(double[] value) {
		offsetsX = value;
	}

	private double[] offsetsY;

	public final void setOffsetsY(double[] value) {
		offsetsY = value;
	}

	private double spacing;

	public final double getSpacing() {
		return spacing;
	}

	public final void setSpacing(double value) {
		spacing = value;
	}

	private int weight;

	public final int getWeight() {
		return weight;
	}

	public final void setWeight(int value) {
		weight = value;
	}

	private int index;

	public final void setIndex(int value) {
		index = value;
	}

	private String copyright;

	public final void setCopyright(String value) {
		copyright = value;
	}

	private String notice;

	public final void setNotice(String value) {
		notice = value;
	}

	private String uniqueId;

	public final void setUniqueId(String value) {
		uniqueId = value;
	}

	private String description;

	public final void setDescription(String value) {
		description = value;
	}

	private boolean bold;

	public final void setBold(boolean value) {
		bold = value;
	}

	private int classCode;

	public final void setClassCode(int value) {
		classCode = value;
	}

	private int limit;

	public final void setLimit(int value) {
		limit = value;
	}

	private int count;

	public final int getCount() {
		return count;
	}

	public final void setCount(int value) {
		count = value;
	}

	private String alias;

	public final void setAlias(String value) {
		alias = value;
	}
}
