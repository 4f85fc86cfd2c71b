/*
 * Pairs a mark class with its anchor table; both are fixed when the entry is built, and only code
 * in this package can build one.
 */
package com.belvovio.signature.internal.font2;

/**
 * Used for mark array table
 */
public class MarkEntry {
	private int markClass;

	public final int getMarkClass() {
		return markClass;
	}

	private AnchorTable anchor;

	public final AnchorTable getAnchor() {
		return anchor;
	}

	MarkEntry(int markClass, AnchorTable anchor) {
		this.markClass = markClass;
		this.anchor = anchor;
	}
}
