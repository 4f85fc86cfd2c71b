/*
 * Wraps a parsed shape element as a layout node and exposes its settings through read-only
 * accessors that delegate to that source on every call. The constructor reads the shape type once
 * to decide between a connector and a preset shape with a line style index.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AdjElement;
import com.belvovio.signature.internal.odf.text.PresetShapeType;
import com.belvovio.signature.internal.odf.text.ShapeElementParser;

class ConnectionNode extends LayoutNode {

	private boolean connectionFlag;
	private int lineStyleIndex;

	public final int getLineStyleIndex() {
		return lineStyleIndex;
	}

	public final boolean isConnection() {
		return connectionFlag;
	}

	public final boolean isEnabled() {
		return getTypedSource().isHideGeometry();
	}

	public final double getNumericValue() {
		return getTypedSource().getRotation();
	}

	public final int getFlagValue() {
		return getTypedSource().getZOrderOffset();
	}

	public final boolean isVisible() {
		return getTypedSource().isBlipPlaceholder();
	}

	/**
	 * Returns null, not an empty array, when the source has no adjustment list.
	 */
	public final AdjElement[] getStyles() {
		return getTypedSource().getAdjList() != null ? getTypedSource().getAdjList().getItems() : null;
	}

	/**
	 * A type of "conn" sets the connection flag and uses -1 as the index. A type of "none" also
	 * uses -1 but leaves the flag false. Any other type is resolved through PresetShapeType.parse.
	 * The flag is only ever set for "conn".
	 */
	public ConnectionNode(ShapeElementParser source) {
		if ("conn".equals(source.getType())) {
			connectionFlag = true;
			lineStyleIndex = -1;
		} else
			lineStyleIndex = "none".equals(source.getType()) ? -1
					: PresetShapeType.parse(source.getType());
	}

	/**
	 * The cast assumes the base node's source is the ShapeElementParser passed to the constructor.
	 * Every accessor above goes through it.
	 */
	private ShapeElementParser getTypedSource() {
		return (ShapeElementParser) getSource();
	}

}
