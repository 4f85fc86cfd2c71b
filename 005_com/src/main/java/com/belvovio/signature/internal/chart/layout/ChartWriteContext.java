/*
 * Holds the part context for writing one chart and hands out increasing ids.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.collections.Generic.Dictionary2;

class ChartWriteContext {
	private PartContext slideContext;
	private int lastId = -1;
	private Dictionary2<Long, Object> relationships;
	private long nextId = 1;

	public PartContext getSlideContext() {
		return slideContext;
	}

	ChartWriteContext(PartContext serialization) {
		this.slideContext = serialization;
		relationships = new Dictionary2<Long, Object>();
	}

	/**
	 * Increments before returning, so the first call returns 2 and the next returns 3.
	 */
	long nextId() {
		return (nextId += 1);
	}
}
