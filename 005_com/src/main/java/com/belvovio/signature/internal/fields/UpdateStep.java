/*
 * Carries a field, a kind code and a pass; UpdateListenerList.dispatch reads the kind to decide
 * whether to continue with the returned field.
 */
package com.belvovio.signature.internal.fields;

final class UpdateStep {

	// Fields
	private Field2 node;
	private int kind;
	private int pass;

	static UpdateStep EMPTY = new UpdateStep(null, 0, 0);

	// Constructors
	UpdateStep(Field2 node, int kind, int pass) {
		this.node = node;
		this.kind = kind;
		this.pass = pass;
	}

	final Field2 getNode() {
		return this.node;
	}

	final int getKind() {
		return this.kind;
	}

	final int getPass() {
		return this.pass;
	}

}
