/*
 * Pairs a name with an array of float values, both set by the constructor.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.environment.StringHelper;

class ValueEntry {
	String name = StringHelper.EMPTY;
	float[] values = new float[0];

	public ValueEntry(String name, float[] values) {
		this.name = name;
		this.values = values;
	}
}
