/*
 * Pairs a collected contour list with the text format it belongs to; the list is held by
 * reference, so PathEntryBounds.transform changes these contours in place.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Data class for paths
 */
final class PathEntry {
	private final TextFormat style;
	private final PresetList path;

	public PathEntry(PresetList path, TextFormat style) {
		this.path = path;
		this.style = style;
	}

	public TextFormat getStyle() {
		return this.style;
	}

	public PresetList getPath() {
		return this.path;
	}
}
