/*
 * Holds three optional ObjectDefault values, each null until set. ThemeWriter emits them as
 * a:spDef, a:lnDef and a:txDef and skips any that are null.
 */
package com.belvovio.signature.internal.fields;

final class ExtraData {
	private ObjectDefault spDef;
	private ObjectDefault lnDef;
	private ObjectDefault txDef;

	ExtraData() {
	}

	final ObjectDefault getSpDef() {
		return this.spDef;
	}

	final void setSpDef(ObjectDefault value) {
		this.spDef = value;
	}

	final ObjectDefault getLnDef() {
		return this.lnDef;
	}

	final void setLnDef(ObjectDefault value) {
		this.lnDef = value;
	}

	final ObjectDefault getTxDef() {
		return this.txDef;
	}

	final void setTxDef(ObjectDefault value) {
		this.txDef = value;
	}
}
