/*
 * List of PointTransform items on a CollectionBase; get_Item routes through getPoint, so reads
 * come back cast and a wrong element type throws ClassCastException.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.CollectionBase;

public class PointList extends CollectionBase {
	PointList() {
	}

	public final void addPoint(PointTransform point) {
		getInnerList().addItem(point);
	}

	public final PointTransform getPoint(int index) {
		return (PointTransform) getInnerList().get_Item(index);
	}

	@Override
	public Object get_Item(int index) {
		return getPoint(index);
	}
}
