/*
 * Wraps one PointList created with the holder; no setter replaces it.
 */
package com.belvovio.signature.internal.font2;

public class PointListHolder {
	private PointList points = new PointList();

	PointListHolder() {
	}

	public final PointList getPoints() {
		return points;
	}
}
