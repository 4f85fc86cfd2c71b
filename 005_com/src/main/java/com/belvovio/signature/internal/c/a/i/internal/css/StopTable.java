/*
 * Groups a capacity with weight and offset dictionaries keyed by integer. The two-argument
 * constructor replaces capacity and weights, and offsets starts empty in both constructors.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.c.a.i.system.collections.Generic.Dictionary2;

class StopTable {
	int capacity = 19;
	Dictionary2<Integer, Float> weights = new Dictionary2<Integer, Float>();
	Dictionary2<Integer, Float> offsets = new Dictionary2<Integer, Float>();

	public StopTable(int capacity, Dictionary2<Integer, Float> weights) {
		this.capacity = capacity;
		this.weights = weights;

	}
	
	public StopTable() {
	}
}
