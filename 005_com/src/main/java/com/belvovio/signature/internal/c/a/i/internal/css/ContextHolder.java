/*
 * Holds one DataLabels reference, which stays null until setContext replaces it.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.c.a.i.internal.core.DataLabels;

class ContextHolder {
	private DataLabels context = null;

	public DataLabels getContext() {
		return this.context;
	}

	public void setContext(DataLabels value) {
		this.context = value;
	}
}
