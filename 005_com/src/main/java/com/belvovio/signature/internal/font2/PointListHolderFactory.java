/*
 * Creates a new PointListHolder, with its own empty PointList, on every call.
 */
package com.belvovio.signature.internal.font2;

class PointListHolderFactory {
	public PointListHolder createHolder() {
		return new PointListHolder();
	}
}
